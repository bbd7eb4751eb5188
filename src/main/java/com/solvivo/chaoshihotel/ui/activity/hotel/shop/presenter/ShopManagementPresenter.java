/*
 * Sends one management-analysis request for the caller's period type and time range, and passes
 * the result to the view. Each call sends a new request and keeps no state of its own, so calls do
 * not depend on one another. When a request fails, this code makes no call on the view.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ShopManagementContract;

import okhttp3.RequestBody;

/**
 * Fetches management analysis for a period type and time range.
 */
public class ShopManagementPresenter extends BasePresenter<ShopManagementContract.View> implements ShopManagementContract.Presenter {

    public ShopManagementPresenter(ShopManagementContract.View mView) {
        super(mView);
    }


    @Override
    public void getManagementData(String timeType, String startTime, String endTime) {
        // timeType, startTime and endTime are passed to the request as given, with no checks here.
        RequestBody param = PackagePostData.queryManagementAnalysis(timeType, startTime, endTime);

        // The reply is tied to the view's lifecycle through bindAutoDispose.
        RetrofitManager.create(HotelApi.class).queryManagementAnalysis(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ManagementAnalsisBean>(mView, true, true) {
                    @Override
                    public void onNext(ManagementAnalsisBean managementAnalsisBean) {
                        // The whole analysis result goes to the view as received, unchanged.
                        mView.upDate(managementAnalsisBean);
                    }


                    // Failures leave the view as it is, with no error or completion call from
                    // here.
                    @Override
                    public void onError(ApiException e) {
                    }
                });


    }
}
