/*
 * Loads the company balance-sheet list one page at a time for a view with pull-to-refresh and
 * load-more. Each getBalanceSheetList call builds a request from pageIndex and the filters, then
 * sends it through HotelApi, bound to the view's lifetime. On success the page is merged into a
 * shared list, and both the raw reply and the whole list go to the view. pageIndex and list
 * persist between calls, so a refresh resets paging before its request.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.ArrearsBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ArrearsManageContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ArrearsManagePresenter extends BasePresenter<ArrearsManageContract.View> implements ArrearsManageContract.Presenter {
    /**
     * Holds every row loaded since the last successful refresh, in page order. The view is given
     * this same list object after each page.
     */
    List<ArrearsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public ArrearsManagePresenter(ArrearsManageContract.View view) {
        super(view);
    }

    @Override
    public void getBalanceSheetList(boolean isRefresh, String balanceType, String status, String createTime, String isStatus) {
        if (isRefresh) {
            // Only the next request is reset. The old rows stay until the new first page arrives,
            // so a failed refresh leaves them in place.
            pageIndex = 1;
        }

        RequestBody param = PackagePostData.queryCorpBalanceSheetList(pageIndex, Constant.PAGESIZE, balanceType, status, createTime, isStatus);
        RetrofitManager.create(HotelApi.class)
                .queryCorpBalanceSheetList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ArrearsBean>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // A failure leaves list and pageIndex unchanged and tells the view only
                        // whether a refresh or a load-more failed.
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(ArrearsBean arrearsBean) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(arrearsBean.getDataList());
                        mView.update(arrearsBean, list);
                        // A full page means more may follow. With a page size of 10, a reply of 10
                        // rows keeps load-more on and 7 rows turns it off.
                        mView.hasLoadMore(arrearsBean.getDataList().size() == Constant.PAGESIZE);

                        // The first page ends both indicators, but an empty first page ends only
                        // the refresh.
                        if (pageIndex == 1) {
                            if (arrearsBean.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Advances only after success. A refresh fetches page 1 and moves
                        // pageIndex to 2, so the next load-more asks for page 2.
                        pageIndex++;
                    }
                });
    }
}
