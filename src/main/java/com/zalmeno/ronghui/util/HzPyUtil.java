/*
 * Maps Chinese characters to capital initials. Each non-ASCII char is encoded to GB2312 and its
 * two bytes are joined into one code. The code is looked up between consecutive bounds in CODES,
 * where bound i gives LETTERS[i]; anything else passes through unchanged.
 */
package com.zalmeno.ronghui.util;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（GB2312 一级汉字按拼音排序）
 */
public class HzPyUtil {

    /**
     * There are 24 ascending bounds for 23 letters, so CODES[i + 1] always exists inside the loop;
     * for example, code 45300 lies in [45253, 45761) and gives 'B'.
     */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 每个一级汉字换成大写首字母，其他字符原样保留，null 得到 ""
     */
    public String getAllFirstLetter(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c < 0x80 ? c : firstLetter(c));
        }
        return sb.toString();
    }

    private char firstLetter(char c) {
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            // The & 0xff undoes the sign extension of Java bytes; without it a high byte would
            // turn the code negative and match no range.
            int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return c;
    }
}
