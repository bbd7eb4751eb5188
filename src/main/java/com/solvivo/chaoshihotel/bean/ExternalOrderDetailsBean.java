/*
 * Holds one order's details as strings: number, status, platform, check-in and check-out times,
 * payment amounts, cancellation data and contact people. Setters store values unchanged. Most
 * getters pass the stored field through the inherited returnXieInfo helper, so whatever that
 * helper does applies on each read, not on write. Two display getters derive a date-length string
 * from the check-in and check-out times. The contact list getter substitutes an empty list for a
 * null one, and the canSmartCheckIn and isToDayOrder getters skip the helper entirely.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean, which supplies returnXieInfo. No constructor is declared, so every field
 * starts null until its setter is called.
 */
public class ExternalOrderDetailsBean extends BaseBean {

    private String orderPlatform;//订单来源
    private String checkInTime;
    private String checkInTimeString;
    private String checkOutTime;
    private String checkOutTimeString;
    /**
     * Each stay has three separate pairs of times: the scheduled checkInTime and checkOutTime, the
     * AuthTime pair and the realCheck pair. Each has its own setter and getter, and none is
     * derived from another.
     */
    private String checkInAuthTime;
    private String checkOutAuthTime;
    private String realCheckInTime;
    private String realCheckOutTime;
    private String orderSource;
    private String statusDesc;
    /**
     * Cancellation time, user and reason are stored independently; nothing here derives or checks
     * them from status or statusDesc.
     */
    private String cancelTime;
    private String cancelUser;
    private String cancelReason;
    private String orderNo;
    private String status;
    private String exOrderNo;
    private String remark;
    private String createUserName;
    private String corpName;
    private String recommendUserName;
    private String createTime;
    private String updateUserId;
    /**
     * Deposit and payment amounts are kept as strings, so a caller doing arithmetic must parse
     * them after reading them through the getters.
     */
    private String deposit;
    private String payCost;
    private String period;
    private String cityName;
    private String platformName;
    private String roomProductName;
    private String contactUserName;
    private String contactUserPhone;
    private String guestRoomName;
    private String count;
    /**
     * Both flags are strings, not booleans, and their getters return them unprocessed, so an unset
     * flag reads as null.
     */
    private String isToDayOrder;
    private String canSmartCheckIn;

    /**
     * Stays null until setContactUserList is called; getContactUserList hides that by returning an
     * empty list.
     */
    private List<ContactUserListBean> contactUserList;

    public String getOrderPlatform () {
        return returnXieInfo ( orderPlatform );
    }

    public void setOrderPlatform ( String orderPlatform ) {
        this.orderPlatform = orderPlatform;
    }

    /**
     * Derived from getCheckInTime rather than from a stored field. A value longer than 10
     * characters is cut to its first 10; for example, a 19-character value keeps characters 0 to
     * 9, while a value of exactly 10 comes back whole because the test is strictly greater than
     * 10. getCheckInTime is called again for each use, so each use goes through returnXieInfo
     * anew.
     */
    public String getCheckInTimeString ( ) {
        return getCheckInTime ().length ()>10 ? getCheckInTime ().substring ( 0,10 ) : getCheckInTime ();
    }

    public void setCheckInTimeString ( String checkInTimeString ) {
        this.checkInTimeString = checkInTimeString;
    }

    /**
     * Applies the same 10-character cut as getCheckInTimeString, but to getCheckOutTime; a
     * 16-character value comes back as its first 10 characters.
     */
    public String getCheckOutTimeString ( ) {
        return getCheckOutTime ().length ()>10 ? getCheckOutTime ().substring ( 0,10 ) : getCheckOutTime ();
    }

    public void setCheckOutTimeString ( String checkOutTimeString ) {
        this.checkOutTimeString = checkOutTimeString;
    }

    public String getCheckInAuthTime ( ) {
        return returnXieInfo ( checkInAuthTime );
    }

    public void setCheckInAuthTime ( String checkInAuthTime ) {
        this.checkInAuthTime = checkInAuthTime;
    }

    public String getRemark ( ) {
        return returnXieInfo ( remark );
    }

    public void setRemark ( String remark ) {
        this.remark = remark;
    }

    public String getCreateUserName ( ) {
        return returnXieInfo ( createUserName );
    }

    public void setCreateUserName ( String createUserName ) {
        this.createUserName = createUserName;
    }

    public String getCheckOutAuthTime ( ) {
        return returnXieInfo ( checkOutAuthTime );
    }

    public void setCheckOutAuthTime ( String checkOutAuthTime ) {
        this.checkOutAuthTime = checkOutAuthTime;
    }

    public String getRecommendUserName ( ) {
        return returnXieInfo ( recommendUserName );
    }

    public void setRecommendUserName ( String recommendUserName ) {
        this.recommendUserName = recommendUserName;
    }

    public String getCityName ( ) {
        return returnXieInfo ( cityName );
    }

    public void setCityName ( String cityName ) {
        this.cityName = cityName;
    }

    public String getRealCheckOutTime ( ) {
        return returnXieInfo ( realCheckOutTime );
    }

    public void setRealCheckOutTime ( String realCheckOutTime ) {
        this.realCheckOutTime = realCheckOutTime;
    }

    public String getGuestRoomName( ) {
        return returnXieInfo ( guestRoomName );
    }

    public void setGuestRoomName ( String guestRoomName ) {
        this.guestRoomName = guestRoomName;
    }

