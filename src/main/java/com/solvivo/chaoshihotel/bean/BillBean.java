/*
 * Serializable bill record whose fields are all strings. Every plain getter passes its value
 * through returnXieInfo, so a missing value reads as "/" rather than null or "". getStatusString
 * turns the status code into a display label.
 */
package com.solvivo.chaoshihotel.bean;

import java.io.Serializable;

public class BillBean extends BaseBean implements Serializable {

    private String billDate;
    private String corpName;
    /**
     * Totals and counts are text and become "/" when missing, so code that parses them as numbers
     * must handle "/" first.
     */
    private String totalBusinessIncome;
    private String totalCommodityCost;
    private String billId;
    private String billType;
    private String orderCount;
    private String totalReceiveCost;
    private String totalSaleCost;
    private String totalExtraCost;
    private String totalOrderRefund;
    private String status;

    /**
     * billDateApp is read back through returnXieInfo. The statusString getter builds its text from
     * status rather than from this field.
     */
    private String statusString;
    private String billDateApp;

    public String getBillDateApp() {
        return returnXieInfo(billDateApp);
    }

    public void setBillDateApp(String billDateApp) {
        this.billDateApp = billDateApp;
    }

    /**
     * Compares the normalized status against the codes 0 to 4: 0 pending confirmation, 1 pending
     * review, 2 transfer in progress, 3 transfer failed and 4 completed. Any other value gives
     * "/". Example: a null status reads as "/", matches no code and yields "/"; status "2" yields
     * "转账中".
     */
    public String getStatusString() {
        return getStatus().equals("0") ? "待确认" :
                getStatus().equals("1") ? "待审核" : getStatus().equals("2") ? "转账中" : getStatus().equals("3") ? "转账失败" : getStatus().equals("4") ? "已办结" : "/";
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getTotalBusinessIncome() {
        return returnXieInfo(totalBusinessIncome);
    }

    public void setTotalBusinessIncome(String totalBusinessIncome) {
        this.totalBusinessIncome = totalBusinessIncome;
    }

    public String getTotalCommodityCost() {
        return returnXieInfo(totalCommodityCost);
    }

    public void setTotalCommodityCost(String totalCommodityCost) {
        this.totalCommodityCost = totalCommodityCost;
    }

    /**
     * The bill id also becomes "/" when missing, so a check against "" will not detect an unset
     * id.
     */
    public String getBillId() {
        return returnXieInfo(billId);
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return returnXieInfo(billType);
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getOrderCount() {
        return returnXieInfo(orderCount);
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getTotalReceiveCost() {
        return returnXieInfo(totalReceiveCost);
    }

    public void setTotalReceiveCost(String totalReceiveCost) {
        this.totalReceiveCost = totalReceiveCost;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getBillDate() {
        return returnXieInfo(billDate);
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getTotalSaleCost() {
        return returnXieInfo(totalSaleCost);
    }

    public void setTotalSaleCost(String totalSaleCost) {
        this.totalSaleCost = totalSaleCost;
    }

    public String getTotalExtraCost() {
        return returnXieInfo(totalExtraCost);
    }

    public void setTotalExtraCost(String totalExtraCost) {
        this.totalExtraCost = totalExtraCost;
    }

    public String getTotalOrderRefund() {
        return returnXieInfo(totalOrderRefund);
    }

    public void setTotalOrderRefund(String totalOrderRefund) {
        this.totalOrderRefund = totalOrderRefund;
    }

    /**
     * getStatus never returns null, so getStatusString can call equals on it repeatedly without a
     * null check.
     */
    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
