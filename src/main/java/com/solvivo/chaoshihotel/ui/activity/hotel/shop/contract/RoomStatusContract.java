/*
 * Drives a room status board. The presenter loads lists, can load them for a given time, and sets
 * the status of one room cell. Each cell is addressed by a vertical and a horizontal position,
 * which the view gets back with the room number and status.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;

import java.util.List;

public interface RoomStatusContract {

    interface View extends BaseView{

        /**
         * Receives the top items, a flat status list and a nested list of lists in a single call.
         */
        void upDataInfo(List<RoomStatusTopBean> statusTopBeans, List<RoomStatusBean> statusBeans, List<List<RoomStatusBean>> subList);

        /**
         * The positions are ints, the same types that setRoomStatus takes.
         */
        void upDataRoomStatus(String roomNumber,String roomStatus,int verticalPosition,int horizontalPosition);
        void upDateError(boolean isRefresh);
    }

    interface Presenter{

        void getList(boolean refresh,boolean isFirst);

        void getTimeList(long time);

        /**
         * Takes both the bean and its room number and status as separate strings.
         */
        void setRoomStatus(RoomStatusBean roomStatusBean,String roomNumber,String roomStatus, int verticalPosition, int horizontalPosition);
    }
}
