package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;

import java.util.List;

public interface GuestRoomStatusContract {

    interface View extends BaseView{

        void update(List<GuestRoomStatusBean> roomStatusList);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

        void upDateStatus(int position,String status);

    }

    interface Presenter{

        /**
         * No page number or size is passed.
         */
        void getList(boolean isRefresh,String guestRoomId);

        /**
         * The time is a long here, while other contracts pass times as strings.
         */
        void getTimeList(String roomId,long time);

        /**
         * The position is an int, the same type as in upDateStatus.
         */
        void setRoomStatus(GuestRoomStatusBean bean,String status, int position);
    }
}
