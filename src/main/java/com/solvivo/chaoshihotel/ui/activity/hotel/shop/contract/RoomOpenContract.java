package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface RoomOpenContract {

    interface View extends BaseView{

        void upDateInfo(String receiptId);
    }

    interface Presenter{

        /**
         * Only iocNo is an int. Every other field, including the times and discount, is a string.
         */
        void setRentRoom(String roomId, String startTime, String endTime,String cardType,String name, String phone,int iocNo, String account, String accountType, String payType, String remark,String discount);

        void toHistory();
    }
}
