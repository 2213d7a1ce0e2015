/*
 * Reads an Android system property by calling the hidden SystemProperties.get through reflection.
 * Any failure, such as the class being absent off-device, and a null value both give an empty
 * string.
 */
package com.zalmeno.ronghui.util.device;

import java.lang.reflect.Method;

/**
 * 读取系统属性 android.os.SystemProperties（隐藏接口，经反射）
 */
public class MySystemProperties {

    /**
     * @return 属性值，读不到时为 ""
     */
    public static String get(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
