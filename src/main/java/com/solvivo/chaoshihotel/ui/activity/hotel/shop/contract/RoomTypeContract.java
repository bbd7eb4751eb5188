package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomProductBean;

import java.util.List;

public interface RoomTypeContract {

    interface View extends BaseView{

        void update(List<RoomProductBean> roomProductBeans);
        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Takes only the refresh flag, with no page number, page size or filter.
         */
        void getRoomTypeList(boolean isRefresh);
    }
}
