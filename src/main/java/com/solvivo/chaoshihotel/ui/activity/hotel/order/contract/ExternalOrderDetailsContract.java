/*
 * Declares the MVP pair for one external order's detail screen. The presenter fetches details by
 * order number and confirms check-in or check-out, then reports back through upDateSure.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.ExternalOrderDetailsBean;

public interface ExternalOrderDetailsContract {
public interface View extends BaseView {
    void upDateDetails(ExternalOrderDetailsBean bean);
    void upDateSure(int type);
}

public interface Presenter {
    void getDetails(String orderNo);
    void setSureOrder(String orderNumber,String realCheckInTime);
    void setCheckOutOrder(String orderNumber, String checkOutDate);

}
}
