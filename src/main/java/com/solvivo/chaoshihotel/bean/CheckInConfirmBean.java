/*
 * Pairs a guest room name with a key string; each getter passes its field through BaseBean's
 * returnInfo.
 */
package com.solvivo.chaoshihotel.bean;

public class CheckInConfirmBean extends BaseBean {
    private String guestRoomName;
    private String key;

    public String getGuestRoomName() {
        return returnInfo(guestRoomName);
    }

    public void setGuestRoomName(String guestRoomName) {
        this.guestRoomName = guestRoomName;
    }

    public String getKey() {
        return returnInfo(key);
    }

    public void setKey(String key) {
        this.key = key;
    }
}
