/*
 * Loads orders page by page from the hotel API and confirms check-in or check-out for single
 * orders, reporting each result to the view. getOrderList keeps the accumulated orders in list and
 * the next page number in pageIndex. A refresh resets that number to 1, and each successful page
 * moves it forward by one. The two confirm methods check their inputs, post the update and, on
 * success, tell the view which row changed and whether it was a check-in (0) or a check-out (1).
 * Every request is bound to the view's lifecycle through bindAutoDispose.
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
import com.solvivo.chaoshihotel.ui.frgament.contract.AllOrderContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AllOrderPresenter extends BasePresenter<AllOrderContract.View> implements AllOrderContract.Presenter {

    /**
     * Holds every order loaded since the last first-page response; the same list instance is
     * passed to the view on each update.
     */
    List<OrderBean> list = new ArrayList<>();
    /**
     * The page the next request will ask for. It starts at 1 and moves forward only after a page
     * arrives, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;

    public AllOrderPresenter(AllOrderContract.View mView) {
        super(mView);
    }

    @Override
    public void getOrderList(final boolean isRefresh, String orderNoOrName,String status,String checkInOrCheckOut,String guestRoomName,String checkInTimeStart ,String checkInTimeEnd,String productTypeId) {
        // A refresh restarts from page 1; a load-more call reuses the value left by the last
        // successful page.
        if (isRefresh) {
            pageIndex = 1;
        }

        // Sends an empty corp id when the logged-in user has none, along with the fixed page size
        // and the second entry of Constant.OrderStatus. That entry is the only argument that
        // differs from the request built by TodayOrderPresenter.
        RequestBody param = PackagePostData.queryHotelRoomCorpOrderListForApp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), pageIndex, Constant.PAGESIZE, Constant.OrderStatus[1],orderNoOrName,status,checkInOrCheckOut,guestRoomName,checkInTimeStart,checkInTimeEnd,productTypeId);
        RetrofitManager.create(HotelApi.class)
                .queryHotelRoomCorpOrderListForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<OrderParentBean>(mView, true,true) {
                    @Override
                    public void onNext(OrderParentBean orderParentBean) {
                        // pageIndex is read when the response arrives, not when the request was
                        // sent; on page 1 the old orders are dropped instead of appended to.
                        if (pageIndex == 1)
                            list.clear();
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // A full page means more may follow: with a page size of 10, a reply of 10
                        // orders enables load-more and a reply of 7 turns it off.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZE);
                        // On page 1 both the refresh and the load-more indicators are ended, since
                        // either gesture can lead to a first-page load.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // After pages 1 and 2 have loaded, pageIndex is 3, so the next load-more
                        // asks for page 3.
                        pageIndex = pageIndex + 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Passes isRefresh so the view can end whichever indicator the call
                        // started; list and pageIndex stay as they were.
                        mView.upDateError(isRefresh);
                    }
                });
    }

    @Override
    public void setSureOrder(String orderNumber, int position,String realCheckInTime) {

        // A missing order number or check-in time is rejected locally with a toast, and no request
        // is sent.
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
                      // Reports the caller's row position with type 0; the response body is not
                      // read.
                      mView.upDateSure(position,0);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    @Override
    public void setCheckOutOrder(String orderNumber, int position, String realCheckOutTime) {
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
                        // Type 1 marks a check-out for the same row callback that setSureOrder
                        // uses.
                        mView.upDateSure(position,1);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
