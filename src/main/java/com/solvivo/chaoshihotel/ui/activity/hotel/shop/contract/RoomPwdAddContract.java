/*
 * Has one presenter call that sends a room password with its device, phone, time range and room,
 * and the view adds nothing to BaseView.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;

public interface RoomPwdAddContract {

    interface View extends BaseView{

    }

    interface Presenter{

        void setPwdInfo(String equipmentNo,String type, String pwd, String phone,String startTime,String endTime, String guestRoomName,String guestRoomId);
    }
}
