/*
 * Keeps one SplashBean in memory, loading it lazily from SharedPreferencesHelper on the first read
 * and writing through on each update. Updates merge rather than overwrite: share, startup-page and
 * customer-phone fields left empty in the incoming bean take the currently cached values before it
 * replaces the cache. clearUserCache drops both the memory copy and the stored copy.
 */
package com.solvivo.chaoshihotel.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.chaoshihotel.bean.SplashBean;

/**
 * Process-wide holder for SplashBean, kept in memory and persisted through
 * SharedPreferencesHelper. init(Application) must run first: update and clear dereference
 * instance without a null check.
 */
public final class InitHelper {

    /**
     * The held Context is the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static InitHelper instance;
    private Application application;
    private SplashBean splash;

    private InitHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new InitHelper(application);
    }

    /**
     * Never returns null. It tries memory first, then the stored copy, then a new empty bean.
     * Before init it returns a fresh bean on every call, so changes made to that bean are not
     * kept.
     */
    public static synchronized SplashBean getInit() {
        if (instance == null) {
            return new SplashBean();
        }
        if (instance.splash == null) {
            instance.splash = SharedPreferencesHelper.loadFormSource(instance.application, SplashBean.class);
        }
        if (instance.splash == null) {
            instance.splash = new SplashBean();
        }
        return instance.splash;
    }

    public static void updateInitCache(SplashBean splash) {
        if (splash == null) {
            return;
        }

        // Example: if the cache holds shareContent "A" and the new bean's is empty, the new bean
        // gets "A". The identity check skips the copy when the caller passes back the cached
        // object itself, since it would only read its own field. getInit may load from storage
        // here if the memory copy is null.
        if (TextUtils.isEmpty(splash.getShareContent())
                && instance.splash != splash) {
            splash.setShareContent(getInit().getShareContent());
        }
        if (TextUtils.isEmpty(splash.getShareTitle())
                && instance.splash != splash) {
            splash.setShareTitile(getInit().getShareTitle());
        }
        if (TextUtils.isEmpty(splash.getShareUrl())
                && instance.splash != splash) {
            splash.setShareUrl(getInit().getShareUrl());
        }
        if (TextUtils.isEmpty(splash.getSharePicUrl())
                && instance.splash != splash) {
            splash.setSharePicUrl(getInit().getSharePicUrl());
        }
        if (TextUtils.isEmpty(splash.getStartupPageForwordUrl())
                && instance.splash != splash) {
            splash.setStartupPageForwordUrl(getInit().getStartupPageForwordUrl());
        }
        if (TextUtils.isEmpty(splash.getStartupPage())
                && instance.splash != splash) {
            splash.setStartupPage(getInit().getStartupPage());
        }

        if (TextUtils.isEmpty(splash.getPlatformCustomerPhone())
                && instance.splash != splash) {
            splash.setPlatformCustomerPhone(getInit().getPlatformCustomerPhone());
        }

        // Memory is replaced before saving, so later getInit calls return this bean without
        // reloading it.
        instance.splash = splash;
        SharedPreferencesHelper.save(instance.application, splash);
    }

    /**
     * After this, the next getInit finds nothing in memory or storage and returns a new empty
     * bean.
     */
    public static void clearUserCache() {
        instance.splash = null;
        SharedPreferencesHelper.remove(instance.application, SplashBean.class);
    }

    /**
     * Overload that only forwards to updateInitCache, so a null bean is ignored.
     */
    public static void init(SplashBean init) {
        updateInitCache(init);
    }

    public static void logout(final View view, final Runnable runnable) {
    }
}
