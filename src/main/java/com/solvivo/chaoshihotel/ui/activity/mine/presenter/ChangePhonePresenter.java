/*
 * Drives the phone-change screen. toGetCode and toUpdatePhone check their inputs on the view,
 * build a request body with PackagePostData, send it through LoginApi and report back through view
 * callbacks. Each request passes through RxUtils.apiChildTransformer and is bound to the view with
 * bindAutoDispose before subscribing. toUpdatePhone rejects an empty code but does not check that
 * toGetCode ran first.
 */
package com.solvivo.chaoshihotel.ui.activity.mine.presenter;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.AuthCodeBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    @Override
    public void toGetCode(String phoneNum, String loginName, String authType, String imageVerCode, String loginNumber) {
        // Only the phone number is checked here. The other four values go into the request as
        // given, in PackagePostData's order: phone, login name, auth type, image code, login
        // number.
        if (StringUtils.isEmptyOrNull(phoneNum)) {
            mView.toast("请输入手机号");
            return;
        }
        RequestBody requestBody = PackagePostData.queryAuthCode(phoneNum, loginName, authType, imageVerCode, loginNumber);
        RetrofitManager.create(LoginApi.class)
                .queryAuthCode1(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AuthCodeBean>(mView, true, true) {
                    @Override
                    public void onNext(AuthCodeBean bean) {
                        // Tells the view a code was sent; the response bean itself is not read.
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toUpdatePhone(String phoneNum,String code, String pwd) {
        // Checks run password, then phone, then code, so only the first empty field's toast is
        // shown and nothing is sent.
        if(StringUtils.isEmptyOrNull(pwd)){
            mView.toast("登录密码不能为空");
            return;
        }
        if(StringUtils.isEmptyOrNull(phoneNum)){
            mView.toast("请输入新的手机号");
            return;
        }
        if(StringUtils.isEmptyOrNull(code)){
            mView.toast("请输入验证码");
            return;
        }
        // The password is sent as the MD5 digest string from EncryptUtils, not in plain text.
        RequestBody requestBody = PackagePostData.updatePersonalPhone(phoneNum,code,EncryptUtils.encryptMD5ToString(pwd));
        RetrofitManager.create(LoginApi.class)
                .updatePersonalPhone1(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object bean) {
                        // Updates the cached user's phone before signalling Success, so later
                        // reads through AccountHelper see the new number.
                        AccountHelper.getUser().setPhone(phoneNum);
                        mView.toast("修改成功");
                        mView.Success();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // Inverts the flag: passing true calls upDatePwdType(false), and passing false calls it
        // with true.
        mView.upDatePwdType(!isShow);
    }
}
