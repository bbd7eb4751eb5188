package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the hotel order list (jkf/queryHotelRoomCorpOrderListForApp).
 */
public class OrderParentBean {

    private List<OrderBean> dataList;

    /**
     * Never null: an absent list reads as a new empty one.
     */
    public List<OrderBean> getDataList() {
        return dataList == null ? new ArrayList<OrderBean>() : dataList;
    }
}
