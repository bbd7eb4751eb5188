/*
 * Pairs a payment Presenter, which takes a request body and an int pay type, with a PayView that
 * is told the outcome through onSuccess or onError.
 */
package com.solvivo.chaoshihotel.comm;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.http.ApiException;

import okhttp3.RequestBody;

public interface IPayContract {
    interface PayView extends BaseView{
        void onSuccess();
        void onError(ApiException ex);
    }

    interface Presenter {
        void pay(RequestBody payCost,int payType);
    }
}
