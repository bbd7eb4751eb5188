/*
 * Carries one order record with its order numbers, stay times, guest, payment and status fields,
 * all stored as Strings. Most getters return the placeholder "/" when StringUtils.isEmptyOrNull
 * reports the field as empty or null. getExOrderNo returns "" instead, and getContactName goes
 * through BaseBean's returnXieInfo. The two TimeString getters build on getCheckInTime and
 * getCheckOutTime, so they also see the placeholder. Setters store values unchanged.
 */
package com.solvivo.chaoshihotel.bean;

import com.solvivo.chaoshihotel.utils.StringUtils;

public class ExternalOrderBean extends BaseBean {

    /**
     * Its getter is the only one here that falls back to an empty string rather than "/".
     */
    private String exOrderNo;
    /**
     * Stored by its setter but never read by getCheckInTimeString, which derives its value from
     * checkInTime.
     */
    private String checkInTimeString;
    /**
     * Likewise stored but unread; getCheckOutTimeString derives its value from checkOutTime.
     */
    private String checkOutTimeString;
    private String period;
    /**
     * Whatever text was set comes back as-is, and "/" comes back when isEmptyOrNull reports it
     * empty, so a yes/no test must treat "/" as a separate case.
     */
    private String canSmartCheckIn;
    private String orderNo;
    private String productId;
    private String corpId;
    private String isToDayOrder;
    private String checkInTime;
    private String count;
    private String orderStatus;
    private String customerName;
    private String productName;
    private String orderStatusName;
    private String mobilePhone;
    private String checkOutTime;
    private String createTime;
    /**
     * deposit and payCost are Strings that can come back as "/", so any numeric parse of
     * getDeposit or getPayCost must handle that text.
     */
    private String deposit;
    private String payCost;
    private String status;
    private String guestRoomName;
    private String contactName;

    public String getContactName() {
        // Unlike the other fields, contactName's fallback comes from BaseBean's returnXieInfo
        // rather than the "/" rule.
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getExOrderNo() {
        // Returns "" when isEmptyOrNull reports true, so a check for "/" will not catch a missing
        // external number.
        return StringUtils.isEmptyOrNull(exOrderNo) ? "" : exOrderNo;
    }

    public void setExOrderNo(String exOrderNo) {
        this.exOrderNo = exOrderNo;
    }

    // Date part only (first 10 characters) of the check-in time
    public String getCheckInTimeString() {
        // Works on the value after "/" substitution. An unset time gives "/", whose length 1 is
        // not above 10, so "/" is returned as-is. A 19-character timestamp is cut to its first 10
        // characters, and a value of exactly 10 characters is returned whole.
        return getCheckInTime().length() > 10 ? getCheckInTime().substring(0, 10) : getCheckInTime();
    }

    public void setCheckInTimeString(String checkInTimeString) {
        this.checkInTimeString = checkInTimeString;
    }

    // Date part only (first 10 characters) of the check-out time
    public String getCheckOutTimeString() {
        // Applies the same rule to checkOutTime: "/" for an unset value, otherwise at most the
        // first 10 characters.
        return getCheckOutTime().length() > 10 ? getCheckOutTime().substring(0, 10) : getCheckOutTime();
    }

    public void setCheckOutTimeString(String checkOutTimeString) {
        this.checkOutTimeString = checkOutTimeString;
    }

    public String getGuestRoomName() {
        // When isEmptyOrNull reports the room name empty or null, "/" is returned in its place.
        return StringUtils.isEmptyOrNull(guestRoomName) ? "/" : guestRoomName;
    }

    public void setGuestRoomName(String guestRoomName) {
        this.guestRoomName = guestRoomName;
    }

    public String getPeriod() {
        return StringUtils.isEmptyOrNull(period) ? "/" : period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCanSmartCheckIn() {
        return StringUtils.isEmptyOrNull(canSmartCheckIn) ? "/" : canSmartCheckIn;
    }

    public void setCanSmartCheckIn(String canSmartCheckIn) {
        this.canSmartCheckIn = canSmartCheckIn;
    }

    public String getOrderNo() {
        return StringUtils.isEmptyOrNull(orderNo) ? "/" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return StringUtils.isEmptyOrNull(productId) ? "/" : productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCorpId() {
        return StringUtils.isEmptyOrNull(corpId) ? "/" : corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getIsToDayOrder() {
        // The flag is a String, so callers see either the text that was set or "/", not a boolean.
        return StringUtils.isEmptyOrNull(isToDayOrder) ? "/" : isToDayOrder;
    }

    public void setIsToDayOrder(String isToDayOrder) {
        this.isToDayOrder = isToDayOrder;
    }

    public String getCheckInTime() {
        return StringUtils.isEmptyOrNull(checkInTime) ? "/" : checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCount() {
        // The count is kept as text, so parsing getCount needs to handle the "/" placeholder.
        return StringUtils.isEmptyOrNull(count) ? "/" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderStatus() {
        return StringUtils.isEmptyOrNull(orderStatus) ? "/" : orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCustomerName() {
        return StringUtils.isEmptyOrNull(customerName) ? "/" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductName() {
        return StringUtils.isEmptyOrNull(productName) ? "/" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderStatusName() {
        return StringUtils.isEmptyOrNull(orderStatusName) ? "/" : orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getMobilePhone() {
        return StringUtils.isEmptyOrNull(mobilePhone) ? "/" : mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCheckOutTime() {
        return StringUtils.isEmptyOrNull(checkOutTime) ? "/" : checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCreateTime() {
        return StringUtils.isEmptyOrNull(createTime) ? "/" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeposit() {
        return StringUtils.isEmptyOrNull(deposit) ? "/" : deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPayCost() {
        return StringUtils.isEmptyOrNull(payCost) ? "/" : payCost;
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getStatus() {
        return StringUtils.isEmptyOrNull(status) ? "/" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
