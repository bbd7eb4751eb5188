package com.solvivo.chaoshihotel.utils;

/**
 * Empty checks for text from the server, where a missing value may also arrive as "null".
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, "", whitespace only, or the text "null".
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * True for null or zero length.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
