/*
 * Holds five order counts as Strings. Four getters pass their value through BaseBean.returnInfo,
 * while getExternalOrderCount does its own check instead.
 */
package com.solvivo.chaoshihotel.bean;

import com.solvivo.chaoshihotel.utils.StringUtils;

public class TodayDataBean extends BaseBean {
    private String OrderCount;
    private String newOrderCount;
    private String checkInOrderCount;
    private String checkOutOrderCount;
    private String externalOrderCount;

    /**
     * Returns an empty string whenever StringUtils.isEmptyOrNull is true for the field and the
     * stored text otherwise, without going through returnInfo like the other counts.
     */
    public String getExternalOrderCount() {
        return StringUtils.isEmptyOrNull(externalOrderCount)?"":externalOrderCount;
    }

    public void setExternalOrderCount(String externalOrderCount) {
        this.externalOrderCount = externalOrderCount;
    }

    public String getNewOrderCount() {
        return returnInfo(newOrderCount);
    }

    public void setNewOrderCount(String newOrderCount) {
        this.newOrderCount = newOrderCount;
    }

    public String getCheckInOrderCount() {
        return returnInfo(checkInOrderCount);
    }

    public void setCheckInOrderCount(String checkInOrderCount) {
        this.checkInOrderCount = checkInOrderCount;
    }

    public String getCheckOutOrderCount() {
        return returnInfo(checkOutOrderCount);
    }

    public void setCheckOutOrderCount(String checkOutOrderCount) {
        this.checkOutOrderCount = checkOutOrderCount;
    }

    public String getOrderCount() {
        return returnInfo(OrderCount);
    }

    /**
     * Writes the capitalized field OrderCount, which getOrderCount reads back through returnInfo.
     */
    public void setOrderCount(String orderCount) {
        OrderCount = orderCount;
    }
}
