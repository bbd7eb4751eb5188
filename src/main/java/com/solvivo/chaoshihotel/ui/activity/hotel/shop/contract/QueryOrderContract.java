/*
 * Sets up a paged list of catering bill rows that is fetched by a settlement date range, with a
 * refresh flag.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;

import java.util.List;

public interface QueryOrderContract {

    interface View extends BaseView{

        /**
         * Reuses the row type nested in BillDetailsBean, so any change to that bean also changes
         * these rows.
         */
        void update(List<BillDetailsBean.DataListBean> list);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Only the settlement date range is passed, as strings.
         */
        void getCateringBillInfoList(boolean isRefresh, String settlementDateStart, String settlementDateEnd);
    }
}
