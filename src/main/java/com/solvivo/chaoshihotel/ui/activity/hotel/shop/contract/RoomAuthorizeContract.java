/*
 * Links rooms to a SmartOrderBean. The presenter loads rooms and order info and sends the order's
 * rows with its number, and the view gets the room list together with the order.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;

import java.util.List;

public interface RoomAuthorizeContract {

    interface View extends BaseView{

        void upDateList(List<RoomManageBean> roomManageBeans, SmartOrderBean orderBean);
    }

    interface Presenter{

        void getRoomList(SmartOrderBean orderBean);

        /**
         * Takes an order number and the row beans of a SmartOrderBean.
         */
        void setAuthorize(String orderNo, List<SmartOrderBean.DataListBean> listBeans);

        void getOrderInfo(String orderId);
    }
}
