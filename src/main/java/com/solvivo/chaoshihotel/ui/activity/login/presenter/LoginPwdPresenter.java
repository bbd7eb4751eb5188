/*
 * Resets a forgotten password in two steps. toGetCode asks the server to send a verification code
 * to a phone number, and toSetPwd submits that code with a new password. Each request is bound to
 * the view's lifecycle, and its only success signal goes to a view callback. The checks before the
 * reset run in a fixed order, and the first one that fails shows a toast and returns.
 */
package com.solvivo.chaoshihotel.ui.activity.login.presenter;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.ChangePwdBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.utils.RegexUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPwdPresenter extends BasePresenter<LoginPwdContract.View> implements LoginPwdContract.Presenter {

    public LoginPwdPresenter(LoginPwdContract.View view) {
        super(view);
    }

    @Override
    public void toGetCode(String phone) {
        //phone, email, phoneType
        RequestBody mRequestBody = PackagePostData.queryAuthCode(phone, "", Constant.PhoneType[3]);
        RetrofitManager.create(LoginApi.class).queryAuthCode(mRequestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<ChangePwdBean>bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean result) {
                        // The response body is ignored, and the view is only told that a code was
                        // sent.
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toSetPwd(String userName, String code, String pwd) {
        // userName is not checked here, so the caller must supply the account confirmed earlier in
        // the flow.
        if (StringUtils.isEmptyOrNull(code)) {
            mView.toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("请输入密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(pwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // Both bounds are inclusive: 6 and 16 characters pass, and because the pattern check runs
        // first, this only rejects input the pattern already accepts.
        if (pwd.length() > 16 || pwd.length() < 6) {
            mView.toast("密码长度不正确");
            return;
        }
        // The new password is MD5-hashed like the login password, so it will match the hash that
        // login sends.
        RequestBody mRequestBody = PackagePostData.updateForgetPassword(userName,
                EncryptUtils.encryptMD5ToString(pwd), code, Constant.LoginType[1]);
        RetrofitManager.create(LoginApi.class).updateForgetPassword(mRequestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<ChangePwdBean>bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean result) {
                        mView.successPwd();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // This inverts the current state, so passing true tells the view to hide the password.
        mView.upDatePwdType(!isShow);
    }
}
