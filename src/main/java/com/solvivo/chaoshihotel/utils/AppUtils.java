package com.solvivo.chaoshihotel.utils;

/**
 * Display helpers for account data.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Masks the middle of a phone number: 13812341234 → 138****1234. Text shorter than 7
     * characters is returned unchanged (null as "").
     */
    public static String settingphone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
