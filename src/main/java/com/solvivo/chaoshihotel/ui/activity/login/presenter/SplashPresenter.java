/*
 * Sends the startup init request and hands the result to the splash view. The raw params string is
 * URL-encoded and then wrapped as a JSON body before it is posted. Unlike the other login
 * presenters, it forwards failures to the view, so the splash screen always hears about either
 * success or error.
 */
package com.solvivo.chaoshihotel.ui.activity.login.presenter;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.SplashBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.login.contract.SplashContract;
import com.solvivo.chaoshihotel.utils.EncodeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    public SplashPresenter(SplashContract.SplashView view) {
        super(view);
    }

    @Override
    public void init(String params) {
        // The payload is the URL-encoded text itself, not a JSON object built here, even though
        // the media type says JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EncodeUtils.urlEncode(params));
        RetrofitManager.create(LoginApi.class).init(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<SplashBean>bindAutoDispose())
                .subscribe(new ApiObserver<SplashBean>(mView, true, true) {
                    @Override
                    public void onNext(SplashBean result) {
                        mView.onInitSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error is passed on so the splash screen can decide what to do when
                        // startup fails.
                        mView.onInitError(e);
                    }
                });
    }
}
