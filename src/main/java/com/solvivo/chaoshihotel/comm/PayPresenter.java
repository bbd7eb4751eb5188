/*
 * Implements the payment presenter contract on top of BasePresenter, which receives the PayView.
 * The Context given at construction is kept in mContext for the presenter's lifetime.
 */
package com.solvivo.chaoshihotel.comm;

import android.content.Context;

import com.solvivo.chaoshihotel.base.BasePresenter;

import okhttp3.RequestBody;

public class PayPresenter extends BasePresenter<IPayContract.PayView> implements IPayContract.Presenter {

    private Context mContext;

    public PayPresenter(IPayContract.PayView view, Context context) {
        super(view);
        this.mContext = context;
    }

    @Override
    public void pay(RequestBody payCost,int payType) {
    }

    public void startWXPay(String appId, String partnerid,String prepayid,String noncestr,String timestamp,String sign){


    }

    public void startAliPay(final String orderInfo){

    }

}
