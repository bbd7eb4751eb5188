/*
 * Pages through the entries of one bill, chosen by billId, for a view with refresh and load-more.
 * getDetailsList posts pageIndex, Constant.PAGESIZE and the bill id through HotelApi. Each
 * successful page is appended to a list kept across calls and passed to the view together with the
 * reply. The presenter does not store billId, and load-more pages are appended to whatever was
 * loaded before, so a caller that changes billId should refresh first.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.BillDetailsContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillDetialsPresenter extends BasePresenter<BillDetailsContract.View> implements BillDetailsContract.Presenter {

    /**
     * Holds the rows accumulated since the last successful refresh. It is cleared only in onNext.
     */
    List<BillDetailsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public BillDetialsPresenter(BillDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetailsList(boolean isRefresh,String billId) {
        if (isRefresh) {
            // Resets the page for this request only. pageIndex moves on in onNext after a reply
            // arrives.
            pageIndex = 1;
        }

        RequestBody param = PackagePostData.queryBillInfoList(pageIndex, Constant.PAGESIZE,billId);
        RetrofitManager.create(HotelApi.class)
                .queryBillInfoList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<BillDetailsBean>(mView, true, true) {
                    // A failure changes neither list nor pageIndex. It only ends the refresh or
                    // load-more that asked for the page.
                    @Override
                    public void onError(ApiException e) {
                        if (isRefresh) mView.refreshComplete();
                        else mView.loadMoreComplete();
                    }

                    @Override
                    public void onNext(BillDetailsBean billDatailsBean) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(billDatailsBean.getDataList());
                        mView.update(billDatailsBean,list);
                        // Load-more stays on only when the page came back full, for example 10
                        // rows with a page size of 10.
                        mView.hasLoadMore(billDatailsBean.getDataList().size() == Constant.PAGESIZE);
                        // A first page always ends the refresh. When it also has rows, the
                        // load-more indicator is ended too.
                        if (pageIndex == 1) {
                            if (billDatailsBean.getDataList().size()!=0) {

                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // The next call fetches the following page: after page 1 succeeds, a
                        // load-more sends pageIndex 2.
                        pageIndex++;
                    }
                });
    }
}
