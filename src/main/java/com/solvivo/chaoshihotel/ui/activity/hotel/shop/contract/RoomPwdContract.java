package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;

import java.util.List;

public interface RoomPwdContract {

    interface View extends BaseView{

        void update(List<RoomPwdBean> list);

        /**
         * Success carries the deleted row's position, while setDeleteFail carries a type code.
         */
        void setDeleteSuccess(int position);

        void setDeleteFail(String type,String msg);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();
    }

    interface Presenter{

        void getList(boolean isRefresh,String guestRoomId);

        /**
         * Takes the row position together with the relation id.
         */
        void deletePwd(int position,String relationId);
    }
}
