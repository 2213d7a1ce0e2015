/*
 * Keeps app settings as public static fields backed by one SharedPreferences file and matched by
 * reflection. keyOf derives each field's key, init copies stored values into the fields, and
 * putString/putBoolean update the matching field and persist the value. init must run first:
 * before it, puts change only the field and the getters return their defaults. getConfig and
 * getBoolean read storage directly, not the fields.
 */
package zuo.biao.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 应用设置：每个字段以 KEY_字段名 保存（开关见 FLAG_KEYS），init 时读回静态字段
 */
public class SettingUtil {

    /**
     * These defaults stay in place until init finds a stored value under KEY_ plus the field name,
     * for example KEY_SERVER_IP_ADDRESS.
     */
    public static String SERVER_IP_ADDRESS = "";
    public static String DB_SERVER_PORT = "1433";
    public static String DB_SERVER_USER = "sa";
    public static String DB_SERVER_PASSWORD = "";
    public static String DB_SERVER_DATABASE = "";
    public static String DB_INSTANCE = "";
    public static String SHOP_ID = "";
    public static String AUCODE = "";
    public static String REGISTCODE = "";
    public static String LOGIN_USER_NO = "";
    public static String WAREHOUSE_ID = "";
    public static String WAREHOUSE_IDS = "";
    public static String ALIAS_ID = "";

    public static String SPLIT_CHAR = "逗号";
    public static String JINHUO_COLUMNS = "货号,数量";
    public static String CHUHUO_COLUMNS = "货号,数量";
    public static String PANDIAN_COLUMNS = "货号,数量";
    public static String JIAPAI_COLUMNS = "货号,数量";
    public static String BARCODE_START_IDX = "";
    public static String BARCODE_END_IDX = "";
    public static String WEIGHT_FLAG = "";
    public static String WEIGHT_ITEMNO_START_IDX = "";
    public static String WEIGHT_ITEMNO_END_IDX = "";
    public static String WEIGHT_PRICE_START_IDX = "";
    public static String WEIGHT_PRICE_END_IDX = "";

    public static String INVOICE_TITLE = "";
    public static String INVOICE_END = "";
    public static String SUPPORT_TEL = "";
    public static String COPYRIGHT = "";
    public static String PRINTER_INFO = "";
    public static String PRINT_TYPE_LABEL = "0";

    /**
     * Examples of derived flag keys: isShowCamera reads KEY_ISSHOWCAMERA and online reads
     * KEY_ONLINE, while isShopSingle is mapped to KEY_SHOP_SINGLE through FLAG_KEYS.
     */
    public static boolean isAutoIncrease = false;
    public static boolean isSupplierCheck = false;
    public static boolean isNeedPassword = false;
    public static boolean isSerialRecord = false;
    public static boolean isAutoUpload = false;
    public static boolean isAutoGenerateBillNo = false;
    public static boolean isShopSingle = false;
    public static boolean isShowCamera = false;
    public static boolean isCheckUnit = false;
    public static boolean isAutoKeyBoard = false;
    public static boolean isAutoItemNo = false;
    public static boolean isAutoBarcode = false;
    public static boolean online = false;
    public static boolean thHeightPrice = false;
    public static boolean thNewPrice = false;

    /** 开关的键名不按 KEY_字段名 规则的几项；其余开关为 "KEY_" + 字段名大写 */
    private static final String[][] FLAG_KEYS = {
            {"isAutoIncrease", "KEY_ISAUTO_INCREASE"},
            {"isSupplierCheck", "KEY_ISSUPPLIER_CHECK"},
            {"isNeedPassword", "KEY_ISNEED_PASSWORD"},
            {"isSerialRecord", "KEY_ISSERIAL_RECORD"},
            {"isAutoUpload", "KEY_ISAUTO_UPLOAD"},
            {"isAutoGenerateBillNo", "KEY_AUTOGENERATE_BILLNO"},
            {"isShopSingle", "KEY_SHOP_SINGLE"},
    };

    /**
     * Null until init runs; every put and get checks it.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("SHARE_PREFS_APP_SETTING", Context.MODE_PRIVATE);
        // getFields lists only public fields, so the private prefs and FLAG_KEYS never reach
        // keyOf.
        for (Field f : SettingUtil.class.getFields()) {
            String key = keyOf(f);
            // A field whose key is absent from storage keeps its declared default instead of being
            // reset to false or "".
            if (key == null || !prefs.contains(key)) {
                continue;
            }
            try {
                if (f.getType() == boolean.class) {
                    f.setBoolean(null, prefs.getBoolean(key, false));
                } else {
                    f.set(null, prefs.getString(key, ""));
                }
            } catch (Exception e) {
                // A value stored with the other type under a field's key makes the getter throw
                // ClassCastException; the error is logged and the field keeps its current value.
                Log.e("SettingUtil", "init " + key + ": " + e.getMessage());
            }
        }
    }

    /**
     * Only non-final String and boolean fields get a key; other types and final fields return
     * null, which init skips and fieldOf never matches.
     */
    private static String keyOf(Field f) {
        if (Modifier.isFinal(f.getModifiers())) {
            return null;
        }
        String name = f.getName();
        if (f.getType() == String.class) {
            return "KEY_" + name;
        }
        if (f.getType() != boolean.class) {
            return null;
        }
        for (String[] k : FLAG_KEYS) {
            if (k[0].equals(name)) {
                return k[1];
            }
        }
        return "KEY_" + name.toUpperCase();
    }

    /**
     * Scans all public fields on every call; a null key, or one that no field derives, gives null.
     */
    private static Field fieldOf(String key) {
        for (Field f : SettingUtil.class.getFields()) {
            if (key != null && key.equals(keyOf(f))) {
                return f;
            }
        }
        return null;
    }

    /**
     * When no String field matches, only storage changes; commit writes synchronously, so the
     * value is stored before the method returns.
     */
    public static void putString(String key, String value) {
        Field f = fieldOf(key);
        try {
            if (f != null && f.getType() == String.class) {
                f.set(null, value);
            }
        } catch (IllegalAccessException e) {
            Log.e("SettingUtil", "putString " + key + ": " + e.getMessage());
        }
        // Before init this step is skipped, so the value lives only in the field until the process
        // ends.
        if (prefs != null) {
            prefs.edit().putString(key, value).commit();
        }
    }

    /**
     * Works like putString for boolean fields; a key belonging to a String field stores the
     * boolean but leaves that field unchanged.
     */
    public static void putBoolean(String key, boolean value) {
        Field f = fieldOf(key);
        try {
            if (f != null && f.getType() == boolean.class) {
                f.setBoolean(null, value);
            }
        } catch (IllegalAccessException e) {
            Log.e("SettingUtil", "putBoolean " + key + ": " + e.getMessage());
        }
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).commit();
        }
    }

    /**
     * Reads storage rather than the fields, so a value put before init is not seen here; before
     * init the default comes back.
     */
    public static String getConfig(String key, String defaultValue) {
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }
}
