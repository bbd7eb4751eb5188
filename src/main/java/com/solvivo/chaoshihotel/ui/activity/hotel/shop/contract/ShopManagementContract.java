package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.ManagementAnalsisBean;

public interface ShopManagementContract {

    interface View extends BaseView{

        void upDate(ManagementAnalsisBean bean);

    }

    interface Presenter{

        /**
         * The period type and both time bounds are strings. The view has no error callback.
         */
        void getManagementData(String timeType, String startTime, String endTime);
    }
}
