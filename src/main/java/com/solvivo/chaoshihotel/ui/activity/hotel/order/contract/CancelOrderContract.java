/*
 * Declares the cancel-order screen's MVP pair: the presenter submits a cancel reason or fetches
 * the reasons, and the view receives the reason list.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.order.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.CancelReasonBean;

import java.util.List;

public interface CancelOrderContract {
    interface View extends BaseView {
        void upDateList(List<CancelReasonBean> list);
    }

    interface Presenter {
        void toSubmitInfo(String orderNumber, String reason);
        void getCancelInfo();
    }
}
