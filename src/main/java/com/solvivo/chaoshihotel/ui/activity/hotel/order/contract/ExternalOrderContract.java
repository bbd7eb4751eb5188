/*
 * Declares the MVP pair for the paged external-order list. The presenter loads pages with filter
 * fields, confirms check-in or check-out for one row, and fills shared product and platform lists.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.ExternalOrderBean;

import java.util.List;

public interface ExternalOrderContract {
public interface View extends BaseView {
    void update(List<ExternalOrderBean> list);
    void upDateError(boolean isRefresh);
    /**
     * ExternalOrderPresenter sends type 0 after a check-in confirmation and type 1 after a
     * check-out.
     */
    void upDateSure(int position,int type);
    void hasLoadMore(boolean hasLoadMore);
    void refreshComplete();
    void loadMoreComplete();

}

public interface Presenter {
    void getOrderList(boolean isRefresh, String hotelOrderNo, String productTypeId, String hotelOrderStatus, String checkInTimeStart, String checkInTimeEnd, String orderPlatform);
    void setSureOrder(String orderNumber, int positon, String realCheckInTime);
    void setCheckOutOrder(String orderNumber, int positon, String checkOutDate);
    void getRoomProductList();
    void queryExternalPlatformList();

}
}
