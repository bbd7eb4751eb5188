/*
 * Fetches the details of one order by its id and passes the parsed RoomOrderBean to the view's
 * upDate. getInfo wraps the id in a request body, sends it through HotelApi and ties the call to
 * the view's auto-dispose scope.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomOrderDetailsContract;

import okhttp3.RequestBody;

public class RoomOrderDetailsPresenter extends BasePresenter<RoomOrderDetailsContract.View> implements RoomOrderDetailsContract.Presenter {

    public RoomOrderDetailsPresenter(RoomOrderDetailsContract.View view) {
        super(view);
    }


    @Override
    public void getInfo(String id) {

        // The id is not checked; it is packaged as given.
        RequestBody requestBody = PackagePostData.queryOrderDetailInGuestRoom(id);

        RetrofitManager.create(HotelApi.class)
                .queryOrderDetailInGuestRoom(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<RoomOrderBean>(mView, true, true) {
                    @Override
                    public void onNext(RoomOrderBean roomOrderBean) {
                        // The whole bean goes to the view unchanged.
                        mView.upDate(roomOrderBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });


    }
}
