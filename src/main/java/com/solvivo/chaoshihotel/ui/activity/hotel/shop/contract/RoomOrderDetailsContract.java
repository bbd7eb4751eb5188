/*
 * Pairs a presenter that fetches one order by its id with a view that receives it as a
 * RoomOrderBean.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;

public interface RoomOrderDetailsContract {

    interface View extends BaseView{
        void upDate(RoomOrderBean orderBean);
    }

    interface Presenter{

        void getInfo(String orderId);
    }
}
