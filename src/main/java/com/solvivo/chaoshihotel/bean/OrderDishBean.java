/*
 * Models a dish order as three nested levels: the order header with contact, cost and status text,
 * a list of DataListBean groups that each carry a dishNum, and under each group a list of
 * DishListBean entries for single dishes. Every string getter passes its stored field through
 * returnXieInfo, inherited from BaseBean. Both list getters return an empty list when their field
 * is null, so callers can walk order, group and dish without null checks on the lists. Setters
 * store values unchanged.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDishBean extends BaseBean {

    private String orderTime;
    private String contactName;
    private String remark;
    private String tableCost;
    private String contactPhone;
    private String payCost;
    private String status;
    private String payStatus;
    /**
     * Groups of dishes; null until setDataList is called.
     */
    private List<DataListBean> dataList;

    public String getOrderTime() {
        return returnXieInfo(orderTime);
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getContactName() {
        return returnXieInfo(contactName);
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTableCost() {
        return returnXieInfo(tableCost);
    }

    public void setTableCost(String tableCost) {
        this.tableCost = tableCost;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPayCost() {
        return returnXieInfo(payCost);
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    public String getPayStatus() {
        return returnXieInfo(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatus() {
        return returnXieInfo(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null field yields a new empty ArrayList on each call, and that list is not stored back, so
     * items added to it are lost; use setDataList to attach a real list.
     */
    public List<DataListBean> getDataList() {
        if (dataList == null)return new ArrayList<>();
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One group within the order, holding its own dish list; it is static, so it can be created
     * without an enclosing OrderDishBean instance.
     */
    public static class DataListBean extends BaseBean{

        private String dishNum;
        private List<DishListBean> dishList;

        public String getDishNum() {
            return returnXieInfo(dishNum);
        }

        public void setDishNum(String dishNum) {
            this.dishNum = dishNum;
        }

        /**
         * Same rule as the outer getDataList: a null field gives a fresh empty list that is not
         * stored, so iteration never sees null.
         */
        public List<DishListBean> getDishList() {
            if (dishList == null)return new ArrayList<>();
            return dishList;
        }

        public void setDishList(List<DishListBean> dishList) {
            this.dishList = dishList;
        }

        /**
         * A single dish line; price and count are strings, so any total must be computed by
         * parsing them in the caller.
         */
        public static class DishListBean extends BaseBean{

            private String dishId;
            private String dishPrice;
            private String pictureUrl;
            private String dishName;
            private String dishCount;
            private String dishTypeName;

            public String getDishId() {
                return returnXieInfo(dishId);
            }

            public void setDishId(String dishId) {
                this.dishId = dishId;
            }

            public String getDishPrice() {
                return returnXieInfo(dishPrice);
            }

            public void setDishPrice(String dishPrice) {
                this.dishPrice = dishPrice;
            }

            public String getPictureUrl() {
                return returnXieInfo(pictureUrl);
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getDishName() {
                return returnXieInfo(dishName);
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public String getDishCount() {
                return returnXieInfo(dishCount);
            }

            public void setDishCount(String dishCount) {
                this.dishCount = dishCount;
            }

            public String getDishTypeName() {
                return returnXieInfo(dishTypeName);
            }

            public void setDishTypeName(String dishTypeName) {
                this.dishTypeName = dishTypeName;
            }
        }
    }
}
