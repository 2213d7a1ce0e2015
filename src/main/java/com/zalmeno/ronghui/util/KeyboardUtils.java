/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager taken from a view's
 * context; every method does nothing if that lookup returns null.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
	/**
	 * 弹出键盘
	 *
	 */
	public static void showKeyboard(View view) {
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager != null) {
	        // Focus is requested first because the input method serves the focused view.
	        view.requestFocus();
	        inputManager.showSoftInput(view, 0);
	    }
	}

	/**
	 * 延时弹出键盘 0.5s
	 *
	 */
	public static void showInput(final View view){
		// The show runs 500 ms later through the view's message queue, so the caller returns at
		// once.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
                KeyboardUtils.showKeyboard(view);
            }

		}, 500L);
	}

	/**
	 * 隐藏键盘
	 * @param view view
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 显示与隐藏输入法
	 */
	public static void toggleSoftInput(View view) {
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view only supplies the context, and the keyboard flips between shown and hidden.
		if (inputManager != null) inputManager.toggleSoftInput(0, 0);
	}
}
