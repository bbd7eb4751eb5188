/*
 * Describes one guest-room device record: room and equipment identifiers, bind and publish status,
 * times, a device type code, and a boolean selection flag that, unlike the strings, is returned
 * directly. String getters route through returnXieInfo from BaseBean, while getDeviceTypeString
 * turns the type code into a display label. The class is Serializable, so any field added must
 * itself be serializable or be marked transient.
 */
package com.solvivo.chaoshihotel.bean;

import java.io.Serializable;

public class RoomManageBean extends BaseBean implements Serializable{

    private boolean isSelect; //是否选中
    private String deviceType;// 2挂锁设备，1：门锁设备
    private String guestRoomId;
    private String equipmentCode;
    private String equipmentNo;
    private String haveOrder;
    private String sort;
    private String productName;
    private String placeType;
    private String QRCode;
    private String bindTime;
    private String createTime;
    private String guestRoomName;
    private String bindStatus;
    private String publishStatus;
    /**
     * Not read by getDeviceTypeString, which derives its label from deviceType on every call.
     */
    private String deviceTypeString;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the door-lock label for code "1" and the padlock label for "2", comparing the value
     * returned by getDeviceType. Any other code, for example "3" or an empty string, yields "/".
     * The match is exact, so "01" also gives "/".
     */
    public String getDeviceTypeString() {
        return getDeviceType().equals("1")?"门锁设备": getDeviceType().equals("2")?"挂锁设备":"/";
    }

    public void setDeviceTypeString(String deviceTypeString) {
        this.deviceTypeString = deviceTypeString;
    }

    public String getHaveOrder() {
        return returnXieInfo(haveOrder);
    }

    public void setHaveOrder(String haveOrder) {
        this.haveOrder = haveOrder;
    }

    /**
     * The type code is passed through returnXieInfo as well, so getDeviceTypeString compares that
     * returned value rather than the raw field.
     */
    public String getDeviceType() {
        return returnXieInfo(deviceType);
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getGuestRoomId() {
        return returnXieInfo(guestRoomId);
    }

    public void setGuestRoomId(String guestRoomId) {
        this.guestRoomId = guestRoomId;
    }

    public String getEquipmentCode() {
        return returnXieInfo(equipmentCode);
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getEquipmentNo() {
        return returnXieInfo(equipmentNo);
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public String getSort() {
        return returnXieInfo(sort);
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getProductName() {
        return returnXieInfo(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPlaceType() {
        return returnXieInfo(placeType);
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getQRCode() {
        return returnXieInfo(QRCode);
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getBindTime() {
        return returnXieInfo(bindTime);
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGuestRoomName() {
        return returnXieInfo(guestRoomName);
    }

    public void setGuestRoomName(String guestRoomName) {
        this.guestRoomName = guestRoomName;
    }

    public String getBindStatus() {
        return returnXieInfo(bindStatus);
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getPublishStatus() {
        return returnXieInfo(publishStatus);
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }
}
