/*
 * Splash startup contract: the presenter sends one init request and reports back through exactly
 * one of two view callbacks, success or error.
 */
package com.solvivo.chaoshihotel.ui.activity.login.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.SplashBean;
import com.solvivo.chaoshihotel.http.ApiException;

public interface SplashContract {
    interface SplashView extends BaseView {
        void onInitSuccess(SplashBean splashBean);

        void onInitError(ApiException e);
    }

    interface SplashPresenter {
        void init(String params);
    }
}
