package com.solvivo.chaoshihotel.event;

/**
 * Asks for (or reports) a check-out. index names the sender: 0 HomeOrderAdapter, 1 AllOrderAdapter,
 * 2 ExternalOrderAdapter, 3 ExternalOrderDetailsAct (position -2), -1 OrderDetailsAct
 * (position -1, after success). position is the row in the sender's list.
 */
public class CheckOutEvent {
    private String orderNumber;
    private int position;
    private String checkInTime;
    private int index;

    public CheckOutEvent(String orderNumber, int position, String checkInTime, int index) {
        this.orderNumber = orderNumber;
        this.position = position;
        this.checkInTime = checkInTime;
        this.index = index;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPosition() {
        return position;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public int getIndex() {
        return index;
    }
}
