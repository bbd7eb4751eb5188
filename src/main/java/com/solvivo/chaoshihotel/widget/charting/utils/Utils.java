package com.solvivo.chaoshihotel.widget.charting.utils;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Small helpers shared by the chart classes.
 */
public class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Whole numbers without decimals, others with one decimal. */
    public static String formatNumber(float value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * Label values from min to max. Forced: exactly count values, evenly spaced with both ends
     * included. Otherwise: multiples of a round step (1, 2, ... 10 times a power of ten) chosen so
     * that about count labels fit.
     */
    public static float[] computeLabelValues(float min, float max, int count, boolean force) {
        float range = max - min;
        if (count < 2 || range <= 0f) return new float[]{min};
        if (force) {
            float[] labels = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) labels[i] = min + step * i;
            return labels;
        }
        double raw = range / (double) (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        double first = Math.ceil(min / step) * step;
        int n = Math.max(0, (int) Math.floor((max - first) / step + 1e-6) + 1);
        float[] labels = new float[n];
        for (int i = 0; i < n; i++) labels[i] = (float) (first + step * i);
        return labels;
    }
}
