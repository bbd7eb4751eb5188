package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;

import java.util.List;

public interface GuestRoomStatusContract {

    interface View extends BaseView{

        void update(List<GuestRoomStatusBean> roomStatusList);

        void upDateError(boolean isLoadMore);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

        void upDateStatus(int status,String msg);

    }

    interface Presenter{

        /**
         * isFirst takes the place of the load-more flag, and no page number or size is passed.
         */
        void getList(boolean isFirst,String packageId);

        /**
         * The time is a long here, while other contracts pass times as strings.
         */
        void getTimeList(String roomId,long time);

        /**
         * Status is an int, the same type as in upDateStatus.
         */
        void setRoomStatus(GuestRoomStatusBean bean,String packageId, int status);
    }
}
