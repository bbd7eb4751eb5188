/*
 * Pairs a shop menu view that adds no callbacks beyond BaseView with a presenter that has one
 * method per menu entry.
 */
package com.solvivo.chaoshihotel.ui.frgament.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface ShopContract {

    interface View extends BaseView {
    }

    interface Presenter {

        void toRoomStatus();

        void toRoomType();

        void toRoomManage();

        void toPrint();

        void toShopInfo();

        void toBill();

        void toQueryOrder();

        void toComment();

        void toArrears();

        void toCompensation();

        void toManagement();


    }
}
