/*
 * Keeps the selected CityDetail in memory, loading it lazily from SharedPreferencesHelper and
 * writing through on every update. Its string getters read through getLocation, which always
 * yields a bean. logout clears the cache, then polls storage on the view's message queue until the
 * stored city is gone before it runs the caller's Runnable.
 */
package com.solvivo.chaoshihotel.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.chaoshihotel.bean.CityDetail;

public final class LocationHelper {

    @SuppressLint("StaticFieldLeak")
    private static LocationHelper instance;
    private Application application;
    private CityDetail city;

    private LocationHelper(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new LocationHelper(application);
    }

    /**
     * Null city codes become "", and the same applies to getCityId. getCityName does no such
     * mapping and can return null.
     */
    public static String getCityCode() {
        String cityCode = getLocation().getCityCode();
        return cityCode == null ? "" : cityCode;
    }

    public static String getCityId() {
        String cityId = getLocation().getCityId();
        return cityId == null ? "" : cityId;
    }

    public static String getCityName() {
        return getLocation().getCityName();
    }

    /**
     * The fallback order is memory, then stored copy, then a new empty CityDetail. Before init,
     * every call returns a fresh, uncached object.
     */
    public static synchronized CityDetail getLocation() {
        if (instance == null) {
            return new CityDetail();
        }
        if (instance.city == null) {
            instance.city = SharedPreferencesHelper.loadFormSource(instance.application, CityDetail.class);
        }
        if (instance.city == null) {
            instance.city = new CityDetail();
        }
        return instance.city;
    }

    /**
     * Null is ignored. Otherwise memory is replaced first and then persisted. Like
     * clearLocationCache, this requires init to have run.
     */
    public static void updateLocationCache(CityDetail city) {
        if (city == null) {
            return;
        }

        instance.city = city;
        SharedPreferencesHelper.save(instance.application, city);
    }

    public static void clearLocationCache() {
        instance.city = null;
        SharedPreferencesHelper.remove(instance.application, CityDetail.class);
    }

    public static void setLocation(CityDetail location) {
        updateLocationCache(location);
    }

    /**
     * Polls every 200 ms. Each tick reads the stored copy with SharedPreferencesHelper.load, and
     * once it is null or has an empty city code, it calls clearAndPostBroadcast and then runnable.
     * Otherwise the tick reposts itself.
     */
    public static void logout(final View view, final Runnable runnable) {
        clearLocationCache();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removing any pending copy of this runnable before it may repost keeps only one
                // poll queued on the view.
                view.removeCallbacks(this);
                CityDetail stored = SharedPreferencesHelper.load(instance.application, CityDetail.class);
                if (stored == null || TextUtils.isEmpty(stored.getCityCode())) {
                    clearAndPostBroadcast(instance.application);
                    runnable.run();
                } else {
                    view.postDelayed(this, 200);
                }
            }
        }, 200);
    }

    private static void clearAndPostBroadcast(Application application) {
    }
}
