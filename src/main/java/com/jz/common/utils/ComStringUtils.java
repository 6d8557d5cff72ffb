package com.jz.common.utils;

/**
 * String helpers.
 */
public class ComStringUtils {

    private ComStringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * True for null and for a string of white space only (an empty one included).
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The string with its spaces, tabs and line breaks taken out; "" for null.
     */
    public static String replaceBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * How many Chinese characters the string holds.
     */
    public static int getChineCountByString(String s) {
        int count = 0;
        if (s == null) return 0;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (Character.UnicodeScript.of(s.charAt(i)) == Character.UnicodeScript.HAN) count++;
        }
        return count;
    }
}
