/*
 * Drives the login screen: it checks the input, logs in with an MD5-hashed password, stores the
 * session and chooses the next screen. The first failed check shows a toast and returns before any
 * request is made. On success, the response's change-password flag decides between the main screen
 * and the first-password screen. The other methods are plain navigation and state toggles that
 * pass an inverted boolean back to the view.
 */
package com.solvivo.chaoshihotel.ui.activity.login.presenter;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.login.FirstPwdAct;
import com.solvivo.chaoshihotel.ui.activity.login.ForgetBeforeAct;
import com.solvivo.chaoshihotel.ui.activity.login.contract.LoginContract;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void toLogin(String userName, String password, String systemFlag, boolean isAgree) {
        if (StringUtils.isEmptyOrNull(userName)) {
            mView.toast("请输入用户名");
            return;
        }
        if (StringUtils.isEmptyOrNull(password)) {
            mView.toast("请输入密码");
            return;
        }
        // The agreement must be accepted before any request is sent, and this check runs only
        // after both fields are non-empty.
        if (!isAgree) {
            mView.toast("请同意爱往住宿商家版《用户协议》和《隐私政策》");
            return;
        }

        RequestBody mRequestBody = PackagePostData.queryLoginForBusiness(userName, EncryptUtils.encryptMD5ToString(password), Constant.LoginType[1]);
        RetrofitManager.create(LoginApi.class).login(mRequestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<LoginBean>bindAutoDispose())
                .subscribe(new ApiObserver<LoginBean>(mView, true, true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only the exact string "1" leads to the main screen, and any other value
                        // routes the user to set a new password first.
                        if (loginBean.getChangePasswdFlag().equals("1")) {
                            // Both branches record the agreement flag and store the login before
                            // navigating, so the next screen already has a session.
                            loginBean.setAgree(isAgree);
                            AccountHelper.login(loginBean);
                            mView.startAct(MainAct.class, null);
                        } else {
                            loginBean.setAgree(isAgree);
                            AccountHelper.login(loginBean);
                            mView.startAct(FirstPwdAct.class, null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toForgetPwd() {
        mView.startAct(ForgetBeforeAct.class, null);
    }

    @Override
    public void toPwdType(boolean isShow) {
        // The argument is the current state and the view gets its opposite, so true becomes false
        // and the field toggles.
        mView.upDatePwdType(!isShow);
    }

    @Override
    public void toAgree(boolean isAgree) {
        // This toggles the same way as the password visibility: a current value of false is sent
        // back as true.
        mView.upDateAgree(!isAgree);
    }

    @Override
    public void toAgreement() {
        // This opens the user agreement page in the shared web view, passing its address as a
        // string extra.
        mView.startActString(CommonWebViewActivity.class, "https://app-web.example/app-xcx-h5/#/registerOfBusiness/?type=room");
    }

    @Override
    public void toPrivacy() {
        // This opens the privacy policy page in the same web view activity, at a different fixed
        // address.
        mView.startActString(CommonWebViewActivity.class, "https://app-web.example/app-xcx-h5/#/agreementOfBusiness/?type=room");
    }
}
