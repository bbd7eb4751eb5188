/*
 * Drives the detail screen of a single external order. getDetails fetches the order by number and
 * pushes the bean to the view. setSureOrder and setCheckOutOrder send check-in or check-out
 * confirmations and report success to the view as type 0 or 1. Each call builds a body with
 * PackagePostData, sends it through HotelApi and binds the subscription with the view's
 * bindAutoDispose; failures call nothing on the view here.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CheckInConfirmBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.ExternalOrderDetailsBean;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;
import com.solvivo.chaoshihotel.bean.OrderDishBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.ExternalOrderDetailsContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

public class ExternalOrderDetailsPresenter extends BasePresenter<ExternalOrderDetailsContract.View>
        implements ExternalOrderDetailsContract.Presenter {

    private OrderDetailsBean orderDetailsBeans;
    private OrderDishBean dishBeans;


    public ExternalOrderDetailsPresenter(ExternalOrderDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetails(final String orderNo) {

        // orderNo is not checked before sending, so an empty number still produces a request.
        RequestBody body = PackagePostData.queryExternalOrderDetail(orderNo);
        RetrofitManager.create(HotelApi.class).queryExternalOrderDetail(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ExternalOrderDetailsBean>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(ExternalOrderDetailsBean bean) {
                        mView.upDateDetails(bean);
                    }
                });


    }

    @Override
    public void setSureOrder(final String orderNumber,  String realCheckInTime) {

        // Only the order number is required; realCheckInTime may be empty or null and is passed on
        // unchanged, whereas the list presenter also rejects an empty time.
        if (StringUtils.isEmptyOrNull(orderNumber)){
            mView.toast("数据错误");
            return;
        }

        RequestBody body = PackagePostData.updateCheckInConfirm(orderNumber,realCheckInTime);
        RetrofitManager.create(HotelApi.class)
                .updateCheckInConfirm(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CheckInConfirmBean>>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CommonDataList<CheckInConfirmBean> result) {
                        // The response content is not read; type 0 tells the view a check-in was
                        // confirmed.
                        mView.upDateSure(0);
                    }
                });

    }

    @Override
    public void setCheckOutOrder(String orderNumber, String realCheckOutTime) {
        // Same guard as check-in: an empty or null order number shows a toast and sends nothing,
        // while the check-out time is not checked.
        if (StringUtils.isEmptyOrNull(orderNumber)){
            mView.toast("数据错误");
            return;
        }

        RequestBody body = PackagePostData.updateCheckOutConfirm(orderNumber,realCheckOutTime);
        RetrofitManager.create(HotelApi.class)
                .updateCheckOutConfirm(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object result) {
                        // Type 1 marks a confirmed check-out, so the view can tell the two results
                        // apart through one callback.
                        mView.upDateSure(1);
                    }
                });

    }
}
