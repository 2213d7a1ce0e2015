/*
 * Static helpers that read and write Android system settings through the context's content
 * resolver, convert between strings and byte arrays, and send a broadcast that carries only an
 * action. No state is shared between calls. The getters come in pairs: one takes a caller default,
 * the other returns a fixed fallback.
 */
package com.branofen.barcode;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;

public class BarcodeUtils {
	private static final String TAG = "BarcodeUtils";
    private static final boolean LOGD = false;
	
    public static void setSetting(Context context, String param, int value) {
        Settings.System.putInt(context.getContentResolver(), param, value);
    }

	public static void setSetting(Context context, String param, String value) {
		Settings.System.putString(context.getContentResolver(), param, value);
	}

	public static int getSettingInt(Context context, String param,int def) {
		return Settings.System.getInt(context.getContentResolver(), param,def);
	}

	public static String getSettingString(Context context, String param,String def) {
		// The resolver returns null for an absent setting, so def is substituted only in that
		// case.
		String value=Settings.System.getString(context.getContentResolver(), param);
		if (value == null) {
			return def;
		}
		return value;
	}
	public static byte[] stringToByte(String data) {
        byte[] outData = null;
        // Null or empty input yields null rather than an empty array, and getBytes uses the
        // platform default charset.
        if (data == null || data.length() == 0) {
            return null;
        }
        outData = data.getBytes();
        return outData;
    }

    public static String byteToString(byte[] data,String code) {
        String outData = null;
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            outData = new String(data,code);
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return outData;
    }

    public static String byteToString(byte[] data) {
        String outData = null;
        if (data == null || data.length == 0) {
            return null;
        }
        outData = new String(data);
        return outData;
    }
    public static void sendStaticBroadcast(Context context,String str) {
		// The intent has no extras or explicit target, so any receiver registered for this action
		// gets it.
		Intent intent = new Intent();
		intent.setAction(str);
		context.sendBroadcast(intent);
	}
    // Returns -1 when the setting does not exist
    public static int getSettingInt(Context context, String setting){
		// A stored value of -1 cannot be told apart from an absent setting.
		int defaultVal = -1;
		try{
			defaultVal = Settings.System.getInt(context.getContentResolver(),setting);
		}catch(Settings.SettingNotFoundException e){
		}
		return defaultVal;
	}
    public static String getSettingString(Context context, String setting){
        // Returns null when the setting is absent, unlike the overload that takes a default.
        return Settings.System.getString(context.getContentResolver(),setting);
    }
}
