package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.LockBean;
import com.solvivo.chaoshihotel.bean.RoomManageBean;

import java.util.List;

public interface RoomManageContract {

    interface View extends BaseView{

        void update(List<RoomManageBean> beanList);

        /**
         * The flag is named isUp here, not isLoadMore.
         */
        void upDateError(boolean isUp);
        //加载好
        void hasLoadMore(boolean loadMore);

        void refreshComplete();

        void loadMoreComplete();
        /**
         * publish is an int, the same type that setGuestRoomPublish takes.
         */
        void upDateRoomPublish(String packageId, int publish);

        /**
         * The failure is keyed by packageId, although setLockInfo takes a roomId.
         */
        void setLockFail(String packageId, String message);

        void setRefresh();
    }

    interface Presenter{

        /**
         * Every filter and paging value is a string.
         */
        void getPackageList(boolean isLoadMore, String pageNo, String pageSize, String status, String buildCode, String floorNo, String keyword);

        void setGuestRoomPublish(RoomManageBean bean, int publish);

        void setLockInfo(String roomId, LockBean lockBean,String pwd);

        void deleteGuestRoom(String roomId);
    }
}
