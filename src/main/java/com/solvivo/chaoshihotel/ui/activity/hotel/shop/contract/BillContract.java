package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.BillBean;

import java.util.List;

/**
 * 账单列表
 */
public interface BillContract {

    /**
     * Besides the list callbacks, this view has its own results for the balance sheet and bill
     * confirmation.
     */
    interface View extends BaseView{

        void update(List<BillBean> list);

        void upDateError(boolean isRefresh);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

        void upDateBalanceSheet(String info,int position,String billId);
        /**
         * The row position arrives as an int, as in the presenter calls.
         */
        void ConfirmBillSuccess(int  position);

    }

    interface Presenter{

        /**
         * The date range and status are strings.
         */
        void getBillList(boolean isRefresh,String billDateStart,String billDateEnd, String status);

        /**
         * Takes the same position and billId pair as getConfirmBill.
         */
        void getBalanceSheet(int position,String billId);

        void getConfirmBill(int position,String billId);
    }
}
