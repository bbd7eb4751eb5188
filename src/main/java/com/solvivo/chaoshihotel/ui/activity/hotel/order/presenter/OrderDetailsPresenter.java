/*
 * Backs the detail screen of an order. It fetches the order and pushes it to the view. It also
 * sends check-in and check-out confirmations, which report back as type 0 or 1. Finally, it sends
 * updateNewOrderMessage for a message id and then announces the change on the default EventBus.
 * Every request follows one chain: build a body with PackagePostData, call HotelApi, apply
 * RxUtils.apiChildTransformer and bind through the view's bindAutoDispose.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CheckInConfirmBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;
import com.solvivo.chaoshihotel.bean.OrderDishBean;
import com.solvivo.chaoshihotel.event.MessageEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.OrderDetailsContract;
import com.solvivo.chaoshihotel.utils.StringUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View>
        implements OrderDetailsContract.Presenter {

    private OrderDetailsBean orderDetailsBeans;
    private OrderDishBean dishBeans;


    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetails(final String orderNo) {

        // Uses the queryOrderDetail endpoint; the external detail screen runs the same flow
        // against queryExternalOrderDetail.
        RequestBody body = PackagePostData.queryOrderDetail(orderNo);
        RetrofitManager.create(HotelApi.class).queryOrderDetail(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<OrderDetailsBean>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        // The bean goes to the view unchanged; an error produces no view call
                        // here.
                        mView.upDateDetails(bean);
                    }
                });


    }

    @Override
    public void setSureOrder(final String orderNumber,  String realCheckInTime) {

        // Only the order number is checked; an empty or null check-in time is still sent.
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
                        // The reply body is ignored; 0 tells the view the check-in went through.
                        mView.upDateSure(0);
                    }
                });

    }

    @Override
    public void setCheckOutOrder(String orderNumber, String realCheckOutTime) {
        // An empty or null order number shows a toast and sends nothing; the check-out time is not
        // validated.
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
                        // 1 marks a check-out, so one view callback serves both confirmations.
                        mView.upDateSure(1);
                    }
                });

    }

    @Override
    public void setMessageType(final String messageId, final int positon) {

        // The first argument is sent as the message id, with no empty check before the request.
        RequestBody body = PackagePostData.updateNewOrderMessage(messageId);
        RetrofitManager.create(HotelApi.class)
                .updateNewOrderMessage(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,false) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object result) {

                        // The event carries both the message id and the list position, so a
                        // subscriber can locate the entry that changed. It is posted only after
                        // the server call succeeds.
                        EventBus.getDefault().post(new MessageEvent(messageId,positon));
                    }
                });

    }
}
