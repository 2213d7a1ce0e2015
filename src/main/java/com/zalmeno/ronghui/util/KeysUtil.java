/*
 * Injects a key down and key up for the given key code, starting a fresh thread for each call.
 */
package com.zalmeno.ronghui.util;

import android.app.Instrumentation;

/**
 * 一键映射
 *
 * @use
 * 例  KeysUtil.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
 */

public class KeysUtil {
    public static void sendKeyEvent(final int KeyCode) {new Thread() {
        public void run() {
            try {
                Instrumentation inst = new Instrumentation();
                // This call blocks until the key is delivered, and any exception is printed and
                // dropped.
                inst.sendKeyDownUpSync(KeyCode);
            } catch (Exception e) {e.printStackTrace();}}}.start();}}
