/*
 * Holds one order's data as a flat set of string fields, each with its own getter and setter.
 * Every plain field getter passes its field through returnXieInfo, inherited from BaseBean, except
 * getIsToDayOrder, which uses returnInfo; callers therefore see the base-class handling of each
 * value rather than the raw field. The two derived getters, getCheckInTimeString and
 * getCheckOutTimeString, build their results from getCheckInTime and getCheckOutTime by cutting
 * them to ten characters. The derived getters read the time fields each time they are called, so
 * setters can be called in any order.
 */
package com.solvivo.chaoshihotel.bean;

/**
 * Extends BaseBean for the returnXieInfo and returnInfo helpers that every getter here depends on,
 * either directly or through another getter.
 */
public class OrderBean extends BaseBean {

    /**
     * Kept apart from isToday: each field has its own setter and getter, and setting one leaves
     * the other unchanged.
     */
    private String isToDayOrder;

    public String getIsToDayOrder() {
        // Goes through returnInfo, while every other field getter in this class goes through
        // returnXieInfo, so keep this in mind when comparing this value with getIsToday.
        return returnInfo(isToDayOrder);
    }

    public void setIsToDayOrder(String isToDayOrder) {
        this.isToDayOrder = isToDayOrder;
    }

    // keeps only the date part (first 10 characters)
    public String getCheckInTimeString() {
        // Truncates the getCheckInTime result, not the raw field. For example, a 19-character
        // value yields characters 0 to 9, while a value of 10 or fewer characters comes back
        // whole. Calling length on that result requires getCheckInTime to give a non-null string.
        return getCheckInTime().length()>10?getCheckInTime().substring(0,10):getCheckInTime();
    }

    public void setCheckInTimeString(String checkInTimeString) {
        this.checkInTimeString = checkInTimeString;
    }

    public String getCheckOutTimeString() {
        // Applies the same rule to check-out. Only a value longer than 10 characters is cut, so a
        // value of exactly 10 characters is returned unchanged, and the getCheckOutTime result
        // must not be null.
        return getCheckOutTime().length()>10?getCheckOutTime().substring(0,10):getCheckOutTime();
    }

    public void setCheckOutTimeString(String checkOutTimeString) {
        this.checkOutTimeString = checkOutTimeString;
    }

    /**
     * getCheckInTimeString and getCheckOutTimeString recompute from checkInTime and checkOutTime
     * on every call instead of reading these two fields.
     */
    private String checkInTimeString;
    private String checkOutTimeString;

    public String getNightCount() {
        // The night count is kept as text, so it must be converted before any arithmetic, such as
        // multiplying by a nightly price.
        return returnXieInfo(nightCount);
    }

    public void setNightCount(String nightCount) {
        this.nightCount = nightCount;
    }

    public String getCanSmartCheckIn() {
        return returnXieInfo(canSmartCheckIn);
    }

    public void setCanSmartCheckIn(String canSmartCheckIn) {
        this.canSmartCheckIn = canSmartCheckIn;
    }

    public String getTotalRefund() {
        return returnXieInfo(totalRefund);
    }

    public void setTotalRefund(String totalRefund) {
        this.totalRefund = totalRefund;
    }

    public String getIsToday() {
        return returnXieInfo(isToday);
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    public String getOrderStatus() {
        return returnXieInfo(orderStatus);
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderStatusName() {
        return returnXieInfo(orderStatusName);
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getVipLevel() {
        return returnXieInfo(vipLevel);
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getDiscountCost() {
        return returnXieInfo(discountCost);
    }

    public void setDiscountCost(String discountCost) {
        this.discountCost = discountCost;
    }

    /**
     * Every order value here, including times, amounts, counts and status codes, is stored exactly
     * as it was passed to its setter; no field is parsed or checked by this class.
     */
    private String checkInTime;
    private String nightCount;
    private String orderStatusName;
    private String realCheckOutTime;
    private String guestRoomName;
    private String breakfastType;
    /**
     * The paid, discount and extra amounts are strings with no numeric type, so summing them
     * requires parsing each one first.
     */
    private String payCost;
    private String discountCost;
    private String extraCost;
    private String orderSource;
    private String saleMethod;
    private String orderNo;
    private String vipLevel;
    /**
     * orderStatus holds the code and orderStatusName holds its text; they are set independently,
     * so nothing here keeps the two in step.
     */
    private String orderStatus;
    private String realCheckInTime;
    private String customerName;
    private String mobilePhone;
    private String productName;
    private String checkOutTime;
    private String count;
    private String orderSourceDesc;
    private String createTime;
    private String deposit;
    private String totalRefund;
    private String canSmartCheckIn;
    /**
     * payDate has no shortened form, unlike the check-in and check-out times.
     */
    private String payDate;
    private String isToday;

    public String getPayDate() {
        return returnXieInfo(payDate);
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }


    public String getDeposit() {
        return returnXieInfo(deposit);
    }
    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * realCheckInTime and realCheckOutTime are separate from the planned checkInTime and
     * checkOutTime, and only the planned pair has ten-character getters.
     */
    public String getRealCheckInTime() {
        return returnXieInfo(realCheckInTime);
    }

    public void setRealCheckInTime(String realCheckInTime) {
        this.realCheckInTime = realCheckInTime;
    }

    public String getCustomerName() {
        return returnXieInfo(customerName);
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    public String getRealCheckOutTime() {
        return returnXieInfo(realCheckOutTime);
    }

    public void setRealCheckOutTime(String realCheckOutTime) {
        this.realCheckOutTime = realCheckOutTime;
    }

    public String getGuestRoomName() {
        return returnXieInfo(guestRoomName);
    }

    public void setGuestRoomName(String guestRoomName) {
        this.guestRoomName = guestRoomName;
    }

    public String getBreakfastType() {
        return returnXieInfo(breakfastType);
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getExtraCost() {
        return returnXieInfo(extraCost);
    }

    public void setExtraCost(String extraCost) {
        this.extraCost = extraCost;
    }

    public String getOrderSource() {
        return returnXieInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSaleMethod() {
        return returnXieInfo(saleMethod);
    }

    public void setSaleMethod(String saleMethod) {
        this.saleMethod = saleMethod;
    }


    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Also feeds getCheckInTimeString, so any change to how this getter maps the field also
     * changes the shortened date.
     */
    public String getCheckInTime() {
        return returnXieInfo(checkInTime);
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCount() {
        return returnXieInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Also feeds getCheckOutTimeString, which cuts this getter's result to ten characters when it
     * is longer.
     */
    public String getCheckOutTime() {
        return returnXieInfo(checkOutTime);
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getMobilePhone() {
        return returnXieInfo(mobilePhone);
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOrderSourceDesc() {
        return returnXieInfo(orderSourceDesc);
    }

    public void setOrderSourceDesc(String orderSourceDesc) {
        this.orderSourceDesc = orderSourceDesc;
    }

    /**
     * Returned in full through returnXieInfo, with no ten-character variant.
     */
    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


}
