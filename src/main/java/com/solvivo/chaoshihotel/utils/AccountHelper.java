package com.solvivo.chaoshihotel.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;

import com.solvivo.chaoshihotel.bean.LoginBean;

/**
 * Process-wide holder of the logged-in LoginBean, kept in memory and persisted through
 * SharedPreferencesHelper, in the same pattern as InitHelper. init(Application) must run first.
 */
public final class AccountHelper {

    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instance;
    private Application application;
    private LoginBean user;

    private AccountHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new AccountHelper(application);
    }

    /**
     * Never returns null: an empty bean when nobody is logged in.
     */
    public static synchronized LoginBean getUser() {
        if (instance == null) {
            return new LoginBean();
        }
        if (instance.user == null) {
            instance.user = SharedPreferencesHelper.loadFormSource(instance.application, LoginBean.class);
        }
        if (instance.user == null) {
            instance.user = new LoginBean();
        }
        return instance.user;
    }

    /**
     * The session token, or null when nobody is logged in.
     */
    public static String getToken() {
        String token = getUser().getToken();
        return StringUtils.isEmptyOrNull(token) ? null : token;
    }

    public static String getUserId() {
        return getUser().getUserId();
    }

    public static void login(LoginBean user) {
        if (user == null) {
            return;
        }
        instance.user = user;
        SharedPreferencesHelper.save(instance.application, user);
    }

    public static void clearUserCache() {
        instance.user = null;
        SharedPreferencesHelper.remove(instance.application, LoginBean.class);
    }

    /**
     * Clears the login, then runs the runnable once the cache reads empty, checking every 200 ms.
     */
    public static void logout(final View view, final Runnable runnable) {
        clearUserCache();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getToken() == null) {
                    runnable.run();
                } else {
                    view.postDelayed(this, 200);
                }
            }
        }, 200);
    }
}
