/*
 * Checks the stored login token with the server and, while it is accepted, starts three further
 * requests that register the push client id and refill two shared lists held in Constant.
 * queryTokenValid is the entry point: with no token, or a server reply of "0", it opens LoginAct
 * and finishes the current view, so within this class the other requests start only after the
 * token has passed. Every request is built by PackagePostData, sent through RetrofitManager,
 * wrapped by the same RxUtils transformer and tied to the view's auto-dispose binding. Each
 * observer is created with two false flags and has an empty onError, so a failed call leaves the
 * shared state unchanged.
 */
package com.solvivo.chaoshihotel.ui.activity.main.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.PlatformBean;
import com.solvivo.chaoshihotel.bean.QueryTokenValidBean;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.HttpResult;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.main.contract.MainContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.SPUtils;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View mView) {
        super(mView);
    }

    @Override
    public void insertPushId() {
        // The id comes from the "_preferences_init" preferences under "clientId" and is sent as
        // read, with no check for a missing value.
        String pushId = SPUtils.getInstance("_preferences_init").getString("clientId");
        RequestBody params = PackagePostData.insertPushId(pushId);
        RetrofitManager.create(LoginApi.class).insertPushId(params)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<HttpResult>(mView, false,false) {
                    @Override
                    public void onNext(HttpResult result) {
                    }
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void queryTokenValid() {
        // With no stored token nothing is requested: the login screen opens, as for an invalid one.
        if(AccountHelper.getToken()==null){
            mView.startAct(LoginAct.class,null);
            mView.finishAct();
        }else{
            RequestBody bodyParams = PackagePostData.queryTokenValid(AccountHelper.getToken());
            RetrofitManager.create(LoginApi.class).queryTokenValid(bodyParams)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<QueryTokenValidBean>(mView, false,false) {
                        @Override
                        public void onNext(QueryTokenValidBean result) {
                            // "0" means the token is no longer valid
                            if("0".equals(result.getToken())){
                                // Unlike the no-token branch above, this path clears the cached
                                // user data before switching to login.
                                AccountHelper.clearUserCache();
                                mView.startAct(LoginAct.class,null);
                                mView.finishAct();
                            }else{
                                // Any token value other than "0" counts as valid; these three
                                // requests do not depend on each other's results, so they may
                                // finish in any order.
                                insertPushId();
                                getRoomProductList();
                                queryExternalPlatformList();
                            }
                        }
                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }

    @Override
    public void getRoomProductList() {
        // Reads the corp id from the cached user, so a logged-in user must be present; in this
        // class it runs only after the token check succeeds.
        RequestBody bodyParams = PackagePostData.queryRoomProductListOfApp(AccountHelper.getUser().getCorpId());
        RetrofitManager.create(HotelApi.class).queryRoomProductListOfApp(bodyParams)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomProductBean>>(mView, false,false) {
                    @Override
                    public void onNext(CommonDataList<RoomProductBean> result) {
                        // Clearing first makes each reply replace the shared list instead of
                        // appending to it; an empty dataList leaves it empty.
                        Constant.roomProductBeanList.clear();
                        if(result.getDataList().size()>0){
                            Constant.roomProductBeanList.addAll(result.getDataList());
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void queryExternalPlatformList() {
        RequestBody bodyParams = PackagePostData.queryExternalPlatformLevelList(AccountHelper.getUser().getCorpId());
        RetrofitManager.create(LoginApi.class).queryExternalPlatformList(bodyParams)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<PlatformBean>>(mView, false,false) {
                    @Override
                    public void onNext(CommonDataList<PlatformBean> result) {
                        // Same replace-not-append update as the room product list, applied to the
                        // shared platform list.
                        Constant.platformBeans.clear();
                        if(result.getDataList().size()>0){
                            Constant.platformBeans.addAll(result.getDataList());
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
