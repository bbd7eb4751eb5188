/*
 * Drives the account screen. It opens the phone and password screens with the current phone
 * number, opens web pages for the about, agreement and privacy text, loads the account details and
 * performs logout. Logout is a server call first, and AccountHelper.logout runs only after that
 * call succeeds. The callback of AccountHelper.logout shows a toast and posts a LoginOutEvent on
 * the default EventBus. getShopInfo ends the view's refresh on success and on failure alike.
 */
package com.solvivo.chaoshihotel.ui.frgament.presenter;

import android.widget.TextView;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.event.LoginOutEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.HttpResult;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.mine.ChangePhoneAct;
import com.solvivo.chaoshihotel.ui.activity.mine.ChangePwdAct;
import com.solvivo.chaoshihotel.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshihotel.ui.frgament.contract.MineContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.ToastUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    public MinePresenter(MineContract.View mView) {
        super(mView);
    }


    @Override
    public void toChangePhone(String phone) {
        // The phone number is passed as the activity's string extra; the password screen receives
        // it the same way.
        mView.startActString(ChangePhoneAct.class, phone);
    }

    @Override
    public void toChangePwd(String phone) {
        mView.startActString(ChangePwdAct.class, phone);
    }

    @Override
    public void toSetVoice() {

    }

    @Override
    public void toAbout() {
        // Opens the shared web view activity with a fixed page address as its string extra; the
        // agreement and privacy entries follow the same pattern with their own addresses.
        mView.startActString(CommonWebViewActivity.class, "https://web.example/app-xcx-h5/#/aboutOfBusiness/?type=room");
    }

    @Override
    public void toAgreement() {
        mView.startActString(CommonWebViewActivity.class, "https://web.example/app-xcx-h5/#/registerOfBusiness/?type=room");
    }

    @Override
    public void toPrivacy() {
        mView.startActString(CommonWebViewActivity.class, "https://web.example/app-xcx-h5/#/agreementOfBusiness/?type=room");
    }

    @Override
    public void toLoginOut(final TextView tvLogout) {
        // The server is told about the logout before AccountHelper.logout runs, so a failed
        // request never reaches the local logout step.
        RequestBody body = PackagePostData.updateLogOutForApp();
        RetrofitManager
                .create(LoginApi.class)
                .updateLogOutForApp(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<HttpResult>(mView, false, true) {
                    @Override
                    public void onNext(HttpResult result) {
                        // The Runnable is handed to AccountHelper.logout, so the toast and event
                        // below happen only if that helper runs it.
                        AccountHelper.logout(tvLogout, new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("退出成功");
                                // Posting LoginOutEvent lets any EventBus subscriber react to the
                                // logout without this presenter referring to them.
                                EventBus.getDefault().post(new LoginOutEvent());
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Leaves the error to ApiObserver's default handling; the local logout is
                        // skipped.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getShopInfo() {
        RequestBody param = PackagePostData.queryCorpDetail();
        RetrofitManager.create(LoginApi.class)
                .queryAccountInfo(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<LoginBean>(mView, true, true) {
                    @Override
                    public void onNext(LoginBean shopDetailsBean) {
                        // The reply is parsed as a LoginBean and passed to the view as is.
                        mView.upDateShopInfo(shopDetailsBean);
                        mView.refreshComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The refresh is ended on failure too, so the pull-to-refresh indicator
                        // does not stay visible after a failed load.
                        mView.refreshComplete();
                    }
                });
    }
}
