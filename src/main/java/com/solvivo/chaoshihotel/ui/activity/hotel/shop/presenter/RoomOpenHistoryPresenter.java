/*
 * Shows the check-in records of one guest room. getList makes a single request for that room, and
 * each response replaces the list and reports that no more pages exist.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.OpenHistoryBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOpenHistoryContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class RoomOpenHistoryPresenter extends BasePresenter<RoomOpenHistoryContract.View> implements RoomOpenHistoryContract.Presenter {

    public RoomOpenHistoryPresenter(RoomOpenHistoryContract.View view){
        super(view);
    }

    /**
     * Kept as a field so the view receives the same list instance after each reload.
     */
    List<OpenHistoryBean> list = new ArrayList<OpenHistoryBean>();

    /**
     * Single request with no paging: the whole record list for the room arrives at once.
     */
    @Override
    public void getList(String guestRoomId) {
        RequestBody param = PackagePostData.queryCheckInRecord(guestRoomId);

        RetrofitManager.create(HotelApi.class)
                .queryCheckInRecord(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<OpenHistoryBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<OpenHistoryBean> dataList) {
                        // Clearing first makes a repeated call replace the records instead of
                        // duplicating them.
                        list.clear();
                        list.addAll(dataList.getDataList());
                        mView.update(list);
                        // Load-more is always off, and both indicators are closed because this one
                        // response serves as both refresh and final page.
                        mView.hasLoadMore(false);
                        mView.refreshComplete();
                        mView.loadMoreComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(false);
                    }
                });
    }

}
