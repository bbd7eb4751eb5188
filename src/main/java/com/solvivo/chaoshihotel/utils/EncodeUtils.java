package com.solvivo.chaoshihotel.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding with UTF-8.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * application/x-www-form-urlencoded form of the text; null gives "".
     */
    public static String urlEncode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
