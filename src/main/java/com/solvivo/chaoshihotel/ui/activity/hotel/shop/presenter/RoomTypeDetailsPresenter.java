/*
 * Fetches the details of one room product by its id and passes them to the view. Both success and
 * failure end the view's refresh, so its refresh indicator stops whatever the result.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.RoomProductDetailsBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.RoomTypeDetailsContract;

import okhttp3.RequestBody;

public class RoomTypeDetailsPresenter extends BasePresenter<RoomTypeDetailsContract.View> implements RoomTypeDetailsContract.Presenter{

    public RoomTypeDetailsPresenter(RoomTypeDetailsContract.View mView) {
        super(mView);
    }

    @Override
    public void getRoomInfo(String productId) {
        // The product id goes into the request as given, with no check here.
        RequestBody param = PackagePostData.queryRoomProduct(productId);


        RetrofitManager.create(HotelApi.class).queryRoomProduct(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<RoomProductDetailsBean>(mView, true, true) {
                    @Override
                    public void onNext(RoomProductDetailsBean roomProductDetailsBean) {
                        mView.upDateShopInfo(roomProductDetailsBean);
                        // Called after the data is shown, so the refresh ends on a screen that is
                        // already filled.
                        mView.refreshComplete();
                    }


                    @Override
                    public void onError(ApiException e) {
                        // On failure the view keeps what it already showed; only the refresh is
                        // ended.
                        mView.refreshComplete();
                    }

                });
    }
}
