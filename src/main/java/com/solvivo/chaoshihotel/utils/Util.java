/*
 * Static helpers whose only shared state is two numeral tables. formatInteger splits a number into
 * 亿 and 万 groups by recursion and hands each group below ten thousand to belowTenThousand.
 * belowTenThousand reads the thousands, hundreds, tens and ones digits through DIGITS and UNITS.
 * The other helpers each wrap one platform or Gson call on the given context or argument.
 */
package com.solvivo.chaoshihotel.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.solvivo.chaoshihotel.MyApplication;

import java.util.List;

/**
 * Small app helpers: version, running services, JSON, app icon and Chinese numerals.
 */
public final class Util {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    private Util() {
    }

    /**
     * versionName of this app, or "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether a service with this full class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system reports; the class name must
        // match in full, as ComponentName.getClassName gives it.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new Gson per call; the raw Class leaves the caller to cast the result.
     */
    public static Object fromJson(String json, Class cls) {
        return new Gson().fromJson(json, cls);
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel, since createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The number in Chinese numerals, used for labels such as "房间一" and "入住人信息十二":
     * 1 → 一, 10 → 十, 12 → 十二, 20 → 二十, 105 → 一百零五, 10000 → 一万.
     */
    public static String formatInteger(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + formatInteger(-num);
        }
        String result;
        if (num >= 100000000) {
            // Example: 100005000 gives 一 and 亿, then rest 5000 < 10000000 adds 零 before 五千, so
            // 一亿零五千.
            int rest = num % 100000000;
            result = formatInteger(num / 100000000) + "亿"
                    + (rest == 0 ? "" : (rest < 10000000 ? DIGITS[0] : "") + formatInteger(rest));
        } else if (num >= 10000) {
            // Example: 10500 gives 一万, then 500 < 1000 adds 零 before 五百, so 一万零五百; 12000 gives
            // 一万二千 with no 零.
            int rest = num % 10000;
            result = formatInteger(num / 10000) + "万"
                    + (rest == 0 ? "" : (rest < 1000 ? DIGITS[0] : "") + formatInteger(rest));
        } else {
            result = belowTenThousand(num);
        }
        return result;
    }

    private static String belowTenThousand(int num) {
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        // Walks digits from thousands down; zeros before the first non-zero digit are dropped, and
        // a run of zeros after one becomes a single 零 only if a non-zero digit follows, so 1005
        // gives 一千零五 and 1500 gives 一千五百.
        for (int i = 3; i >= 0; i--) {
            int unit = (int) Math.pow(10, i);
            int digit = num / unit % 10;
            if (digit == 0) {
                if (sb.length() > 0) {
                    pendingZero = true;
                }
                continue;
            }
            if (pendingZero) {
                sb.append(DIGITS[0]);
                pendingZero = false;
            }
            // 10-19 read 十, 十一 … rather than 一十, 一十一.
            if (!(digit == 1 && i == 1 && sb.length() == 0)) {
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[i]);
        }
        return sb.toString();
    }
}
