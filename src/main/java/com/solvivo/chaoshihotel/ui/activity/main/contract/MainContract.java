/*
 * Declares the main screen's presenter steps: a token check, push id registration, and loading the
 * room product and external platform lists.
 */
package com.solvivo.chaoshihotel.ui.activity.main.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface MainContract {
    interface View extends BaseView{
    }

    interface Presenter {
        void insertPushId();

        void queryTokenValid();

        void getRoomProductList();

        void queryExternalPlatformList();
    }
}
