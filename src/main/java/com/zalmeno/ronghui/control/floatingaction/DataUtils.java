/*
 * Two small checks: a closed-range test for integers, and a string test that compares split with
 * s2.
 */
package com.zalmeno.ronghui.control.floatingaction;

import android.text.TextUtils;

public class DataUtils {

	public static boolean rangeInDefined(final int current, final int min,
			final int max) {
		// This is true only when min <= current <= max. For min 1 and max 5, current 3 gives 3 ==
		// 3 (true) and current 7 gives 7 vs 5 (false); if min > max it is never true.
		return Math.max(min, current) == Math.min(current, max);
	}

	public static boolean isEquals(final String s1, final String s2, String split) {
		if(TextUtils.isEmpty(s2)){
			return false;
		}
		// The result is true only when s2 and split are both non-empty and equal.
		if(TextUtils.isEmpty(split)){
			return false;
		}
		if(split.equals(s2)){
			return true;
		}else {
			return false;
		}
	}

}
