package com.solvivo.chaoshihotel.ui.frgament.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ShopContract {

    interface View extends BaseView {
    }

    /**
     * Navigation only: each call starts one activity and sends no extras.
     */
    interface Presenter {

        void toDish();

        void toTable();

        void toHotelPackage();

        void toPrint();

        void toShopInfo();

        void toBill();

        void toCheck();

        void toComment();

        void toArrears();

        void toCompensation();

        void toManagement();


    }
}
