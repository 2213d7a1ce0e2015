/*
 * Builds a device identifier whose source depends on the board model. C40 and DW2180 use a cleaned
 * gsm.serial property, X5, X4 and 2580 models use DeviceTool's serial, and T5 uses a property read
 * by reflection. Any other model uses the telephony device id, with the Android ID as fallback.
 * Callers get an empty string when nothing applies, and the T5 branch can return null.
 */
package com.zalmeno.ronghui.util.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class Imei {

    public static String getImei(Context context) {
        String imei = "";
        //----------------------------取出对应的IMEI类型进行特别设置-------------------------------

        if (Build.MODEL.equals("C40")) {//C40主板
            imei = MySystemProperties.get("gsm.serial");
            if (null != imei && !TextUtils.isEmpty(imei)) {
                // Carriage returns, newlines and spaces are removed and the value is cut to 15
                // characters. A 13-character result keeps its last 10 characters behind a fixed
                // prefix: "ABC1234567890" becomes "C40201234567890".
                imei = imei.replace("\r", "").trim().replace("\n", "");
                if (imei.length() > 15) {
                    imei = imei.substring(0, 15);
                }
                imei = imei.replace(" ", "").trim();
                if (imei.length() == 13) {
                    imei = String.format("C4020%s", imei.substring(3));
                }
            }
        } else if (Build.MODEL.equals("DW2180")) {//DW2180 类型主板
            imei = MySystemProperties.get("gsm.serial");
            if (null != imei && !TextUtils.isEmpty(imei)) {
                imei = imei.replace("\r", "").trim().replace("\n", "");
                if (imei.length() > 15) {
                    imei = imei.substring(0, 15);
                }
                imei = imei.replace(" ", "").trim();
                if (imei.length() == 13) {
                    // Same cleanup as the C40 branch but with a six-character prefix, so a
                    // 13-character serial becomes 16 characters.
                    imei = String.format("DW2180%s", imei.substring(3));
                }
            }
        } else if (Build.MODEL.equals("X5")
                || Build.MODEL.equals("X4")
                || Build.MODEL.contains("2580")) {
            imei = DeviceTool.getSerialNumber();
        } else if (Build.MODEL.equals("T5")) {
            imei = getSerialNumber_T5();//T5特别获取
        } else {//普通主板
            try {
                TelephonyManager tm = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                // A null TelephonyManager, or any exception in this block, leaves the empty
                // string.
                if (tm != null) {
                    String deviceId = tm.getDeviceId();
                    if (deviceId != null)
                        imei = deviceId;
                    else {
                        imei = Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    }
                }
            } catch (Exception e) {

            }
        }
        return imei;
    }


    //T5特别获取 用这个方法
    public static String getSerialNumber_T5() {
        String serial = null;
        try {
            // SystemProperties is hidden platform API, so it is reached by reflection. Any failure
            // is printed and null is returned.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.product.serial");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }
}
