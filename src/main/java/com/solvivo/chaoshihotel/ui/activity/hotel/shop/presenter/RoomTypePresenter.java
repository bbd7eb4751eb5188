/*
 * Loads the current account's room products page by page and keeps every loaded page in one list
 * for the view. pageIndex goes up by one after each successful page, and a first load starts again
 * at page 1 and replaces the list.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.RoomProductBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomTypeContract;
import com.solvivo.chaoshihotel.utils.AccountHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RoomTypePresenter extends BasePresenter<RoomTypeContract.View> implements RoomTypeContract.Presenter {


    public RoomTypePresenter(RoomTypeContract.View mView) {
        super(mView);
    }

    /**
     * All pages loaded so far, in order; the same list is passed to the view on every update.
     */
    List<RoomProductBean> list = new ArrayList<>();

    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;
    @Override
    public void getRoomTypeList(final boolean isFirst) {
        if (isFirst) {
            pageIndex = 1;
        }
        // The page size Constant.PAGESIZE is sent with the request and also used below to decide
        // whether more pages remain.
        RequestBody requestBody = PackagePostData.queryRoomProductListOfWeb(pageIndex, Constant.PAGESIZE,"", AccountHelper.getUser().getCorpId());
        RetrofitManager.create(HotelApi.class).queryRoomProductListOfWeb(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomProductBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<RoomProductBean> dataList) {
                        if (isFirst) {
                            list.clear();
                        }
                        // A page is added to the end of the list, so a repeated load-more request
                        // adds its rows again.
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        // A full page means more may follow; a shorter page, including an empty
                        // one, turns load-more off.
                        mView.hasLoadMore(dataList.getDataList().size() == Constant.PAGESIZE.intValue());
                        // When page 1 arrives, both the pull-to-refresh and the load-more
                        // indicators are ended.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Moved only on success, so a failed page is asked for again on the next
                        // call.
                        pageIndex++;
                    }


                    @Override
                    public void onError(ApiException e) {
                        // pageIndex is left as it is, so the failed page can be tried again.
                        mView.upDateError(isFirst);
                    }
                });
    }
}
