package com.solvivo.chaoshihotel.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.chaoshihotel.bean.SplashBean;

/**
 * Process-wide holder for SplashBean, kept in memory and persisted through
 * SharedPreferencesHelper. init(Application) must run first: update and clear dereference
 * instances without a null check.
 */
public final class InitHelper {

    /**
     * Holds only the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static InitHelper instances;
    private Application application;
    private SplashBean splash;

    private InitHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instances = new InitHelper(application);
    }

    /**
     * Never returns null. Before init it returns a fresh bean that is not cached. After init,
     * preferences are read only while the cache is empty, and an empty bean is cached if nothing
     * is stored.
     */
    public static synchronized SplashBean getInit() {
        if (instances == null) {
            return new SplashBean();
        }
        if (instances.splash == null) {
            instances.splash = SharedPreferencesHelper.loadFormSource(instances.application, SplashBean.class);
        }
        if (instances.splash == null) {
            instances.splash = new SplashBean();
        }
        return instances.splash;
    }

    public static void updateInitCache(SplashBean keppValue) {
        if (keppValue == null) {
            return;
        }

        if (TextUtils.isEmpty(keppValue.getShareContent())
                && instances.splash != keppValue) {
            keppValue.setShareContent(getInit().getShareContent());
        }
        if (TextUtils.isEmpty(keppValue.getShareTitle())
                && instances.splash != keppValue) {
            keppValue.setShareTitile(getInit().getShareTitle());
        }
        if (TextUtils.isEmpty(keppValue.getShareUrl())
                && instances.splash != keppValue) {
            keppValue.setShareUrl(getInit().getShareUrl());
        }
        if (TextUtils.isEmpty(keppValue.getSharePicUrl())
                && instances.splash != keppValue) {
            keppValue.setSharePicUrl(getInit().getSharePicUrl());
        }
        if (TextUtils.isEmpty(keppValue.getStartupPageForwordUrl())
                && instances.splash != keppValue) {
            keppValue.setStartupPageForwordUrl(getInit().getStartupPageForwordUrl());
        }
        if (TextUtils.isEmpty(keppValue.getStartupPage())
                && instances.splash != keppValue) {
            keppValue.setStartupPage(getInit().getStartupPage());
        }

        if (TextUtils.isEmpty(keppValue.getPlatformCustomerPhone())
                && instances.splash != keppValue) {
            keppValue.setPlatformCustomerPhone(getInit().getPlatformCustomerPhone());
        }

        // The in-memory copy is replaced before persisting, so getInit() returns the new value
        // even if the save is slow.
        instances.splash = keppValue;
        SharedPreferencesHelper.save(instances.application, keppValue);
    }

    /**
     * The next getInit() reads from preferences again.
     */
    public static void clearUserCache() {
        instances.splash = null;
        SharedPreferencesHelper.remove(instances.application, SplashBean.class);
    }

    /**
     * Same as updateInitCache; null is ignored.
     */
    public static void init(SplashBean init) {
        updateInitCache(init);
    }

    public static void logout(final View view, final Runnable runnable) {
    }
}