    public String getPayCost ( ) {
        return returnXieInfo ( payCost );
    }

    public void setPayCost ( String payCost ) {
        this.payCost = payCost;
    }

    public String getCancelReason ( ) {
        return returnXieInfo ( cancelReason );
    }

    public void setCancelReason ( String cancelReason ) {
        this.cancelReason = cancelReason;
    }

    public String getPlatformName ( ) {
        return returnXieInfo ( platformName );
    }

    public void setPlatformName ( String platformName ) {
        this.platformName = platformName;
    }

    public String getContactUserName ( ) {
        return returnXieInfo ( contactUserName );
    }

    public void setContactUserName ( String contactUserName ) {
        this.contactUserName = contactUserName;
    }

    public String getOrderSource ( ) {
        return returnXieInfo ( orderSource );
    }

    public void setOrderSource ( String orderSource ) {
        this.orderSource = orderSource;
    }

    public String getPeriod ( ) {
        return returnXieInfo ( period );
    }

    public void setPeriod ( String period ) {
        this.period = period;
    }

    public String getOrderNo ( ) {
        return returnXieInfo ( orderNo );
    }

    public void setOrderNo ( String orderNo ) {
        this.orderNo = orderNo;
    }

    public String getStatusDesc ( ) {
        return returnXieInfo ( statusDesc );
    }

    public void setStatusDesc ( String statusDesc ) {
        this.statusDesc = statusDesc;
    }

    /**
     * getCheckInTimeString builds on this getter, so changing what it returns also changes the
     * shortened value.
     */
    public String getCheckInTime ( ) {
        return returnXieInfo ( checkInTime );
    }

    public void setCheckInTime ( String checkInTime ) {
        this.checkInTime = checkInTime;
    }

    public String getRealCheckInTime ( ) {
        return returnXieInfo ( realCheckInTime );
    }

    public void setRealCheckInTime ( String realCheckInTime ) {
        this.realCheckInTime = realCheckInTime;
    }

    public String getCount ( ) {
        return returnXieInfo ( count );
    }

    public void setCount ( String count ) {
        this.count = count;
    }

    public String getCorpName ( ) {
        return returnXieInfo ( corpName );
    }

    public void setCorpName ( String corpName ) {
        this.corpName = corpName;
    }

    public String getRoomProductName ( ) {
        return returnXieInfo ( roomProductName );
    }

    public void setRoomProductName ( String roomProductName ) {
        this.roomProductName = roomProductName;
    }

    public String getExOrderNo ( ) {
        return returnXieInfo ( exOrderNo );
    }

    public void setExOrderNo ( String exOrderNo ) {
        this.exOrderNo = exOrderNo;
    }

    public String getCheckOutTime ( ) {
        return returnXieInfo ( checkOutTime );
    }

    public void setCheckOutTime ( String checkOutTime ) {
        this.checkOutTime = checkOutTime;
    }

    public String getCreateTime ( ) {
        return returnXieInfo ( createTime );
    }

    public void setCreateTime ( String createTime ) {
        this.createTime = createTime;
    }

    public String getCancelTime ( ) {
        return returnXieInfo ( cancelTime );
    }

    public void setCancelTime ( String cancelTime ) {
        this.cancelTime = cancelTime;
    }

    public String getContactUserPhone ( ) {
        return returnXieInfo ( contactUserPhone );
    }

    public void setContactUserPhone ( String contactUserPhone ) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getDeposit ( ) {
        return returnXieInfo ( deposit );
    }

    public void setDeposit ( String deposit ) {
        this.deposit = deposit;
    }

    public String getStatus ( ) {
        return returnXieInfo ( status );
    }

    public void setStatus ( String status ) {
        this.status = status;
    }

    /**
     * While the field is null, returns a fresh empty ArrayList instead of null, so callers can
     * iterate without checking. That list is never stored, so items added to it are lost, and the
     * next call returns another new list. Once the field is set, the stored list itself is
     * returned, and changes to it are seen by the bean.
     */
    public List<ContactUserListBean> getContactUserList ( ) {
        if (contactUserList == null)
            return new ArrayList<> (  );
        return contactUserList;
    }

    /**
     * Stores the caller's list reference as given; passing null brings back the empty-list
     * behaviour of the getter.
     */
    public void setContactUserList ( List<ContactUserListBean> contactUserList ) {
        this.contactUserList = contactUserList;
    }
    /**
     * Unlike most getters here, returns the raw field without returnXieInfo, so it gives null
     * until the setter is called.
     */
    public String getCanSmartCheckIn() {
        return canSmartCheckIn;
    }

    public void setCanSmartCheckIn(String canSmartCheckIn) {
        this.canSmartCheckIn = canSmartCheckIn;
    }

    /**
     * Also bypasses returnXieInfo and can return null.
     */
    public String getIsToDayOrder() {
        return isToDayOrder;
    }

    public void setIsToDayOrder(String isToDayOrder) {
        this.isToDayOrder = isToDayOrder;
    }

    public String getUpdateUserId ( ) {
        return returnXieInfo ( updateUserId );
    }

    public void setUpdateUserId ( String updateUserId ) {
        this.updateUserId = updateUserId;
    }

    public String getCancelUser ( ) {
        return returnXieInfo ( cancelUser );
    }

    public void setCancelUser ( String cancelUser ) {
        this.cancelUser = cancelUser;
    }

}
