/*
 * Pairs a view that shows a list of LockBean devices with a presenter that fetches them by device
 * type and sends one with a guest room id.
 */
package com.solvivo.chaoshihotel.ui.activity.hotel.shop.contract;

import com.solvivo.chaoshihotel.base.BaseView;
import com.solvivo.chaoshihotel.bean.LockBean;

import java.util.List;

public interface BindingLockContract {

    interface View extends BaseView{

        void upDataList(List<LockBean> beanList);
    }

    interface Presenter{

        void getList(String deviceType);
        void setLockInfo(String guestRoomId, LockBean lockBean,String deviceType);
    }

}
