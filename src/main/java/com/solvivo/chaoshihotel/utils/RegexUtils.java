package com.solvivo.chaoshihotel.utils;

import java.util.regex.Pattern;

/**
 * Input checks for passwords, phone numbers and ID numbers.
 */
public final class RegexUtils {

    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    private RegexUtils() {
    }

    /**
     * The app's password rule: 6-16 visible ASCII characters using at least two of letters,
     * digits and special characters ("6-16 位数，字母、数字、特殊字符至少 2 种组合").
     */
    public static boolean isPwdCanUser(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 16) {
            return false;
        }
        boolean letter = false, digit = false, special = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c < 0x21 || c > 0x7E) {
                return false;
            }
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                special = true;
            }
        }
        return (letter ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0) >= 2;
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    /**
     * 18-character mainland ID number: area code, a birth date from 1800-2099, sequence and a
     * digit or X at the end.
     */
    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
