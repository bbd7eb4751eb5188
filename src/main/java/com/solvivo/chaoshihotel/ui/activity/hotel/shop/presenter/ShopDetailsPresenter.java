/*
 * Fetches the shop's details and passes them to the view. The request carries no arguments from
 * the caller, and both success and failure end the view's refresh, so the refresh indicator never
 * stays on after a reply.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.presenter;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.BasePresenter;
import com.solvivo.chaoshihotel.bean.ShopDetailsBean;
import com.solvivo.chaoshihotel.http.ApiException;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.rx.ApiObserver;
import com.solvivo.chaoshihotel.rx.RxUtils;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract.ShopDetailsContract;

import okhttp3.RequestBody;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter{

    public ShopDetailsPresenter(ShopDetailsContract.View mView) {
        super(mView);
    }

    @Override
    public void getShopInfo() {
        // Nothing from the caller goes into this request.
        RequestBody param = PackagePostData.queryCorpDetail();

        RetrofitManager.create(HotelApi.class).queryCorpDetail(param)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<ShopDetailsBean>(mView, true, true) {
                        @Override
                        public void onNext(ShopDetailsBean shopDetailsBean) {
                            // The details reach the view before the refresh is ended.
                            mView.upDateShopInfo(shopDetailsBean);
                            mView.refreshComplete();
                        }


                        @Override
                        public void onError(ApiException e) {
                            // On failure the view keeps its current details; only the refresh is
                            // ended.
                            mView.refreshComplete();
                        }

                    });


    }
}
