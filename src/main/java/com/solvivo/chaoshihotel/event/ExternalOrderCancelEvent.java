/*
 * Carries one order number. The getter returns an empty string whenever StringUtils.isEmptyOrNull
 * is true for it, and the stored value otherwise.
 */
package com.solvivo.chaoshihotel.event;

import com.solvivo.chaoshihotel.utils.StringUtils;

public class ExternalOrderCancelEvent {
    private String orderNo;

    public ExternalOrderCancelEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return StringUtils.isEmptyOrNull(orderNo)?"":orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
