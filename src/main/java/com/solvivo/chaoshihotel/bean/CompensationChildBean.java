/*
 * One compensation record covering the order, applicant, amounts, times, status and severity, each
 * stored as a String. Most getters return their field through BaseBean's returnInfo. The one
 * derived value is getSeverityDegreeType, which turns the severityDegree code into a label.
 */
package com.solvivo.chaoshihotel.bean;

public class CompensationChildBean extends BaseBean {

    private String orderNo;
    private String userName;//申请人
    private String productName;//产品名称
    private String payCost;//订单金额
    private String orderCreateTime;//下单时间
    /**
     * status and statusDesc are set independently; nothing here keeps the description in step with
     * the code.
     */
    private String status;//状态
    private String statusDesc;//状态文案
    private String severityDegree;//等级
    private String compensateTime;//赔付时间
    /**
     * compensateMoney and corpMoney are separate Strings; this class computes no relation between
     * them.
     */
    private String compensateMoney;//赔付成本
    private String corpMoney;//商家承担额
    private String compensateType;//赔付类型
    private String compensateUser;
    /**
     * Its setter stores a value, but getSeverityDegreeType builds its result from severityDegree
     * instead of reading this field.
     */
    private String severityDegreeType;

    public String getSeverityDegreeType() {
        // Checks "2" first, then "1", and any other code falls through to the last label. For
        // example, severityDegree "2" yields "重大", "1" yields "紧急", and "0" or "3" yield "一般". The
        // comparison uses the value returned by returnInfo, so whatever that helper returns for an
        // unset field is what gets compared.
        return getSeverityDegree().equals("2") ? "重大" : getSeverityDegree().equals("1") ? "紧急" : "一般";
    }

    public void setSeverityDegreeType(String severityDegreeType) {
        this.severityDegreeType = severityDegreeType;
    }

    public String getCompensateUser() {
        return returnInfo(compensateUser);
    }

    public void setCompensateUser(String compensateUser) {
        this.compensateUser = compensateUser;
    }

    public String getUserName() {
        return returnInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return returnInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayCost() {
        return returnInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getOrderCreateTime() {
        return returnInfo(orderCreateTime);
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return returnInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCompensateTime() {
        return returnInfo(compensateTime);
    }

    public void setCompensateTime(String compensateTime) {
        this.compensateTime = compensateTime;
    }

    public String getSeverityDegree() {
        return returnInfo(severityDegree);
    }

    public void setSeverityDegree(String severityDegree) {
        this.severityDegree = severityDegree;
    }

    public String getCompensateMoney() {
        return returnInfo(compensateMoney);
    }

    public void setCompensateMoney(String compensateMoney) {
        this.compensateMoney = compensateMoney;
    }

    public String getCorpMoney() {
        return returnInfo(corpMoney);
    }

    public void setCorpMoney(String corpMoney) {
        this.corpMoney = corpMoney;
    }

    public String getCompensateType() {
        return returnInfo(compensateType);
    }

    public void setCompensateType(String compensateType) {
        this.compensateType = compensateType;
    }
}
