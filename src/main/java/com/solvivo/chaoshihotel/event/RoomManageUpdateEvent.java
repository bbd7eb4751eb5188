/*
 * Pairs a RoomManageBean with an int position; the constructor sets both and setters can replace
 * them. The bean is held by reference, not copied, so later edits to it show through this event.
 */
package com.solvivo.chaoshihotel.event;

import com.solvivo.chaoshihotel.bean.RoomManageBean;

public class RoomManageUpdateEvent {
    private RoomManageBean roomManageBean;
    private int position;

    public RoomManageUpdateEvent(RoomManageBean roomManageBean, int position) {
        this.roomManageBean = roomManageBean;
        this.position = position;
    }

    public RoomManageBean getRoomManageBean() {
        return roomManageBean;
    }

    public void setRoomManageBean(RoomManageBean roomManageBean) {
        this.roomManageBean = roomManageBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
