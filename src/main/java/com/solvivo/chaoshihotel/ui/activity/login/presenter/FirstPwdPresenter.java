/*
 * Validates a forced password change and submits it, then opens the main screen. The three inputs
 * go through a fixed chain of checks, and the first one that fails shows a toast and returns, so
 * the user sees one message at a time. Only after every check passes are the old and new passwords
 * MD5-hashed and posted. The request is bound to the view's lifecycle through AutoDispose.
 */
package com.solvivo.chaoshihotel.ui.activity.login.presenter;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.login.contract.FirstPwdContract;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.utils.RegexUtils;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class FirstPwdPresenter extends BasePresenter<FirstPwdContract.View> implements FirstPwdContract.Presenter {

    public FirstPwdPresenter(FirstPwdContract.View view) {
        super(view);
    }

    @Override
    public void toSetPwd(String pwd, String newPwd, String pwdAgain) {
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("请输入原密码");
            return;
        }
        if (StringUtils.isEmptyOrNull(newPwd)) {
            mView.toast("请输入新密码");
            return;
        }
        if (StringUtils.isEmptyOrNull(pwdAgain)) {
            mView.toast("请输入确认密码");
            return;
        }
        // The pattern check runs before the explicit length check, so the length messages below
        // only appear for input the pattern already accepts.
        if (!RegexUtils.isPwdCanUser(newPwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(pwdAgain)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        if (newPwd.length() > 16 || newPwd.length() < 6) {
            mView.toast("密码长度不正确");
            return;
        }
        if (pwdAgain.length() > 16 || pwdAgain.length() < 6) {
            mView.toast("密码长度不正确");
            return;
        }
        // The match test comes last, so a mismatch is only reported once both entries are
        // individually valid.
        if (!pwdAgain.equals(newPwd)) {
            mView.toast("两次输入的新密码不一致");
            return;
        }
        // Only hashes are sent, and the confirmation is never posted because it has just been
        // proven equal to the new password.
        RequestBody mRequestBody = PackagePostData.updateCorpPassword(EncryptUtils.encryptMD5ToString(pwd), EncryptUtils.encryptMD5ToString(newPwd));
        RetrofitManager.create(LoginApi.class).updateCorpPassword(mRequestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object result) {
                        // The change has succeeded, so the user goes straight on to the main
                        // screen with no extra data.
                        mView.startAct(MainAct.class, null);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
