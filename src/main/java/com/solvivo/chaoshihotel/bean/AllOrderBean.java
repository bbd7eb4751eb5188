/*
 * Order record whose fields are all strings. Each getter passes its value through
 * BaseBean.returnInfo, so a null or empty field reads as "" and callers never get null back.
 * Setters store whatever they receive.
 */
package com.solvivo.chaoshihotel.bean;

public class AllOrderBean extends BaseBean {

    /**
     * Numeric and time data here, such as count, discountCost, payment and the time fields, is
     * also kept as text, so any arithmetic or date handling needs parsing by the caller.
     */
    private String contactUserName;
    private String messStatus;
    private String orderSource;
    private String automaticReceipt;
    private String orderNo;
    private String statusDesc;
    private String payTime;
    private String count;
    private String userName;
    private String acceptAvailable;
    private String orderTime;
    private String discountCost;
    private String createTime;
    private String contactUserPhone;
    private String messId;
    private String payment;
    private String onlineOrder;
    private String payStatus;
    private String status;
    private String tableNo;

    /**
     * Example: after setContactUserName(null) this returns "", so methods such as equals or length
     * can be called on the result without a null check.
     */
    public String getContactUserName() {
        return returnInfo(contactUserName);
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getMessStatus() {
        return returnInfo(messStatus);
    }

    public void setMessStatus(String messStatus) {
        this.messStatus = messStatus;
    }

    public String getOrderSource() {
        return returnInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getAutomaticReceipt() {
        return returnInfo(automaticReceipt);
    }

    public void setAutomaticReceipt(String automaticReceipt) {
        this.automaticReceipt = automaticReceipt;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatusDesc() {
        return returnInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getPayTime() {
        return returnInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns "" when unset, and Integer.parseInt rejects "" with a NumberFormatException, so
     * check for "" before parsing.
     */
    public String getCount() {
        return returnInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUserName() {
        return returnInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAcceptAvailable() {
        return returnInfo(acceptAvailable);
    }

    public void setAcceptAvailable(String acceptAvailable) {
        this.acceptAvailable = acceptAvailable;
    }

    public String getOrderTime() {
        return returnInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * The same rule applies to the discount amount: an unset value becomes "", not "0".
     */
    public String getDiscountCost() {
        return returnInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    public String getCreateTime() {
        return returnInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContactUserPhone() {
        return returnInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getMessId() {
        return returnInfo(messId);
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getPayment() {
        return returnInfo(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOnlineOrder() {
        return returnInfo(onlineOrder);
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    /**
     * Payment and order statuses stay as raw text codes. Calling equals on the result is safe
     * because the getter never returns null.
     */
    public String getPayStatus() {
        return returnInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * The status is normalized like the other fields, so a missing status reads as "", not as a
     * code.
     */
    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The last field follows the same pattern: setTableNo keeps null as given, and the getter
     * converts it only when the value is read.
     */
    public String getTableNo() {
        return returnInfo(tableNo);
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
}
