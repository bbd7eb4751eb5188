package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.CommentBean;

import java.util.List;

public interface CommentManageContract {

    interface View extends BaseView{

        void update(List<CommentBean> listBeans);

        void upDateError(boolean isLoadMore);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Time bounds and paging are strings. The flag is isLoadMore, unlike the isRefresh used in
         * ArrearsManageContract.
         */
        void getCommentLis(boolean isLoadMore, String pageNo, String pageSize, String startTime, String endTime);
    }
}
