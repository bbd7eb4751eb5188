package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.OpenHistoryBean;

import java.util.List;

public interface RoomOpenHistoryContract {

    interface View extends BaseView{

        void update(List<OpenHistoryBean> list);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Takes only a guest room id, with no paging or load-more flag, although the view has
         * load-more callbacks.
         */
        void getList(String guestRoomId);

    }
}
