/*
 * Loads the external-order list page by page and confirms check-in or check-out for single rows.
 * getOrderList keeps a running list and a page counter. A refresh restarts at page 1, each success
 * appends rows and advances the counter, and the page size decides whether more can be loaded.
 * getRoomProductList and queryExternalPlatformList refill static lists on Constant. The confirm
 * calls report back with the row position and a type code.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CheckInConfirmBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.ExternalOrderBean;
import com.solvivo.chaoshihotel.bean.PlatformBean;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.contract.ExternalOrderContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ExternalOrderPresenter extends BasePresenter<ExternalOrderContract.View> implements ExternalOrderContract.Presenter {

    /**
     * Holds every page fetched since the last refresh; the same list instance is passed to the
     * view on each update.
     */
    List<ExternalOrderBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it only advances after a successful reply, so a failed
     * load asks for the same page again.
     */
    private int pageIndex = 1;

    public ExternalOrderPresenter(ExternalOrderContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(final boolean isRefresh, String hotelOrderNo, String
            productTypeId, String hotelOrderStatus, String checkInTimeStart, String
                                     checkInTimeEnd, String orderPlatform) {
        if (isRefresh) {
            // A refresh rewinds to page 1 but keeps the old rows until the new page arrives, so
            // the view still shows them during the request.
            pageIndex = 1;
        }
        // A null or empty corp id is sent as an empty string instead.
        String corpId = StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId();
        RequestBody body = PackagePostData.queryHotelExternalOrderListForAPP(corpId,pageIndex, Constant.PAGESIZE,hotelOrderNo, productTypeId, hotelOrderStatus, checkInTimeStart, checkInTimeEnd, orderPlatform);
        RetrofitManager.create(HotelApi.class).queryHotelExternalOrderListForAPP(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<ExternalOrderBean>>(mView,true,true) {
                    @Override
                    public void onError(ApiException e) {
                        // Passes isRefresh so the view can tell whether a refresh or a load-more
                        // failed; pageIndex and the list stay as they were.
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(CommonDataList<ExternalOrderBean> result) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(result.getDataList());
                        mView.update(list);

                        // A page as long as Constant.PAGESIZE means more may follow, and a shorter
                        // one ends paging. A last page that is exactly full still reports more; if
                        // the next request then comes back empty, that reply turns it off.
                        mView.hasLoadMore(result.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is still the page just loaded: page 1 stops both the refresh
                        // and load-more indicators, and later pages stop only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Incremented last, so the branch above sees the requested page; after
                        // page 1 succeeds, the next call asks for page 2.
                        pageIndex++;


                    }
                });

    }


    @Override
    public void getRoomProductList() {

        RequestBody bodyParams = PackagePostData.queryRoomProductListOfApp(AccountHelper.getUser().getCorpId());
        RetrofitManager.create(HotelApi.class).queryRoomProductListOfApp(bodyParams)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomProductBean>>(mView,false,false) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CommonDataList<RoomProductBean> result) {

                        // The shared list is cleared even when the reply is empty, so after each
                        // success it matches the latest response.
                        Constant.roomProductBeanList.clear();
                        if (result.getDataList().size()>0){
                            Constant.roomProductBeanList.addAll(result.getDataList());
                        }

                    }
                });
    }


    @Override
    public void queryExternalPlatformList() {

        RequestBody bodyParams = PackagePostData.queryExternalPlatformLevelList(AccountHelper.getUser().getCorpId());
        RetrofitManager.create(LoginApi.class).queryExternalPlatformList(bodyParams)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<PlatformBean>>(mView,false,false) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CommonDataList<PlatformBean> result) {
                        // The same replace-on-success step for Constant.platformBeans; this
                        // request goes through LoginApi rather than HotelApi.
                        Constant.platformBeans.clear();
                        if (result.getDataList().size()>0){
                            Constant.platformBeans.addAll(result.getDataList());
                        }

                    }
                });
    }

    @Override
    public void setSureOrder(final String orderNumber, final int position, String realCheckInTime) {

        // Both the order number and the check-in time must be present; otherwise a toast is shown
        // and no request is made.
        if (StringUtils.isEmptyOrNull(orderNumber) || StringUtils.isEmptyOrNull(realCheckInTime)){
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
                        // position is the row the user acted on; type 0 means check-in was
                        // confirmed.
                        mView.upDateSure(position,0);
                    }
                });

    }

    @Override
    public void setCheckOutOrder(String orderNumber, final int position, String realCheckOutTime) {
        // Same guard as check-in, requiring the check-out time as well.
        if (StringUtils.isEmptyOrNull(orderNumber) || StringUtils.isEmptyOrNull(realCheckOutTime)){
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
                        mView.upDateSure(position,1);
                    }
                });
    }
}
