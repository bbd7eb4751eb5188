/*
 * Shows toasts from any thread: show checks whether the caller is on the main looper and either
 * makes the toast at once or posts the same call to the shared main-thread handler.
 */
package com.solvivo.chaoshihotel.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solvivo.chaoshihotel.MyApplication;

/**
 * Toasts on the application context; calls from other threads are moved to the main thread.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, duration).show();
        } else {
            // Captures msg and duration, which are final for the lambda; the toast is made later
            // on the main thread.
            MAIN.post(() -> Toast.makeText(MyApplication.getContext(), msg, duration).show());
        }
    }
}
