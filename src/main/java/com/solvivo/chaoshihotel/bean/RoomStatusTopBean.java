/*
 * Groups a product's per-date RoomStatusBean rows with its product id, name and publish status.
 * The three strings are read through returnInfo, and the row list is never handed out as null.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class RoomStatusTopBean extends BaseBean {

    private List<RoomStatusBean> roomDateList;
    private String publishStatus;
    private String productId;
    private String name;            //名称

    public String getName() {
        return returnInfo(name);
    }

    public void setName(String name) {
        this.name = name;
    }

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

    /**
     * A null field yields a new empty list that is not stored, so rows added to it are lost. Rows
     * must be supplied through setRoomDateList to persist.
     */
    public List<RoomStatusBean> getRoomDateList() {
        if(roomDateList==null){
            return new ArrayList<>();
        }
        return roomDateList;
    }

    public void setRoomDateList(List<RoomStatusBean> roomDateList) {
        this.roomDateList = roomDateList;
    }

}
