/*
 * Returns android.os.Build identity strings; getBuildBrandModel returns the model alone.
 * getSerialNumber prefers the ro.serialno system property, falls back to Build.SERIAL when that is
 * empty, and turns an empty or Build.UNKNOWN result into null.
 */
package com.zalmeno.ronghui.util.device;

import android.os.Build;

/**
 * 设备型号、品牌、厂商、序列号
 */
public class DeviceTool {

    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    /**
     * @return 序列号，读不到时为 null
     */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        String serial = MySystemProperties.get("ro.serialno");
        // MySystemProperties.get never returns null, so isEmpty needs no null check here.
        if (serial.isEmpty()) {
            serial = Build.SERIAL;
        }
        return serial == null || serial.isEmpty() || Build.UNKNOWN.equals(serial) ? null : serial;
    }
}
