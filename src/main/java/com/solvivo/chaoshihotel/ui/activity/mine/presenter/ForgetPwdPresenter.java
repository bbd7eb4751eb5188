/*
 * Drives the password-reset screen. toGetCode sends a code request for the phone, and toSetPwd
 * validates the code and the new password before posting the reset through LoginApi. Both requests
 * use the same transformer and bindAutoDispose chain, and success reaches the view through
 * upDateCode or Success.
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
import com.solvivo.chaoshihotel.ui.activity.mine.contract.ForgetPwdContract;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.utils.RegexUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        super(view);
    }

    @Override
    public void toGetCode(String userPhone, String imageVerCode, String loginName, String authType, String loginNumber) {
        // Parameters arrive in the contract's order (phone, image code, login name, auth type,
        // login number) and are reordered here for PackagePostData. No field is checked, so an
        // empty phone is still sent.
        RequestBody requestBody = PackagePostData.queryAuthCode(userPhone, loginName, authType, imageVerCode, loginNumber);
        RetrofitManager.create(LoginApi.class)
                .queryAuthCode1(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AuthCodeBean>(mView, true, true) {
                    @Override
                    public void onNext(AuthCodeBean bean) {
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toSetPwd(String userPhone,String authCode, String password) {
        // The phone number is not checked here; only the code and the password are validated, in
        // that order.
        if(StringUtils.isEmptyOrNull(authCode)){
            mView.toast("请输入验证码");
            return;
        }
        if(StringUtils.isEmptyOrNull(password)){
            mView.toast("请输入密码");
            return;
        }
        if(!RegexUtils.isPwdCanUser(password)){
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // Length must be 6 to 16 inclusive: a 5- or 17-character password stops here even if it
        // passed the regex check.
        if(password.length()>16||password.length()<6){
            mView.toast("密码长度不正确");
            return;
        }
        // The password goes out as its MD5 digest string, the same format the phone-change request
        // uses.
        RequestBody requestBody = PackagePostData.updatePersonalPassword(userPhone,authCode,EncryptUtils.encryptMD5ToString(password));
        RetrofitManager.create(LoginApi.class)
                .updatePersonalPassword(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object bean) {
                        // Unlike the phone-change flow, no toast or cached-user update happens
                        // here; the view decides what follows.
                        mView.Success();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // Same inversion as the phone-change presenter: true becomes false.
        mView.upDatePwdType(!isShow);
    }
}
