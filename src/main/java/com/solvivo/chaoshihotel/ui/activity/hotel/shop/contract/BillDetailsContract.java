package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.BillDetailsBean;

import java.util.List;

/**
 * 账单详情
 */
public interface BillDetailsContract {

    /**
     * Unlike most list contracts here, this view has no upDateError callback.
     */
    interface View extends BaseView{

        void update(BillDetailsBean bean, List<BillDetailsBean.DataListBean> listBeans);


        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

    }

    interface Presenter{

        /**
         * Takes only the refresh flag and the bill id. No page number or size is passed.
         */
        void getDetailsList(boolean isRefresh,String billId);
    }
}
