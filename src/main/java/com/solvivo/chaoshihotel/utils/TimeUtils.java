package com.solvivo.chaoshihotel.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Times sent to the server use "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    /**
     * Day format used to read order check-in times ("yyyy-MM-dd", any time part after it is
     * ignored by parse).
     */
    public static final DateFormat DEFAULT_FORMAT_7 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2String(long millis) {
        return defaultFormat().format(new Date(millis));
    }

    /**
     * Weekday of a "yyyy-MM-dd" date, such as "星期一"; "" when the text is not a date.
     */
    public static String getWeek(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(d);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Distance between a "yyyy-MM-dd HH:mm:ss" time and now, in whole units of unitMillis
     * (86400000 = days). Always positive, whether the time is past or future; -1 if the text
     * does not parse.
     */
    public static long getTimeSpanByNow(String time, int unitMillis) {
        try {
            long millis = defaultFormat().parse(time).getTime();
            return Math.abs(millis - System.currentTimeMillis()) / unitMillis;
        } catch (ParseException e) {
            return -1;
        }
    }
}
