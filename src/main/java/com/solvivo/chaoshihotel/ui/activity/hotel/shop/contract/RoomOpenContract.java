package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface RoomOpenContract {

    interface View extends BaseView{

        void upDateInfo(String content);
    }

    interface Presenter{

        /**
         * Only openType is an int. Every other field, including the times, is a string.
         */
        void setRentRoom(String guestRoomId, String occupantName, String occupantPhone,String orderTimeStart,String orderTimeEnd, String occupantIdNumber,int openType, String deviceType, String padlockPassword, String remark, String timeStart,String timeEnd);

        void toHistory();
    }
}
