/*
 * Puts typed getters and setters over scanner settings that are read and written through
 * BarcodeUtils, each stored under one of the string keys declared here. Boolean accessors compare
 * the stored int with 1, and boolean setters write 1 or 0. Two operations go beyond storage:
 * setScanner(true) broadcasts an on/off intent, and setScannerParamsChange broadcasts a
 * settings-change intent carrying a flag extra. Volume is kept in step with the AudioManager ring
 * stream. Debug logging depends on an in-memory flag that is never stored.
 */
package com.branofen.barcode;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

public class BarcodeConfig {
	public static final String ACTION_SCANNER_ENABLE = "android.intent.action.ACTION_SCANNER_ENABLE";

	//scanner mode
	public final static int PLAYTONE_MODE_ONLY_SOUND = 0;
	/**
	 * These modes are the values written by setNotify and returned by getNotifyMode; the class
	 * itself never branches on them.
	 */
	public final static int PLAYTONE_MODE_ONLY_VIBRATE = 1;
	public final static int PLAYTONE_MODE_SOUND_AND_VIBRATE = 2;
	public final static int PLAYTONE_MODE_NONE = 3;

	//scanner state
	public static final int SCANNERCONFIG_OFF = 0;
	/**
	 * isScannerOn, isToneEnable and isVibrateEnable test equality with this value, so any stored
	 * value other than 1 reads as off, not only SCANNERCONFIG_OFF.
	 */
	public static final int SCANNERCONFIG_ON = 1;

	/**
	 * These are the values expected by setTransmitCodeId and returned by getTransmitCodeId.
	 */
	public final static int TRANSMIT_CODE_ID_NONE = 0;
	public final static int TRANSMIT_CODE_ID_SYMBOLCODE_ID = 1;
	
	public static final int PHONE_STATE_IDLE = 0;
	public static final int PHONE_STATE_HOOK = 1;

	public static final String SCANNERSERVICE_BROADCAST = "com.android.server.scannerservice.broadcast";
	/**
	 * setScanner(true) broadcasts this action, with SCANNER_ON_OFF as the extra key and
	 * SCANNERCONFIG_ON as its value.
	 */
	public static final String SCANNERSERVICE_ON_OFF = "com.android.server.scannerservice.onoff";

	public static final String SCANNER_DATA = "scannerdata";
	public static final String SCANNER_ON_OFF = "scanneronoff";
	public static final String SCANNER_ACTION_TYPE = "scannertype";
	public static final String SCANNER_NOTIFICATION_STATE = "state";

	/**
	 * These are integer codes numbered 10 through 17; none of the methods in this class read or
	 * send them.
	 */
	public static final int SCANNER_DISABLE = 10;
	public static final int SCANNER_ENABLE = 11;
	public static final int SCANNER_BUTTON_START =12;
	public static final int SCANNER_BUTTON_STOP = 13;
	public static final int SCANNER_STOP_FROM_CAMERA = 14;
	public static final int SCANNER_SETTING_UPDATE_DONE = 15;
	public static final int SCANNER_WEAKUP_SERVICE_START = 16;
	public static final int SCANNER_START_DEVICE_TYPE_ERROR = 17;

	public static final String REQUEST_STOP_SCANNERSERVICE_FROM_CAMERA = "android.intent.server.STOP_FROM_CAMERA";
	/**
	 * setScannerParamsChange broadcasts this action, with SCANNER_SUPPORT_BARCODE_SETTING_CHANGER
	 * as its extra key.
	 */
	public static final String SCANNER_SETTING_CHANGEED = "com.android.server.scannerservice.settingchange";
	public static final String SCANNER_POWER_ON_FROM_CAMER_STATE = "SCANNER_POWER_ON_FROM_CAMER_STATE";



	public static final String SCANNER_BUTTON_DOWN = "android.intent.action.SCANNER_BUTTON_DOWN";
	public static final String SCANNER_BUTTON_UP = "android.intent.action.SCANNER_BUTTON_UP";
	public static final String SCANNER_BUTTON_GET_BARCODE = "android.intent.action.SCANNER_BUTTON_GET_BARCODE";

	/**
	 * From here on, each string is the key passed to BarcodeUtils for one stored value. If a
	 * string is changed, values stored under the old text are no longer reached by these
	 * accessors.
	 */
	public static final String SCANNER_POWER_ON = "SCANNER_POWER_ON";
	public static final String SCANNER_POWER_ON_CAMERA = "SCANNER_POWER_ON_CAMERA";
	public static final String SCANNER_OUTPUT_MODE = "SCANNER_OUTPUT_MODE";
	public static final String SCANNER_ENTER_MODE = "SCANNER_ENTER_MODE";
	public static final String SCANNER_TERMINAL_CHAR = "SCANNER_TERMINAL_CHAR";

