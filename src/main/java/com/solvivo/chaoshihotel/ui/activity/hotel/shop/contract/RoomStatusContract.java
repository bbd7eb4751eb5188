package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomStatusBean;
import com.solvivo.chaoshihotel.bean.RoomStatusTopBean;

import java.util.List;

public interface RoomStatusContract {

    interface View extends BaseView{

        /**
         * subList holds lists of the same bean type as statusBeans.
         */
        void upDataInfo(List<RoomStatusTopBean> statusTopBeans, List<RoomStatusBean> statusBeans, List<List<RoomStatusBean>> subList);

        /**
         * Status and type are ints, the same types that setRoomStatus takes.
         */
        void upDataRoomStatus(String roomId,String msg,int status,int type);
        void upDateError(boolean isLoadMore);
    }

    interface Presenter{

        /**
         * Takes two flags and no paging values.
         */
        void getList(boolean isSecond,boolean isFirst);

        void getTimeList(long time);

        void setRoomStatus(RoomStatusBean roomStatusBean,String packageId,String remark, int status, int type);
    }
}
