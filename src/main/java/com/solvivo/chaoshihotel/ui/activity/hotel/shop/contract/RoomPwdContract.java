package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomPwdBean;

import java.util.List;

public interface RoomPwdContract {

    interface View extends BaseView{

        void update(List<RoomPwdBean> isUpdata);

        /**
         * Success carries the id as an int, while setDeleteFail carries it as a String.
         */
        void setDeleteSuccess(int pwdId);

        void setDeleteFail(String pwdId,String error);

        void upDateError(boolean isLoadMore);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();
    }

    interface Presenter{

        void getList(boolean isLoadMore,String packageId);

        /**
         * Takes an int password type together with a string record id.
         */
        void deletePwd(int pwdType,String recordId);
    }
}
