/*
 * Tells whether the app is in the foreground by finding its own process among the running
 * processes and checking that process's importance.
 */
package com.solvivo.chaoshihotel.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Process state checks.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    /**
     * True when this app's process is the one the user currently sees.
     */
    public static boolean isAppForeground(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The system may return null here, and the app then counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package is checked, so other processes of the app
            // do not count.
            if (info.processName.equals(application.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process also counts as not in the foreground.
        return false;
    }
}
