/*
 * Start-up screen logic. initViews asks the presenter for the start-up settings. Both the success
 * and the error callback lead to goNext, so a failed request never stalls launch. goNext picks the
 * next screen by whether a token is stored. It forwards a notification's target screen when the
 * launch came from one, then finishes the splash so back does not return to it.
 */
package com.solvivo.chaoshihotel.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.base.BaseActivity;
import com.solvivo.chaoshihotel.bean.SplashBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.ui.activity.login.contract.SplashContract;
import com.solvivo.chaoshihotel.ui.activity.login.presenter.SplashPresenter;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.InitHelper;

/**
 * The launcher: loads the start-up settings (queryInit), then opens MainAct when a login is kept,
 * else LoginAct. Opened from a push notification, it also opens the screen the notice names.
 */
public class SplashAct extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sends "{}", a JSON object with no fields, as the request text; the reply arrives in
        // onInitSuccess or onInitError.
        mPresenter.init("{}");
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onInitSuccess(SplashBean splashBean) {
        // The cache is written before goNext, so it is in place when the next screen starts.
        InitHelper.updateInitCache(splashBean);
        goNext();
    }

    @Override
    public void onInitError(ApiException e) {
        // The settings cache is left as it was and launch goes on regardless.
        goNext();
    }

    private void goNext() {
        if (AccountHelper.getToken() == null) {
            startAct(LoginAct.class, null);
        } else {
            startAct(MainAct.class, null);
            Intent notice = getIntent().getParcelableExtra(Constant.FORM_NOTICE_OPEN_DATA);
            // A notice target opens only for a logged-in user, and only when the launch intent has
            // FORM_NOTICE_OPEN set true and a FORM_NOTICE_OPEN_DATA intent holding a
            // KEY_CALL_TO_ACTIVITY class; any missing piece leaves just MainAct.
            if (getIntent().getBooleanExtra(Constant.FORM_NOTICE_OPEN, false) && notice != null
                    && notice.hasExtra(Constant.KEY_CALL_TO_ACTIVITY)) {
                Class<?> target = (Class<?>) notice.getSerializableExtra(Constant.KEY_CALL_TO_ACTIVITY);
                startActString(target, notice.getStringExtra(Constant.KEYSTRING));
            }
        }
        finish();
    }

    @Override
    public void showLoading(int errorCode) {
    }

    @Override
    public void dismissLoading(int errorCode) {
    }
}
