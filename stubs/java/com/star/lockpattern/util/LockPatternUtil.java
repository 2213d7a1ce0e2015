// Stand-in for star LockPatternUtil: SHA-1 hash of a pattern's cell indexes and its check.
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class LockPatternUtil {

    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) return null;
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) pattern.get(i).getIndex();
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (Exception e) {
            return bytes;
        }
    }

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        return pattern != null && password != null && Arrays.equals(patternToHash(pattern), password);
    }
}
