/*
 * Holds one order as text fields plus a list of per-room entries, each a DataListBean. Apart from
 * that list and the isChange flag, every field is a String. Setters store what they get, and each
 * String getter runs the stored value through a BaseBean helper before returning it: the outer
 * class uses returnXieInfo and the nested class uses returnInfo. The room list is never returned
 * as null.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values that apply to the whole order sit on this class; details that differ per room, such as
 * room id, name and booking times, sit on the entries of dataList.
 */
public class SmartOrderBean extends BaseBean {
    /**
     *  订单列表
     */
    private List<DataListBean> dataList;
    /**
     *  订单类型
     */
    private String orderType;
    /**
     *  订单编号
     */
    private String orderNo;
    /**
     *  离店时间
     */
    private String checkOutTime;
    /**
     *  产品id
     */
    private String productId;
    /**
     *  入住时间
     */
    private String checkInTime;
    /**
     *  入住晚数
     */
    private String night;
    /**
     *  已分配客房总数
     */
    private String assignedCount;
    /**
     *  客房总数
     */
    private String count ;
    /**
     *  套餐名称
     */
    private String productName;

    public String getOrderType() {
        return returnXieInfo(orderType);
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCheckOutTime() {
        return returnXieInfo(checkOutTime);
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getProductId() {
        return returnXieInfo(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCheckInTime() {
        return returnXieInfo(checkInTime);
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    /**
     * The night count is kept as text, like count and assignedCount, so a caller must parse it
     * before any sum or comparison.
     */
    public String getNight() {
        return returnXieInfo(night);
    }

    public void setNight(String night) {
        this.night = night;
    }

    public String getAssignedCount() {
        return returnXieInfo(assignedCount);
    }

    public void setAssignedCount(String assignedCount) {
        this.assignedCount = assignedCount;
    }

    public String getCount() {
        return returnXieInfo(count);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so callers can loop without a
     * null check but anything added to it is lost. After setDataList(null), getDataList().add(x)
     * leaves the next getDataList() call still returning an empty list.
     */
    public List<DataListBean> getDataList() {
        if(dataList == null ){
            return new ArrayList<DataListBean>();
        }
        return dataList;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through getDataList.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so an entry can be built and passed around without an outer order;
     * RoomAuthorizeEvent holds one this way.
     */
    public static class DataListBean extends BaseBean{

        /**
         *  锁密码
         */
        private String padlockPassword;
        /**
         *  预定结束时间
         */
        private String orderTimeEnd;
        /**
         *  备注
         */
        private String remark;
        /**
         *  预定开始时间
         */
        private String orderTimeStart;
        /**
         *  设备类型
         */
        private String deviceType;
        /**
         *  客房id
         */
        private String guestRoomId;
        /**
         *  客房名称
         */
        private String guestRoomName;
        /**
         * 是否被更换
         */
        private boolean isChange;

        private String startMinute;

        private String endMinute;

        private String saleMethod;

        public String getSaleMethod() {
            return returnInfo(saleMethod);
        }

        public void setSaleMethod(String saleMethod) {
            this.saleMethod = saleMethod;
        }
        /**
         * The only non-String field in the entry; it is returned as stored, with no BaseBean
         * helper, and reads false until setChange(true) is called.
         */
        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        /**
         * startMinute and endMinute are separate from orderTimeStart and orderTimeEnd; all four
         * are text read through returnInfo, and nothing here keeps the two pairs consistent with
         * each other.
         */
        public String getStartMinute() {
            return returnInfo(startMinute);
        }

        public void setStartMinute(String startMinute) {
            this.startMinute = startMinute;
        }

        public String getEndMinute() {
            return returnInfo(endMinute);
        }

        public void setEndMinute(String endMinute) {
            this.endMinute = endMinute;
        }

        public String getDeviceType() {
            return returnInfo(deviceType);
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getGuestRoomId() {
            return returnInfo(guestRoomId);
        }

        public void setGuestRoomId(String guestRoomId) {
            this.guestRoomId = guestRoomId;
        }

        public String getOrderTimeStart() {
            return returnInfo(orderTimeStart);
        }

        public void setOrderTimeStart(String orderTimeStart) {
            this.orderTimeStart = orderTimeStart;
        }


        public String getRemark() {
            return returnInfo(remark);
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        public String getGuestRoomName() {
            return returnInfo(guestRoomName);
        }

        public void setGuestRoomName(String guestRoomName) {
            this.guestRoomName = guestRoomName;
        }

        public String getOrderTimeEnd() {
            return returnInfo(orderTimeEnd);
        }

        public void setOrderTimeEnd(String orderTimeEnd) {
            this.orderTimeEnd = orderTimeEnd;
        }

        public String getPadlockPassword() {
            return returnInfo(padlockPassword);
        }

        public void setPadlockPassword(String padlockPassword) {
            this.padlockPassword = padlockPassword;
        }

    }
}
