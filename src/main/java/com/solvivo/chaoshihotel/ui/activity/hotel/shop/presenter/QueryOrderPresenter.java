/*
 * Shows settled bills whose settlement date lies in a given range, with page-based refresh and
 * load-more. The list field accumulates pages across calls, and pageIndex is the next page to
 * request. It is reset by a refresh and advanced only after a successful response.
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
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.QueryOrderContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class QueryOrderPresenter extends BasePresenter<QueryOrderContract.View> implements QueryOrderContract.Presenter {

    public QueryOrderPresenter(QueryOrderContract.View view){
        super(view);
    }

    /**
     * Rows from all loaded pages, cleared only when a refresh response arrives.
     */
    List<BillDetailsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * 分页查询结算日期范围内的账单列表
     */
    @Override
    public void getCateringBillInfoList(boolean isRefresh,String settlementDateStart, String settlementDateEnd) {
        if(isRefresh){
            pageIndex = 1;
        }
        // Page number and Constant.PAGESIZE go in the request body together with the date range,
        // so the server does the slicing.
        RequestBody param = PackagePostData.
                queryBillInfoList(pageIndex,Constant.PAGESIZE,settlementDateStart,settlementDateEnd);

        RetrofitManager.create(HotelApi.class)
                .billInfoList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<BillDetailsBean>(mView,true,true) {
                    @Override
                    public void onNext(BillDetailsBean queryOrderBean) {
                        if(isRefresh){
                            list.clear();
                        }
                        list.addAll(queryOrderBean.getDataList());
                        mView.update(list);
                        // A full page suggests more may follow; any shorter page, including an
                        // empty one, turns load-more off.
                        mView.hasLoadMore(queryOrderBean.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is still the number of the page just received, so 1 means a
                        // first-page response that also ends the pull-to-refresh indicator.
                        if(pageIndex == 1){
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        }else{
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }

}
