/*
 * Sets up a paged CommentBean list. It is queried by a refresh flag, a product id, a star class
 * and a time range, and has separate callbacks that end a refresh or a load-more.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.CommentBean;

import java.util.List;

public interface CommentManageContract {

    interface View extends BaseView{

        void update(List<CommentBean> listBeans);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * The filters and time bounds are strings.
         */
        void getCommentList(boolean isRefresh, String productId, String starClass, String startTime, String endTime);
    }
}
