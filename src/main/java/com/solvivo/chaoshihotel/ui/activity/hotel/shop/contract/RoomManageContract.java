package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;

import java.util.List;

public interface RoomManageContract {

    interface View extends BaseView{

        void update(List<RoomManageBean> beanList);

        void upDateError(boolean isRefresh);
        //加载好
        void hasLoadMore(boolean loadMore);

        void refreshComplete();

        void loadMoreComplete();
        /**
         * position is an int, the same type that setGuestRoomPublish takes.
         */
        void upDateRoomPublish(String status, int position);

        /**
         * type "0" marks a failed unbind and "1" a failed delete.
         */
        void setLockFail(String type, String msg);

        void setRefresh();
    }

    interface Presenter{

        /**
         * Every filter is a string.
         */
        void getPackageList(boolean isRefresh, String keyWord, String orderTimeStart, String orderTimeEnd, String deviceType, String bindStatus, String productId);

        void setGuestRoomPublish(RoomManageBean bean, int position);

        void setLockInfo(String guestRoomId, LockBean lockBean,String deviceType);

        void deleteGuestRoom(String roomId);
    }
}
