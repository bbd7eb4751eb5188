/*
 * Defines a view and presenter for a paged list of CompensationChildBean rows. The rows are
 * filtered by a compensation time range and an order number, and they arrive with their
 * CompensationBean.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.CompensationBean;
import com.solvivo.chaoshihotel.bean.CompensationChildBean;

import java.util.List;

public interface CompensationContract {

    interface View extends BaseView{

        /**
         * The rows use CompensationChildBean, which is a separate type and not a class nested in
         * CompensationBean.
         */
        void update(CompensationBean bean, List<CompensationChildBean> listBeans);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * The order number is passed with the string time bounds.
         */
        void getSateManage(boolean isRefresh, String compensateStartTime, String compensateEndTime, String orderNo);
    }
}
