/*
 * Holds order VIP data: a currency string, a VIP level id and name, and a list of discount entries
 * that each pair an int type with a discount string. Getters return fields as stored, so unset
 * strings and an unset list read as null.
 */
package com.solvivo.chaoshihotel.base;

import java.util.ArrayList;

public class OrderVipInfoBean {
    private String csCurrency;
    private int vipLevelId;
    private String vipLevel;
    private ArrayList<discountList> discountList;

    public String getCsCurrency() {
        return csCurrency;
    }

    public void setCsCurrency(String csCurrency) {
        this.csCurrency = csCurrency;
    }

    public int getVipLevelId() {
        return vipLevelId;
    }

    public void setVipLevelId(int vipLevelId) {
        this.vipLevelId = vipLevelId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public ArrayList<discountList> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(ArrayList<discountList> discountList) {
        this.discountList = discountList;
    }

    /**
     * A non-static inner class, so code outside must create entries through an enclosing instance,
     * as in bean.new discountList(). The class name is the same as the list field's name.
     */
    public class discountList{
        private int discountType;
        private String vipDiscount;

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getVipDiscount() {
            return vipDiscount;
        }

        public void setVipDiscount(String vipDiscount) {
            this.vipDiscount = vipDiscount;
        }
    }

}
