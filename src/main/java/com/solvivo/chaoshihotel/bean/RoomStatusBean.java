/*
 * Holds one row of room status for a single date: the date and weekday, availability status,
 * remaining and reserved counts, price and product. Every getter passes its field through
 * BaseBean's returnInfo and never through returnXieInfo, so all fields get the same treatment.
 * Counts and price stay strings, so callers must parse them before doing arithmetic.
 */
package com.solvivo.chaoshihotel.bean;

public class RoomStatusBean extends BaseBean {
    private String isNew;
    private String realTime;
    private String week;
    private String statusId;


    /**
     * remainingCount and reserveCount are stored independently, and nothing here keeps them
     * consistent with each other or with status.
     */
    private String remainingCount;
    private String reserveCount;
    private String price;         //价格
    private String name;       //名称
    private String productId;
    private String status;           //有无房

    public String getIsNew() {
        return returnInfo(isNew);
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getRealTime() {
        return returnInfo(realTime);
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getWeek() {
        return returnInfo(week);
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStatusId() {
        return returnInfo(statusId);
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getProductId() {
        return returnInfo(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getReserveCount() {
        return returnInfo(reserveCount);
    }

    public void setReserveCount(String reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getPrice() {
        return returnInfo(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return returnInfo(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemainingCount() {
        return returnInfo(remainingCount);
    }

    public void setRemainingCount(String remainingCount) {
        this.remainingCount = remainingCount;
    }

    public String getStatus() {
        return returnInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }




}
