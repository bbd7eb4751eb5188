/*
 * Loads today's orders page by page from the hotel API and confirms check-in or check-out for
 * single orders. getOrderList keeps the accumulated orders in list and the next page number in
 * pageIndex. A refresh resets that number to 1, and each successful page moves it forward by one.
 * The confirm methods check their inputs, post the update and, on success, report the row position
 * with code 0 for a check-in or 1 for a check-out. All requests are bound to the view's lifecycle
 * through bindAutoDispose.
 */
package com.solvivo.chaoshihotel.ui.frgament.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CheckInConfirmBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.OrderBean;
import com.solvivo.chaoshihotel.bean.OrderParentBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.frgament.contract.TodayOrderContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TodayOrderPresenter extends BasePresenter<TodayOrderContract.View> implements TodayOrderContract.Presenter{

    /**
     * Orders loaded since the last first-page response; the same instance is passed to the view on
     * every update.
     */
    List<OrderBean> list = new ArrayList<>();
    /**
     * The next page to request. It changes only on refresh or after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    public TodayOrderPresenter(TodayOrderContract.View mView) {
        super(mView);
    }

    @Override
    public void getOrderList(final boolean isRefresh, String orderNoOrName,String status,String checkInOrCheckOut,String guestRoomName,String checkInTimeStart ,String checkInTimeEnd,String productTypeId) {

        // Only a refresh goes back to page 1; load-more continues from the stored page number.
        if (isRefresh) {
            pageIndex = 1;
        }
        // The corp id falls back to an empty string when the user has none. The first entry of
        // Constant.OrderStatus is what sets this request apart from the all-orders list.
        RequestBody param = PackagePostData.queryHotelRoomCorpOrderListForApp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), pageIndex, Constant.PAGESIZE, Constant.OrderStatus[0],orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
        RetrofitManager.create(HotelApi.class)
                .queryHotelRoomCorpOrderListForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<OrderParentBean>(mView, true,true) {
                    @Override
                    public void onNext(OrderParentBean orderParentBean) {
                        // pageIndex is read here when the response arrives, not when the request
                        // was sent; page 1 clears the old orders before the new ones are added.
                        if (pageIndex == 1)
                            list.clear();
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // If the page size were 10, a reply of 10 orders keeps load-more on and a
                        // reply of 4 turns it off.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZE);
                        // A first page may come from either a refresh or a load-more, so both
                        // indicators are ended.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Moves forward only on success: after page 1 loads, pageIndex becomes 2
                        // for the next load-more.
                        pageIndex = pageIndex + 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // isRefresh tells the view which indicator to stop; the list and page
                        // number are left as they were.
                        mView.upDateError(isRefresh);
                    }
                });

    }

    @Override
    public void setSureOrder(String orderNumber, int position,String realCheckInTime) {

        // Without an order number and a check-in time no request is made; a toast is shown
        // instead.
        if (StringUtils.isEmptyOrNull(orderNumber)||StringUtils.isEmptyOrNull(realCheckInTime)){
            mView.toast("数据错误");
            return;
        }
        RequestBody param = PackagePostData.updateCheckInConfirm(orderNumber,realCheckInTime);

        RetrofitManager.create(HotelApi.class)
                .updateCheckInConfirm(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CheckInConfirmBean>>(mView, true,true) {
                    @Override
                    public void onNext(CommonDataList<CheckInConfirmBean> result) {
                        // Code 0 marks a check-in for the caller's row; the result body is not
                        // read.
                        mView.upDateSure(position,0);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void setCheckOutOrder(String orderNumber, int position,String realCheckOutTime) {

        // The same local check as for check-in applies to the order number and check-out time.
        if (StringUtils.isEmptyOrNull(orderNumber)||StringUtils.isEmptyOrNull(realCheckOutTime)){
            mView.toast("数据错误");
            return;
        }
        RequestBody param = PackagePostData.updateCheckOutConfirm(orderNumber,realCheckOutTime);

        RetrofitManager.create(HotelApi.class)
                .updateCheckOutConfirm(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true,true) {
                    @Override
                    public void onNext(Object result) {
                        // Code 1 marks a check-out for the caller's row.
                        mView.upDateSure(position,1);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
