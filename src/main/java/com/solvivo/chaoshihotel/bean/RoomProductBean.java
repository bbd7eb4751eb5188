/*
 * Holds a room product's id, publish status, name, picture URL, star class and sold count as
 * strings. Unlike OrderDishBean or RoomOrderBean, every getter here passes its field through
 * BaseBean's returnInfo rather than returnXieInfo. For a null or empty field, callers therefore
 * get whatever returnInfo produces, which may differ from the other beans.
 */
package com.solvivo.chaoshihotel.bean;

public class RoomProductBean extends BaseBean{

    private String productId;
    private String publishStatus;
    private String name;
    private String pictureUrl;
    private String starClass;
    private String countSold;

    public String getProductId() {
        return returnInfo(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPublishStatus() {
        return returnInfo(publishStatus);
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getName() {
        return returnInfo(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return returnInfo(pictureUrl);
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getStarClass() {
        return returnInfo(starClass);
    }

    public void setStarClass(String starClass) {
        this.starClass = starClass;
    }

    /**
     * The sold count is text, so parse it before sorting numerically; compared as strings, "10"
     * sorts before "9".
     */
    public String getCountSold() {
        return returnInfo(countSold);
    }

    public void setCountSold(String countSold) {
        this.countSold = countSold;
    }
}
