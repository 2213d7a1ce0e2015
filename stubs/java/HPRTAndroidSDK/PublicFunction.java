// Stand-in for the HPRT SDK's PublicFunction: printer preferences and code page names.
package HPRTAndroidSDK;

import android.content.Context;

public class PublicFunction {
    private final Context context;

    public PublicFunction(Context context) {
        this.context = context;
    }

    public String ReadSharedPreferencesData(String key) {
        return context.getSharedPreferences("HPRT", Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getLanguageEncode(String codePage) {
        String c = codePage == null ? "" : codePage.toUpperCase();
        if (c.contains("936") || c.contains("GB")) return "gb2312";
        if (c.contains("950") || c.contains("BIG5")) return "big5";
        if (c.contains("UTF")) return "utf-8";
        return "iso-8859-1";
    }

    public int getCodePageIndex(String codePage) {
        return 0;
    }
}
