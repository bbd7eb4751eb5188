package com.solvivo.chaoshihotel.utils.ThreadTask;

import android.os.Handler;
import android.os.Looper;

/**
 * Holder of the main-thread handler that tasks post their results to.
 */
public final class TinyTaskExecutor {

    private static Handler mainThreadHandler;

    private TinyTaskExecutor() {
    }

    public static synchronized Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            mainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mainThreadHandler;
    }
}
