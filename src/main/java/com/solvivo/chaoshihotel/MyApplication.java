/*
 * Runs once when the process starts, before any screen is created, so getContext() returns null
 * only until this onCreate has run. The static context and the Logger switch are set first, then
 * the two helpers start, and last the push SDK is initialised and told which service receives its
 * messages.
 */
package com.solvivo.chaoshihotel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.solvivo.chaoshihotel.service.HotelGetuiIntentService;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.InitHelper;
import com.solvivo.chaoshihotel.utils.Logger;

/**
 * Holds the application context for the helpers and starts the caches and the push service.
 */
public class MyApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity.
        context = getApplicationContext();
        Logger.DEBUG = BuildConfig.LOG_DEBUG;
        InitHelper.init(this);
        AccountHelper.init(this);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, HotelGetuiIntentService.class);
    }
}
