// Stand-in for the HPRT Bluetooth printer SDK: appends what it is asked to print to <filesDir>/printer.txt.
package HPRTAndroidSDK;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class HPRTPrinterHelper {
    public static final String FILE_NAME = "printer.txt";
    public static String LanguageEncode = "gb2312";
    private static Context context;
    private static String port;

    public HPRTPrinterHelper(Context context, String printerName) {
        HPRTPrinterHelper.context = context.getApplicationContext();
    }

    public static File getOutputFile(Context c) {
        return new File(c.getFilesDir(), FILE_NAME);
    }

    private static synchronized void write(String text) throws IOException {
        if (port == null) throw new IOException("打印机未连接");
        Context c = context;
        if (c == null) {
            try {
                c = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        }
        FileOutputStream out = new FileOutputStream(getOutputFile(c), true);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static boolean IsOpened() {
        return port != null;
    }

    public static int PortOpen(String portSetting) throws Exception {
        String[] parts = portSetting == null ? new String[0] : portSetting.split(",", 2);
        if (parts.length < 2 || !"Bluetooth".equalsIgnoreCase(parts[0]) || parts[1].trim().isEmpty()) return -1;
        port = parts[1].trim();
        write("[open " + port + "]\n");
        return 0;
    }

    /**
     * Sends nothing to any printer and returns 0 in this stub, whereas the SDK's method sets the
     * printer's character set.
     */
    public static int SetCharacterSet(byte set) throws Exception {
        return 0;
    }

    public static int setCodePage(int page) throws Exception {
        return 0;
    }

    public static int PrintText(String text) throws Exception {
        write(text);
        return 0;
    }

    /** ESC @ is written as [init], GS k as [barcode <data>], other bytes as [data <hex>]. */
    public static int WriteData(byte[] data) throws Exception {
        if (data.length == 2 && data[0] == 0x1b && data[1] == 0x40) {
            write("[init]\n");
        } else if (data.length > 5 && data[0] == 0x1d && data[1] == 0x6b) {
            int end = data.length;
            while (end > 5 && data[end - 1] == 0) end--;
            write("[barcode " + new String(data, 5, end - 5, Charset.forName("US-ASCII")) + "]\n");
        } else {
            StringBuilder sb = new StringBuilder("[data");
            for (byte b : data) sb.append(String.format(" %02x", b));
            write(sb.append("]\n").toString());
        }
        return 0;
    }

    public static int PrintAndFeed(int distance) throws Exception {
        write("[feed " + distance + "]\n");
        return 0;
    }

    public static int CutPaper(int mode, int distance) throws Exception {
        write("[cut]\n");
        return 0;
    }

    public static int OpenCashdrawer(int drawer) throws Exception {
        write("[cashdrawer]\n");
        return 0;
    }

    public static int BeepBuzzer(byte times, byte on, byte off) throws Exception {
        write("[beep]\n");
        return 0;
    }
}
