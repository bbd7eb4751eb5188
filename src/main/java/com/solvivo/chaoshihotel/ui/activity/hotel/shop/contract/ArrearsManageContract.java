/*
 * Defines a view and presenter pair for a refreshable, paged list of ArrearsBean rows that is
 * loaded by a refresh flag and four string filters.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.ArrearsBean;

import java.util.List;

public interface ArrearsManageContract {

    interface View extends BaseView{

        /**
         * Takes the bean as well as its DataListBean rows, so fields of the bean outside the list
         * also reach the view.
         */
        void update(ArrearsBean bean, List<ArrearsBean.DataListBean> listBeans);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();
    }

    interface Presenter{

        /**
         * The filters are all strings.
         */
        void getBalanceSheetList(boolean isRefresh, String balanceType, String status, String createTime, String isStatus);
    }
}
