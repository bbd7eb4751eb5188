package com.solvivo.chaoshihotel.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动工具类
 */
public class RxVibrateTool {

    /**
     * Keeps the last Vibrator obtained so vibrateStop can cancel it. Before any vibrate call, stop
     * does nothing.
     */
    private static Vibrator vibrator;

    /**
     * 震动milliseconds毫秒   用于单次震动
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * pattern为自定义震动 间隔时间 数组形式 震动 静止 震动...
     */
    public static void vibrateComplicated(Context context, long[] pattern,int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // repeat is the index in pattern to loop from; -1 plays once.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 停止震动
     */
    public static void vibrateStop() {
        if (vibrator != null)
            vibrator.cancel();
    }
}
