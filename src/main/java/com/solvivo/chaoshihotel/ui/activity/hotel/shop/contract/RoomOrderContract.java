/*
 * Defines a view and presenter for a paged RoomOrderBean list with refresh and load-more
 * callbacks.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomOrderBean;

import java.util.List;

public interface RoomOrderContract {

    interface View extends BaseView{

        void update(List<RoomOrderBean> orderList);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Filters by guest room, string time bounds and status, and the refresh flag matches the
         * one that upDateError reports back.
         */
        void getList(boolean isRefresh,String guestRoomId, String timeStart, String timeEnd, String status);
    }
}