	public static final String SCANNER_PREFIX = "SCANNER_PREFIX";
	public static final String SCANNER_SUFFIX = "SCANNER_SUFFIX";
	public static final String SCANNER_VOLUME = "SCANNER_VOLUME";
	public static final String SCANNER_TONE = "SCANNER_TONE";
	public static final String SCANNER_VIBRATE = "SCANNER_VIBRATE";
	public static final String SCANNER_PLAYTONE_MODE = "SCANNER_PLAYTONE_MODE";
	public static final String SCANNER_DEVICE_PHONE_STATE = "SCANNER_DEVICE_PHONE_STATE";

	/**
	 * The stored key text differs from the constant name here and on the next line:
	 * "SCANNER_CODE_ID" and "SCANNER_CODE_TYPE".
	 */
	public static final String SCANNER_TRANSMIT_CODE_ID = "SCANNER_CODE_ID";
	public static final String SCANNER_SUPPORT_CODE_TYPE = "SCANNER_CODE_TYPE";
	public static final String SCANNER_DECODEING_ILLUMINIATION = "SCANNER_DECODEING_ILLUMINIATION";
	public static final String SCANNER_DECODE_AIMING_PATTERN = "SCANNER_DECODE_AIMING_PATTERN";
	public static final String SCANNER_PREFIX_REMOVE_NUMBER = "SCANNER_PREFIX_REMOVE_NUMBER";        
	public static final String SCANNER_SUFFIX_REMOVE_NUMBER = "SCANNER_SUFFIX_REMOVE_NUMBER";        
		 
	public static final String SCANNER_SUPPORT_BARCODE_SETTING_CHANGER = "SCANNER_SUPPORT_BARCODE_SETTING_CHANGER";
	public static final String PARAMS_I25_LENGTH_ONE = "PARAMS_I25_LENGTH_ONE";
	public static final String PARAMS_I25_LENGTH_TWO = "PARAMS_I25_LENGTH_TWO";	
	/**
	 * This key holds a free-form string written by setHardwareTpye; nothing here checks it against
	 * the hardware names below.
	 */
	public static final String SCANNER_HARDWARE_TPYE = "SCANNER_HARDWARE_TPYE";
	
	public static final String SCANNER_RESULT_DISPLAY_ALL_FOCUS = "SCANNER_RESULT_DISPLAY_ALL_FOCUS";
	public static final String SCANNER_CELL_DISPLAY_MODE = "SCANNER_CELL_DISPLAY_MODE";	
		
	public static final String SCANNER_SERVICE_LOGD = "SCANNER_SERVICE_LOGD";
	public static final String SCANNER_RECEIVE_LOGD = "SCANNER_RECEIVE_LOGD";
	public static final String SCANNER_ENGINE_LOGD = "SCANNER_ENGINE_LOGD";
	public static final String SCANNER_DEVICE_SERVICE_LOGD = "SCANNER_DEVICE_SERVICE_LOGD";	
		
	//for device type
	public static final String SCANNER_HARDWARE_UNKNOWN = "SCANNER_HARDWARE_UNKNOWN";
	public static final String SCANNER_HARDWARE_NONE = "SCANNER_HARDWARE_NONE";
	public static final String SCANNER_HARDWARE_SE955_72E = "SCANNER_HARDWARE_SE955_72E";
	public static final String SCANNER_HARDWARE_SE4500_72E = "SCANNER_HARDWARE_SE4500_72E";
	/**
	 * The string value uses "SUPMAX" while the constant name says SUPPERMAX, so compare with the
	 * constant, not with the spelled name.
	 */
	public static final String SCANNER_HARDWARE_SUPPERMAX_Z5112 = "SCANNER_HARDWARE_SUPMAX_Z5112";
	public static final String SCANNER_HARDWARE_I2D_EM1395 = "SCANNER_HARDWARE_I2D_EM1395";
	public static final String SCANNER_HARDWARE_HSM_N5600 = "SCANNER_HARDWARE_HSM_N5600";
	public static final String SCANNER_HARDWARE_AS3993 = "SCANNER_HARDWARE_AS3993";
	public static final String SCANNER_HARDWARE_I2D_EM4100 = "SCANNER_HARDWARE_I2D_EM4100";
	public static final String SCANNER_HARDWARE_HSM_N4300 = "SCANNER_HARDWARE_HSM_N4300";
	
	
	/**
	 * The numeric hardware types use 1000 to 1007 for specific modules, 2000 for unknown and 2001
	 * for none.
	 */
	public static final int SCANNER_HARDWARE_TYPE_NONE = 2001;
	public static final int SCANNER_HARDWARE_TYPE_UNKNOWN = 2000;
	public static final int SCANNER_HARDWARE_TYPE_MOTO_SE955 = 1000;
	public static final int SCANNER_HARDWARE_TYPE_MOTO_SE4500 = 1001;
	public static final int SCANNER_HARDWARE_TYPE_SUPPERMAX_Z5112 = 1002;	
	public static final int SCANNER_HARDWARE_TYPE_I2D_EM1395 = 1003;
	public static final int SCANNER_HARDWARE_TYPE_HSM_N5600 = 1004;
	public static final int SCANNER_HARDWARE_TYPE_AS3993 = 1005;
	public static final int SCANNER_HARDWARE_TYPE_I2D_EM4100 = 1006;
	public static final int SCANNER_HARDWARE_TYPE_HSM_N4300 = 1007;
	
