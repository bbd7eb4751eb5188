/*
 * Handles the cancel-order screen for external orders. getCancelInfo fetches the selectable cancel
 * reasons and passes them to the view, and toSubmitInfo sends the chosen reason for an order
 * number. Both requests build a body with PackagePostData, call HotelApi and bind the subscription
 * through the view's bindAutoDispose. On a successful cancel, the event goes out on the default
 * EventBus before the screen closes, so other screens can react.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.event.ExternalOrderCancelEvent;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.CancelOrderContract;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderPresenter extends BasePresenter<CancelOrderContract.View> implements CancelOrderContract.Presenter {

    public CancelOrderPresenter(CancelOrderContract.View view) {
        super(view);
    }

    @Override
    public void toSubmitInfo(final String orderNumber, String reason) {
        // The order number and reason are packed into one body, and neither is checked for
        // emptiness here, unlike the check-in and check-out calls in the other presenters.
        RequestBody body = PackagePostData.cancelExternalOrder(orderNumber, reason);
        RetrofitManager.create(HotelApi.class).cancelExternalOrder(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object result) {

                        // The event carries the cancelled order number and is posted before the
                        // toast and finishAct, so listeners are told even though this screen then
                        // closes.
                        EventBus.getDefault().post(new ExternalOrderCancelEvent(orderNumber));
                        mView.toast("取消订单成功");
                        mView.finishAct();
                    }
                });
    }

    @Override
    public void getCancelInfo() {
        RequestBody body = PackagePostData.cancelReasonList();
        RetrofitManager.create(HotelApi.class).cancelReasonList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CancelReasonBean>>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CommonDataList<CancelReasonBean> cancelReasonBeanCommonDataList) {

                        // The reply's data list goes straight to the view; an error produces no
                        // view call here.
                        mView.upDateList(cancelReasonBeanCommonDataList.getDataList());
                    }
                });
    }

}
