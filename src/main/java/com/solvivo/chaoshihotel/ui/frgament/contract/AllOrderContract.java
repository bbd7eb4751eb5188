/*
 * Declares the view and presenter pair for a paged order list. The presenter fetches pages by
 * filter and confirms check-in or check-out for one order. The view receives the accumulated list,
 * the paging state and the result for each confirmed row.
 */
package com.solvivo.chaoshihotel.ui.frgament.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.OrderBean;

import java.util.List;

public interface AllOrderContract {

    interface View extends BaseView {

        void update(List<OrderBean> list);

        void hasLoadMore(boolean hasMore);

        void loadMoreComplete();

        void refreshComplete();

        void upDateError(boolean isRefresh);

        /**
         * Called after a confirmation succeeds; in AllOrderPresenter, type is 0 after a check-in
         * and 1 after a check-out, and position is the row index the caller passed in.
         */
        void upDateSure(int position, int type);
    }

    interface Presenter  {

        void getOrderList(boolean isRefresh,String orderNoOrName,String status,String checkInOrCheckOut,String guestRoomName,String checkInTimeStart ,String checkInTimeEnd,String productTypeId);

        void setSureOrder(String orderNumber, int position, String realCheckInTime);

        void setCheckOutOrder(String orderNumber, int position, String realCheckOutTime);

    }
}
