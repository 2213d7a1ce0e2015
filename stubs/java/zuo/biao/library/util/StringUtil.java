// Stand-in for zuo.biao.library.util.StringUtil (ZBLibrary), written from this app's call sites.
package zuo.biao.library.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StringUtil {

    public static boolean isNotEmpty(String s, boolean trim) {
        return s != null && (trim ? s.trim() : s).length() > 0;
    }

    /** null gives "". */
    public static String getNoBlankString(String s) {
        return s == null ? "" : s;
    }

    public static String getTrimedString(String s) {
        return s == null ? "" : s.trim();
    }

    /** Decimal number, e.g. "12", "-3.5". */
    public static boolean isNumeric(String s) {
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** Digits only. */
    public static boolean isNumer(String s) {
        return s != null && s.matches("\\d+");
    }

    /** Mobile number (1 and 10 digits) or fixed line with area code. */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}");
    }

    /** n with leading zeros up to len digits. */
    public static String getLengthNumer(int n, int len) {
        return getLengthZeroHead(String.valueOf(n), len);
    }

    /** s with zeros appended up to len characters. */
    public static String getLengthZero(String s, int len) {
        StringBuilder sb = new StringBuilder(getNoBlankString(s));
        while (sb.length() < len) {
            sb.append('0');
        }
        return sb.toString();
    }

    /** s with leading zeros up to len characters. */
    public static String getLengthZeroHead(String s, int len) {
        StringBuilder sb = new StringBuilder(getNoBlankString(s));
        while (sb.length() < len) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Upper-case MD5 hex of s (32 characters); null counts as "". */
    public static String encrypt(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(getNoBlankString(s).getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
