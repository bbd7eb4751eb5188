/*
 * Declares the MVP pair for an order detail screen. The presenter fetches details, confirms
 * check-in or check-out, and updates a new-order message by id and list position.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.OrderDetailsBean;

public interface OrderDetailsContract {
public interface View extends BaseView {
    void upDateDetails(OrderDetailsBean bean);
    void upDateSure(int type);
}

public interface Presenter {
    void getDetails(String orderNo);
    void setSureOrder(String orderNumber,String realCheckInTime);
    void setCheckOutOrder(String orderNumber,String checkOutDate);
    void setMessageType(String orderId, int positon);

}
}
