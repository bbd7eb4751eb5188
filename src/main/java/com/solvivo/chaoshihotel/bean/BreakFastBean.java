/*
 * Models a breakfast order as a four-level tree: the order holds packages, each package holds
 * categories, and each category holds dishes. Every String getter at every level goes through
 * BaseBean's returnXieInfo. Every list getter substitutes a new empty list for null, so callers
 * can walk the tree without null checks. Data is read top-down: getPackageList, then each
 * package's getCategoryList, then each category's getDishList.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class BreakFastBean extends BaseBean {

    private String orderNo;
    private String dinnerTime;
    private String remark;
    /**
     * Left null until setPackageList is called.
     */
    private List<PackageListBean> packageList;

    public String getOrderNo() {
        return returnXieInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDinnerTime() {
        return returnXieInfo(dinnerTime);
    }

    public void setDinnerTime(String dinnerTime) {
        this.dinnerTime = dinnerTime;
    }

    public String getRemark() {
        return returnXieInfo(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<PackageListBean> getPackageList() {
        // The empty list returned for null is new on each call and never written back, so adding
        // to it does not change the bean.
        return packageList == null ? new ArrayList<>() : packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * One package within the order; its price and count are kept as Strings, not numbers.
     */
    public static class PackageListBean extends BaseBean{

        private String packageImg;
        private String packageId;
        private String packagePrice;
        private String packageName;
        private String packageNum;
        private List<CategoryListBean> categoryList;

        public String getPackageImg() {
            return returnXieInfo(packageImg);
        }

        public void setPackageImg(String packageImg) {
            this.packageImg = packageImg;
        }

        public String getPackageId() {
            return returnXieInfo(packageId);
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackagePrice() {
            return returnXieInfo(packagePrice);
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageName() {
            return returnXieInfo(packageName);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageNum() {
            return returnXieInfo(packageNum);
        }

        public void setPackageNum(String packageNum) {
            this.packageNum = packageNum;
        }

        public List<CategoryListBean> getCategoryList() {
            // Follows the same null rule as getPackageList: a throwaway empty list that is never
            // stored in categoryList.
            return categoryList == null ? new ArrayList<>() : categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        /**
         * Groups dishes under a category name inside a package.
         */
        public static class CategoryListBean extends BaseBean{

            private String categoryName;
            private List<DishListBean> dishList;

            public String getCategoryName() {
                return returnXieInfo(categoryName);
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<DishListBean> getDishList() {
                // Returns a new empty list when dishList is null; store changes with setDishList.
                return dishList == null ? new ArrayList<>() : dishList;
            }

            public void setDishList(List<DishListBean> dishList) {
                this.dishList = dishList;
            }

            /**
             * The leaf level of the tree, carrying only a dish name.
             */
            public static class DishListBean extends BaseBean{

                private String dishName;

                public String getDishName() {
                    return returnXieInfo(dishName);
                }

                public void setDishName(String dishName) {
                    this.dishName = dishName;
                }
            }
        }
    }
}
