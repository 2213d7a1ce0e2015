/*
 * Returns the app's versionName from its own package info, or an empty string when that name is
 * null or the package lookup fails.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本号
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
