/*
 * Lazily created singleton wrapping the system Vibrator, obtained through the application context;
 * a context passed on later calls is ignored. startVibrator does nothing when the service is
 * missing or the device cannot vibrate.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动提示
 */
public class VibratorUtil {

    private static VibratorUtil instance;
    private Vibrator vibrator;

    private VibratorUtil(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized VibratorUtil getIntance(Context context) {
        if (instance == null) {
            instance = new VibratorUtil(context);
        }
        return instance;
    }

    /**
     * @param seconds 震动秒数，如 0.5
     */
    public void startVibrator(double seconds) {
        if (vibrator != null && vibrator.hasVibrator()) {
            // Seconds become truncated milliseconds: 0.5 gives 500 ms, and 0.0004 gives 0.
            vibrator.vibrate((long) (seconds * 1000));
        }
    }
}
