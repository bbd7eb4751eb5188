/*
 * Drives a bill list screen. It loads bills page by page, filtered by date range and status,
 * confirms a single bill, and checks the company's balance sheet before the view acts on a bill.
 * getBillList keeps the loaded rows and the page number across calls, with a refresh resetting
 * both. The other two methods carry the list position, and the bill id, through to the view's
 * success callback so the view can tell which row to update. All three requests are bound to the
 * view's lifetime through bindAutoDispose.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.BillBean;
import com.solvivo.chaoshihotel.bean.CheckBalanceSheetBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BillContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillPresenter extends BasePresenter<BillContract.View> implements BillContract.Presenter {

    /**
     * Holds all bills loaded since the last successful refresh, handed to the view whole after
     * every page.
     */
    List<BillBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public BillPresenter(BillContract.View view) {
        super(view);
    }

    @Override
    public void getBillList(boolean isRefresh, String billDateStart, String billDateEnd, String status) {
        if (isRefresh) {
            // Only a refresh resets paging. A load-more uses the page number left by the previous
            // success.
            pageIndex = 1;
        }

        RequestBody param = PackagePostData.queryBillList(pageIndex, Constant.PAGESIZE,billDateStart,billDateEnd,status);
        RetrofitManager.create(HotelApi.class)
                .queryBillList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<BillBean>>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // A failure leaves list and pageIndex as they were and reports only
                        // whether the request was a refresh.
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(CommonDataList<BillBean> dataList) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        // Load-more stays enabled only for a full page. A reply with fewer rows
                        // than Constant.PAGESIZE, say 6 of 10, turns it off.
                        mView.hasLoadMore(dataList.getDataList().size() == Constant.PAGESIZE);
                        // Here an empty first page still ends both refresh and load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Increments only on success, so a failed load-more asks for the same page
                        // again next time.
                        pageIndex++;
                    }
                });
    }

    @Override
    public void getConfirmBill(int position, String billId) {
        // Only the bill id goes into the request. position is kept by the anonymous observer and
        // returned to the view on success.
        RequestBody param = PackagePostData.updateConfirmBill(billId);
        RetrofitManager.create(HotelApi.class)
                .updateConfirmBill(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    // On failure nothing is passed to the view from here.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        mView.ConfirmBillSuccess(position);
                    }
                });
    }

    @Override
    public void getBalanceSheet(int position, String billId) {

        // The request carries only the current user's company id from AccountHelper. billId is not
        // sent but is handed back to the view along with position and the reply's content.
        RequestBody param = PackagePostData.checkBalanceSheet(AccountHelper.getUser().getCorpId());
        // Sent through LoginApi, not HotelApi like the other calls in this class.
        RetrofitManager.create(LoginApi.class)
                .checkBalanceSheet(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CheckBalanceSheetBean>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(CheckBalanceSheetBean checkBalanceSheetBean) {
                        mView.upDateBalanceSheet(checkBalanceSheetBean.getContent(),position,billId);
                    }
                });
    }


}
