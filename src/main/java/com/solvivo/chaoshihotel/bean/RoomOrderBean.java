/*
 * Represents one room booking: order number and status, planned and real check-in and check-out
 * times, contact and user details, payment and VIP fields, and a list of occupants held as
 * DataListBean. Every string getter returns its field through returnXieInfo, inherited from
 * BaseBean. Money and counts are stored as text, and getDataList replaces a null list with an
 * empty one. getStatusString is the one derived value: it turns the numeric status code into a
 * Chinese display label.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderBean extends BaseBean{

    /**
     * No field is parsed or validated in this class; each setter stores exactly what it receives.
     */
    private String orderNo;
    private String createTime;
    private String status;
    /**
     * Planned times (checkInTime, checkOutTime) and realCheckInTime and realCheckOutTime are
     * separate fields with no link kept between them, so one being set says nothing about the
     * other.
     */
    private String checkInTime;
    private String checkOutTime;
    private String night;
    private String orderTimeStart;
    private String orderTimeEnd;
    private String realCheckInTime;
    private String realCheckOutTime;
    /**
     * The contact fields and userName and userPhone are stored independently; nothing here copies
     * one into the other.
     */
    private String contactUserName;
    private String contactUserPhone;
    private String passwords;
    private String payTime;
    private String userPhone;
    private String productName;
    private String vipLevel;
    private String orderTime;
    private String cityName;
    private String payMethod;

    /**
     * payCost, actualMoney, commodityCost, vipDiscount and deposit are text, so no amount is
     * computed here; a caller that sums them must parse each one and decide how to treat an empty
     * value.
     */
    private String payCost;
    private String actualMoney;
    private String orderSource;
    private String payPath;
    private String vipDiscount;
    private String statusDesc;
    private String productId;
    private String leaveWord;
    private String count;
    private String corpName;
    private String userName;
    private String userId;
    private String isClick;
    private String commodityCost;
    private String vipEquties;
    //押金
    private String deposit;
    private String payId;
    private String breakfastType;
    private String roomProduct;
    private List<DataListBean> dataList;
    /**
     * Not read by getStatusString, which rebuilds the label from status on every call.
     */
    private String statusString;

    /**
     * Compares getStatus() in turn against "0", "1", "2", "3", "5", "11", "12", "13" and "23".
     * These return, respectively: payment timed out, awaiting payment, awaiting acceptance,
     * awaiting check-in, checked in, awaiting review, reviewed, cancelled and completed. Codes not
     * listed, such as "4" or "", fall through to "/". For example, status "5" fails the first four
     * tests and returns the checked-in label. Each test calls getStatus() again, so returnXieInfo
     * runs up to nine times per call.
     */
    public String getStatusString() {
        return getStatus().equals("0")?"支付超时" : getStatus().equals("1")?"待支付" : getStatus().equals("2")?"待接单" : getStatus().equals("3")?"待入住"
                : getStatus().equals("5")?"已入住" : getStatus().equals("11")?"待评价" : getStatus().equals("12")?"已评价" : getStatus().equals("13")?"已取消" : getStatus().equals("23")?"已完成":"/";
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * getStatusString depends on this value, so whatever returnXieInfo yields for a null status
     * also decides that label.
     */
    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheckInTime() {
        return returnXieInfo(checkInTime);
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return returnXieInfo(checkOutTime);
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getNight() {
        return returnXieInfo(night);
    }

    public void setNight(String night) {
        this.night = night;
    }

    public String getOrderTimeStart() {
        return returnXieInfo(orderTimeStart);
    }

    public void setOrderTimeStart(String orderTimeStart) {
        this.orderTimeStart = orderTimeStart;
    }

    public String getOrderTimeEnd() {
        return returnXieInfo(orderTimeEnd);
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public String getRealCheckInTime() {
        return returnXieInfo(realCheckInTime);
    }

    public void setRealCheckInTime(String realCheckInTime) {
        this.realCheckInTime = realCheckInTime;
    }

    public String getRealCheckOutTime() {
        return returnXieInfo(realCheckOutTime);
    }

    public void setRealCheckOutTime(String realCheckOutTime) {
        this.realCheckOutTime = realCheckOutTime;
    }

    public String getContactUserName() {
        return returnXieInfo(contactUserName);
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getContactUserPhone() {
        return returnXieInfo(contactUserPhone);
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getPasswords() {
        return returnXieInfo(passwords);
    }

    public void setPasswords(String passwords) {
        this.passwords = passwords;
    }

    public String getPayTime() {
        return returnXieInfo(payTime);
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUserPhone() {
        return returnXieInfo(userPhone);
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVipLevel() {
        return returnXieInfo(vipLevel);
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRoomProduct() {
        return returnXieInfo(roomProduct);
    }

    public void setRoomProduct(String roomProduct) {
        this.roomProduct = roomProduct;
    }

    public String getPayMethod() {
        return returnXieInfo(payMethod);
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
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

    public String getActualMoney() {
        return returnXieInfo(actualMoney);
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getOrderSource() {
        return returnXieInfo(orderSource);
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getPayPath() {
        return returnXieInfo(payPath);
    }

    public void setPayPath(String payPath) {
        this.payPath = payPath;
    }

    public String getVipDiscount() {
        return returnXieInfo(vipDiscount);
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public String getStatusDesc() {
        return returnXieInfo(statusDesc);
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getProductId() {
        return returnXieInfo(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLeaveWord() {
        return returnXieInfo(leaveWord);
    }

    public void setLeaveWord(String leaveWord) {
        this.leaveWord = leaveWord;
    }

    public String getCount() {
        return returnXieInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getUserName() {
        return returnXieInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return returnXieInfo(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsClick() {
        return returnXieInfo(isClick);
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getCommodityCost() {
        return returnXieInfo(commodityCost);
    }

    public void setCommodityCost(String commodityCost) {
        this.commodityCost = commodityCost;
    }

    public String getVipEquties() {
        return returnXieInfo(vipEquties);
    }

    public void setVipEquties(String vipEquties) {
        this.vipEquties = vipEquties;
    }

    public String getDeposit() {
        return returnXieInfo(deposit);
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPayId() {
        return returnXieInfo(payId);
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * A null field gives a new empty ArrayList on each call that is not stored, so adding to it
     * does not change the order; use setDataList to attach occupants.
     */
    public List<DataListBean> getDataList() {
        if (dataList == null)return new ArrayList<>();
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One occupant of the booking, with name, picture URL, ID number and password, each returned
     * through returnXieInfo. It is static, so instances can exist without an enclosing order.
     */
    public static class DataListBean extends BaseBean{

        private String occupantName;
        private String pictureUrl;
        private String idNumber;
        private String password;

        public String getOccupantName() {
            return returnXieInfo(occupantName);
        }

        public void setOccupantName(String occupantName) {
            this.occupantName = occupantName;
        }

        public String getPictureUrl() {
            return returnXieInfo(pictureUrl);
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getIdNumber() {
            return returnXieInfo(idNumber);
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getPassword() {
            return returnXieInfo(password);
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
