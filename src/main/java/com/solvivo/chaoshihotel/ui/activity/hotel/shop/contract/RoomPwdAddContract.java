package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface RoomPwdAddContract {

    /**
     * Declares nothing beyond BaseView.
     */
    interface View extends BaseView{

    }

    interface Presenter{

        void setPwdInfo(String recordId,String roomId, String startTime, String endTime,String type,String pwd, String name,String phone);
    }
}
