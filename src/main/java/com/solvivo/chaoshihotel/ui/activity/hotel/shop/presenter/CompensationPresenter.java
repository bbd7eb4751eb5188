/*
 * Loads the company's compensation records page by page, filtered by a compensation time range and
 * an order number. getSateManage builds the request from pageIndex and the filters and sends it
 * through HotelApi, bound to the view's lifetime. On success it appends the page to a list kept
 * across calls and passes both the reply and the full list to the view. Refresh and load-more
 * share pageIndex, so a refresh resets it before its request.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CompensationBean;
import com.solvivo.chaoshihotel.bean.CompensationChildBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.CompensationContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CompensationPresenter extends BasePresenter<CompensationContract.View> implements CompensationContract.Presenter {
    /**
     * Holds the rows loaded since the last successful refresh. The view receives this same list
     * object each time.
     */
    List<CompensationChildBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public CompensationPresenter(CompensationContract.View view) {
        super(view);
    }

    @Override
    public void getSateManage(boolean isRefresh, String compensateStartTime, String compensateEndTime, String orderNo) {
        if (isRefresh) {
            pageIndex = 1;
        }

        // A null or empty company id is sent as an empty string rather than passed through.
        RequestBody param = PackagePostData.compensateManage(pageIndex, Constant.PAGESIZE, StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), compensateStartTime, compensateEndTime, orderNo);
        RetrofitManager.create(HotelApi.class)
                .compensateManage(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CompensationBean>(mView, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        // A failure leaves list and pageIndex unchanged and tells the view whether
                        // a refresh or a load-more failed.
                        mView.upDateError(isRefresh);
                    }

                    @Override
                    public void onNext(CompensationBean compensationBean) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(compensationBean.getDataList());
                        mView.update(compensationBean, list);
                        // A full page keeps load-more on. For example, 10 rows with a page size of
                        // 10 keeps it, while 4 rows turns it off.
                        mView.hasLoadMore(compensationBean.getDataList().size() == Constant.PAGESIZE);

                        // An empty first page ends only the refresh; a non-empty one ends both
                        // indicators.
                        if (pageIndex == 1) {
                            if (compensationBean.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // After page 1 arrives pageIndex is 2, which the next load-more requests.
                        pageIndex++;
                    }
                });
    }
}
