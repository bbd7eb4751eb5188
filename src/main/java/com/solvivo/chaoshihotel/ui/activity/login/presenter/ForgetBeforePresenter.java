/*
 * Looks up an account before the forgot-password flow begins. A non-empty account name is posted
 * together with a fixed login type. On success, the phone number from the response goes to the
 * view, paired with the account string exactly as the user typed it. The subscription is tied to
 * the view's lifecycle, so the callback does not run after that lifecycle ends.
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
import com.solvivo.chaoshihotel.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class ForgetBeforePresenter extends BasePresenter<ForgetBeforeContract.View> implements ForgetBeforeContract.Presenter {

    public ForgetBeforePresenter(ForgetBeforeContract.View view) {
        super(view);
    }


    @Override
    public void toCheckAccount(String account) {
        // This check stops a blank account from ever reaching the network, so the lookup never
        // runs with empty input.
        if (StringUtils.isEmptyOrNull(account)) {
            mView.toast("请输入账号");
            return;
        }
        // The same login type index is used by the login and reset requests, so all three flows
        // identify the account in the same way.
        RequestBody mRequestBody = PackagePostData.queryCheckCorpUserName(account, Constant.LoginType[1]);
        RetrofitManager.create(LoginApi.class).queryCheckCorpUserName(mRequestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.<ChangePwdBean>bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean result) {
                        // The account passed back is the caller's argument, captured by the
                        // observer, not a value from the response.
                        mView.successForgetBefore(result.getPhone(), account);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
