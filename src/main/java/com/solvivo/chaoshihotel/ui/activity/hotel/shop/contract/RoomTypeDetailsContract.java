/*
 * Pairs a presenter that loads one room product by its product id with a view that shows the
 * details and ends a refresh.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomProductDetailsBean;

public interface RoomTypeDetailsContract {

    interface View extends BaseView{

        void upDateShopInfo(RoomProductDetailsBean roomProductDetailsBean);
        void refreshComplete();
    }

    interface Presenter{

        void getRoomInfo(String productId);
    }
}
