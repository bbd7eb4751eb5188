package com.solvivo.chaoshihotel.event;

import com.solvivo.chaoshihotel.bean.GuestRoomStatusBean;

/**
 * A tapped day row of one guest room's status list; the bean is passed by reference.
 */
public class GuestRoomEvent {
    private GuestRoomStatusBean bean;
    private int position;

    public GuestRoomEvent(GuestRoomStatusBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public GuestRoomStatusBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }
}
