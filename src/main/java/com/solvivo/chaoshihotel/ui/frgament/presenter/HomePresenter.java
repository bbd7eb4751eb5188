/*
 * Serves the home screen. Two methods open the message and external order activities, and two load
 * the unread message count and today's data overview from the hotel API. Each load is independent,
 * is bound to the view's lifecycle and reports failure through the same upDateError callback.
 * Neither load keeps state in the presenter, so they can run in any order or be repeated.
 */
package com.solvivo.chaoshihotel.ui.frgament.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.MessageNumberBean;
import com.solvivo.chaoshihotel.bean.TodayDataBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.ExternalOrderAct;
import com.solvivo.chaoshihotel.ui.activity.message.MessageAct;
import com.solvivo.chaoshihotel.ui.frgament.contract.HomeContract;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View mView) {
        super(mView);
    }


    @Override
    public void toMessage() {
        // A null extra opens the message activity without arguments.
        mView.startAct(MessageAct.class, null);
    }

    @Override
    public void toOutOrder() {
        mView.startAct(ExternalOrderAct.class, null);
    }

    @Override
    public void getMessageCount() {

        // The request body is built with no parameters from this presenter.
        RequestBody param = PackagePostData.queryMessageRemindForApp();
        RetrofitManager.create(HotelApi.class)
                .queryMessageRemindForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<MessageNumberBean>(mView, true, true) {
                    @Override
                    public void onNext(MessageNumberBean result) {
                        // The parsed count object goes to the view unchanged; how it is shown is
                        // left to the view.
                        mView.upDateMessage(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError();
                    }
                });
    }

    @Override
    public void getTodayData() {
        RequestBody param = PackagePostData.queryHotelDataOverview();
        RetrofitManager.create(HotelApi.class)
                .queryHotelDataOverview(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<TodayDataBean>(mView, true, true) {
                    @Override
                    public void onNext(TodayDataBean todayDataBean) {
                        // The overview bean is forwarded as received; a failure goes through the
                        // same upDateError as the message count.
                        mView.upTodayData(todayDataBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError();
                    }
                });
    }

}