	private static final String TAG = "BarcodeConfig";
	/**
	 * This is the context used for every settings read and write, for AudioManager lookups and for
	 * sending broadcasts.
	 */
	private Context mContext;
	/**
	 * The flag is per instance and starts false, so each new BarcodeConfig logs nothing until
	 * setSDKLogState(true) is called.
	 */
	private boolean LOGD = false;
	
	public BarcodeConfig(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Returns true only when the stored power value equals SCANNERCONFIG_ON.
	 */
	public boolean isScannerOn() {
		int scaner = BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_POWER_ON);
		if(SCANNERCONFIG_ON == scaner) {
			return true;
		}else {
			return false;
		}
		
	}
	
	public boolean getSDKLogState() {
		return LOGD;
	}
	
	/**
	 * Unlike isScannerOn, this returns the raw stored value, so callers can see values other than
	 * 0 or 1.
	 */
	public int getScanner() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_POWER_ON);
	}
	
	public int getOutPutMode() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_OUTPUT_MODE);

	}

	public int getEnterMode() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_ENTER_MODE);
	}
	

	public int getTerminalChar() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_TERMINAL_CHAR);		
	}

	public String getPrefix() {
		return BarcodeUtils.getSettingString(this.mContext,BarcodeConfig.SCANNER_PREFIX);		
	}

	public String getSuffix() {
		return BarcodeUtils.getSettingString(this.mContext,BarcodeConfig.SCANNER_SUFFIX);
	}

	public int getPrefixRemoveNumber() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_PREFIX_REMOVE_NUMBER);
	}	

	public int getSuffixRemoveNumber() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_SUFFIX_REMOVE_NUMBER);
	}

	/**
	 * The ring stream volume wins over the stored value. For example, if 5 is stored and the ring
	 * volume is 3, it returns 3 and calls setVolume(3) to store it. When the ring volume is 0,
	 * setVolume returns early, so the stored value stays unchanged while 0 is returned.
	 */
	public int getVolume() {
	    int value=BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_VOLUME);
	    AudioManager audioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
	    if(value!=audioManager.getStreamVolume(AudioManager.STREAM_RING)){
	    	value=audioManager.getStreamVolume(AudioManager.STREAM_RING);
	    	this.setVolume(value);
	    }
		return value;
	}

	public int getToneState() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_TONE);		
	}
	
	/**
	 * Uses the same key as getToneState, reduced to true only for SCANNERCONFIG_ON.
	 */
	public boolean isToneEnable() {
		int toneInt = BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_TONE);	
		if(SCANNERCONFIG_ON == toneInt) {
			return true;
		}else {
			return false;
		}		
	}

	public int getVibrateState() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_VIBRATE);
	}
	
	public boolean isVibrateEnable() {
		int vibrateInt = BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_VIBRATE);
		if(SCANNERCONFIG_ON == vibrateInt) {
			return true;
		}else {
			return false;
		}
	}
	
	public int getNotifyMode() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_PLAYTONE_MODE);
	}
	
	public String getSupportCodeTpye() {
		return BarcodeUtils.getSettingString(this.mContext,BarcodeConfig.SCANNER_SUPPORT_CODE_TYPE);		
	}

	public int getTransmitCodeId() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_TRANSMIT_CODE_ID);
	}

	public int getDecodeingIlluminiation() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_DECODEING_ILLUMINIATION);		
	}
	
	/**
	 * Compares with the literal 1, which is the value setDecodeingIlluminiation(true) writes.
	 */
	public boolean isDecodeingIlluminiation() {
		int int1 = getDecodeingIlluminiation();
		if(1 == int1) {
			return true;
		}
		
		return false;
	}

	public int getDecodeAimIlluminiation() {	
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_DECODE_AIMING_PATTERN);		
	}

	/**
	 * This is the aiming-pattern counterpart of isDecodeingIlluminiation, with the same rule: only
	 * a stored 1 reads as true.
	 */
	public boolean isDecodeAimIlluminiation() {
		int int1 = getDecodeAimIlluminiation();
		if(1 == int1) {
			return true;
		}
		return false;
	}

	public int getI25CodeParamsOne() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.PARAMS_I25_LENGTH_ONE);		
	}	
	public int getI25CodeParamsTwo() {
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.PARAMS_I25_LENGTH_TWO);		
	}		
	
	public String getHardwareTpye() {
		return BarcodeUtils.getSettingString(this.mContext,BarcodeConfig.SCANNER_HARDWARE_TPYE);		
	}	
	
	public int getCellDisplayMode() {
		//0:displays the all of records
		//1:displays the first of records		
		return BarcodeUtils.getSettingInt(this.mContext,BarcodeConfig.SCANNER_CELL_DISPLAY_MODE);		
	}			
	
	/**
	 * True means the stored mode is 1, which the comments above describe as showing only the first
	 * record.
	 */
	public boolean isCellDisplayMode() {
		int int1 = getCellDisplayMode();
		if(1 == int1) {
			return true;
		}
		return false;
	}
	
	/***************/
	/*set configure*/
	/*************/

	public void setSDKLogState(boolean state) {
		if(state) {
			LOGD = state;
		}else {
			LOGD = false;
		}
	}
		
	/**
	 * Turning the scanner on stores 1 and then broadcasts SCANNERSERVICE_ON_OFF, so the setting is
	 * already written when the intent goes out. Turning it off stores 0 and sends no broadcast.
	 */
	public void setScanner(boolean on) {
		if(on) {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_POWER_ON, SCANNERCONFIG_ON);
			//Notify to scanner on.
			Intent iSetting = new Intent(BarcodeConfig.SCANNERSERVICE_ON_OFF);
			iSetting.putExtra(BarcodeConfig.SCANNER_ON_OFF, SCANNERCONFIG_ON);
			mContext.sendBroadcast(iSetting);
		}else {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_POWER_ON, SCANNERCONFIG_OFF);
		}

	}

	public void setOutputMode(int mode) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_OUTPUT_MODE, mode);
	}

	public void setEnterMode(int mode) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_ENTER_MODE, mode);
	}

	public void setTerminalChar(int sym) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_TERMINAL_CHAR, sym);
	}

	public void setPrefix(String name) {
		BarcodeUtils.setSetting(mContext,BarcodeConfig.SCANNER_PREFIX, name);			
	}

	public void setSuffix(String name) {
		BarcodeUtils.setSetting(mContext,BarcodeConfig.SCANNER_SUFFIX, name);
	}
	public void setPrefixRemoveNumber(int param) {
		BarcodeUtils.setSetting(mContext,BarcodeConfig.SCANNER_PREFIX_REMOVE_NUMBER, param);		
    }
	
	public void setSuffixRemoveNumber(int param) {
		BarcodeUtils.setSetting(mContext,BarcodeConfig.SCANNER_SUFFIX_REMOVE_NUMBER, param);		
    }
	
	/**
	 * Values of zero or below are ignored entirely, and values above the ring stream maximum are
	 * clamped. For example, with a maximum of 7, a request of 10 sets and stores 7.
	 */
	public void setVolume(int val) {
		if (val <= 0)
			return;

		AudioManager audioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
		
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);		
		if (val > max)
			val = max;
		
		// Flags 0 change the ring volume without showing the system volume UI or playing a sound.
		audioManager.setStreamVolume(AudioManager.STREAM_RING, val,0);
		
		// The value is stored after clamping, so the stored volume never exceeds the ring maximum
		// at the time of the call.
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_VOLUME, val);
	}

	public void setVibrateOn(boolean on) {
		if(on) {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_VIBRATE, SCANNERCONFIG_ON);	
		}else {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_VIBRATE, SCANNERCONFIG_OFF);
		}
	}

	public void setToneOn(boolean on) {
		if(on) {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_TONE, SCANNERCONFIG_ON);
		}else {
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_TONE, SCANNERCONFIG_OFF);
		}
	}

	public void setNotify(int type) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_PLAYTONE_MODE, type);
	}

	/**
	 * When LOGD is on, type must not be null, because its length is logged.
	 */
	public void setSupportCodeType(String type) {
		if(LOGD) Log.d(TAG,"---->>jdoe setSupportCodeType() type = " + type + "," + "type.length = " + type.length());
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_SUPPORT_CODE_TYPE, type);		
	}

	public void setTransmitCodeId(int enable) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_TRANSMIT_CODE_ID, enable);
	}

	public void setDecodeingIlluminiation(boolean enable) {	
		if(enable) {			
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_DECODEING_ILLUMINIATION,1);
		}else {			
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_DECODEING_ILLUMINIATION,0);
		}
	}
	
	public void setDecodeAimIlluminiation(boolean enable) {		
		if(enable) {			
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_DECODE_AIMING_PATTERN,1);
		}else {			
			BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_DECODE_AIMING_PATTERN,0);
		}
	}	
	
	public void setI25ParamsOne(int params) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.PARAMS_I25_LENGTH_ONE, params);
	}
	
	public void setI25ParamsTwo(int params) {
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.PARAMS_I25_LENGTH_TWO, params);
	}	
		
	public void setHardwareTpye(String type) {
		if(LOGD) Log.d(TAG,"---->>jdoe setHardwareTpye() type = " + type);
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_HARDWARE_TPYE, type);
	}

	public void setCellDisplayMode(int displayMode) {
		//0:displays the all of records
		//1:displays the first of records		
		if(LOGD) Log.d(TAG,"---->>jdoe setCellDisplayMode() mode = " + displayMode);
		BarcodeUtils.setSetting(this.mContext,BarcodeConfig.SCANNER_CELL_DISPLAY_MODE, displayMode);
	}	
	
	/**
	 * Maps true to 1 and false to 0 and delegates to the int overload, which does the storing and
	 * logging.
	 */
	public void setCellDisplayMode(boolean state) {

		//0:displays the all of records
		//1:displays the first of records		
		if(LOGD) Log.d(TAG,"---->>jdoe setCellDisplayMode() state = " + state);
		if(state) {
			setCellDisplayMode(1);
		}else {
			setCellDisplayMode(0);
		}
	}	
	
	/**
	 * Each byte is turned into its decimal text before storing; a null or empty array produces a
	 * null string. When LOGD is on, that null reaches str.length().
	 */
	public void setBarcodeAll(byte[] supportCodeType) {
		String str = this.bytesToString(supportCodeType);
		if(LOGD) Log.d(TAG,"---->>jdoe setBarcodeAll() param = " + str + "," + "param.length = " + str.length());
		setSupportCodeType(str);
	}	

	/**
	 * Stores the string unchanged through setSupportCodeType; with LOGD on, supportCodeType must
	 * not be null.
	 */
	public void setBarcodeAll(String supportCodeType) {
		if(LOGD) Log.d(TAG,"---->>jdoe setBarcodeAll() param = " + supportCodeType + "," + "param.length = " + supportCodeType.length());
		setSupportCodeType(supportCodeType);
	}	
	
	/**
	 * Concatenates the signed decimal value of each byte with no separator. For example, {1,0,1}
	 * becomes "101" and {-1,2} becomes "-12".
	 */
	private String bytesToString(byte[] bt) {
		if(null == bt || 0 == bt.length)
			return null;
		
		String str ="";
		for(int i = 0;i < bt.length;i++) {	
			str += bt[i];	
		}

		return str;
	}
	
	/**
	 * Broadcasts only when a code-type string has been stored, so it should be called after
	 * setSupportCodeType or setBarcodeAll. The extra value is SCANNERCONFIG_ON, that is 1.
	 */
	public void setScannerParamsChange() {			
		if(LOGD) Log.d(TAG,"---->>jdoe setScannerParamsChange()");
		if(null != getSupportCodeTpye()) {
			Intent iSetting = new Intent(BarcodeConfig.SCANNER_SETTING_CHANGEED);			
			iSetting.putExtra(BarcodeConfig.SCANNER_SUPPORT_BARCODE_SETTING_CHANGER, BarcodeConfig.SCANNERCONFIG_ON);			
			mContext.sendBroadcast(iSetting);
		}

	}		
}
