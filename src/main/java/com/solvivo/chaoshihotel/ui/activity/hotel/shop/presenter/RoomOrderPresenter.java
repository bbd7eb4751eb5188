/*
 * Loads a room's orders page by page, filtered by room, time range and status, and keeps the rows
 * gathered so far in one list. The view gets that list after each page. A refresh resets paging to
 * page 1 and clears the list when the reply arrives; a load-more keeps appending. pageIndex
 * advances only on success, so a failed page is asked for again on the next call.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOrderContract;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class RoomOrderPresenter extends BasePresenter<RoomOrderContract.View> implements RoomOrderContract.Presenter {

    /**
     * Holds every page fetched since the last refresh. The same list instance goes to update on
     * each reply.
     */
    ArrayList<RoomOrderBean> list = new ArrayList<>();
    private int pageIndex = 1;


    public RoomOrderPresenter(RoomOrderContract.View view) {
        super(view);
    }


    @Override
    public void getList(boolean isRefresh, String guestRoomId, String timeStart, String timeEnd, String status) {

        if (isRefresh) {
            // Only the counter resets here. The old rows stay until the refresh reply clears them.
            pageIndex = 1;
        }

        RequestBody requestBody = PackagePostData.queryOrderListInGuestRoom(pageIndex,Constant.PAGESIZE,guestRoomId,timeStart,timeEnd,status);

        RetrofitManager.create(HotelApi.class)
                .queryOrderListInGuestRoom(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<RoomOrderBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<RoomOrderBean> dataList) {

                        if (isRefresh) {
                            list.clear();
                        }

                        list.addAll(dataList.getDataList());
                        mView.update(list);

                        // A full page means more rows may follow. If PAGESIZE were 10, a reply of
                        // 10 rows keeps load-more on and a reply of 7 turns it off.
                        mView.hasLoadMore(dataList.getDataList().size() == Constant.PAGESIZE);

                        // On the first page both the refresh and load-more indicators stop; later
                        // pages stop only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // isRefresh tells the view which kind of load failed; pageIndex stays
                        // where it was.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
