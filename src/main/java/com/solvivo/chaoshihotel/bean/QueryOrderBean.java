/*
 * Carries one order's figures as strings: order number, cost, payCost, corpIncome,
 * actualSalesAmount, refundAmount, and the payment and settlement times. Each getter returns its
 * field through returnXieInfo from BaseBean, and setters store input unchanged.
 */
package com.solvivo.chaoshihotel.bean;

public class QueryOrderBean extends BaseBean{

    /**
     * Amount fields are plain text with no numeric type, so a value such as "12.50" must be parsed
     * before it is compared or summed, and an empty or non-numeric value must be handled at that
     * point.
     */
    private String corpIncome;
    private String orderNo;
    private String cost;
    private String payTime;
    private String settlementTime;
    private String actualSalesAmount;
    private String payCost;
    private String refundAmount;

    public String getCorpIncome() {
        return returnXieInfo(corpIncome) ;
    }

    public void setCorpIncome(String corpIncome) {
        this.corpIncome = corpIncome;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCost() {
        return returnXieInfo(cost);
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPayTime() {
        return returnXieInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSettlementTime() {
        return returnXieInfo(settlementTime);
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getActualSalesAmount() {
        return returnXieInfo(actualSalesAmount);
    }

    public void setActualSalesAmount(String actualSalesAmount) {
        this.actualSalesAmount = actualSalesAmount;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getRefundAmount() {
        return returnXieInfo(refundAmount);
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
