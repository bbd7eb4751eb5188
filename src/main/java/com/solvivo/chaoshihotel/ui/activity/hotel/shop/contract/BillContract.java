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

        void upDateError(boolean isLoadMore);

        //加载好
        void hasLoadMore(boolean loadMore);
        void refreshComplete();
        void loadMoreComplete();

        void upDateBalanceSheet(String str,int status,String msg);
        /**
         * The bill code arrives as an int, and the presenter calls also use an int billId.
         */
        void ConfirmBillSuccess(int  billCode);

    }

    interface Presenter{

        /**
         * Page number and size are strings, so callers must format them before the call.
         */
        void getBillList(boolean isLoadMore,String pageNo,String pageSize, String keyword);

        /**
         * Takes the same billId and remark pair as getConfirmBill.
         */
        void getBalanceSheet(int billId,String remark);

        void getConfirmBill(int billId,String remark);
    }
}
