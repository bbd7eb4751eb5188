package com.solvivo.chaoshihotel.event;

import com.solvivo.chaoshihotel.bean.RoomStatusBean;

/**
 * A tapped cell of the room-status grid: the cell bean, its row (room product) and column (date).
 */
public class RoomStatusEvent {
    private RoomStatusBean roomStatusBean;
    private int verticalPosition;
    private int horizontalPosition;

    public RoomStatusEvent(RoomStatusBean roomStatusBean, int verticalPosition, int horizontalPosition) {
        this.roomStatusBean = roomStatusBean;
        this.verticalPosition = verticalPosition;
        this.horizontalPosition = horizontalPosition;
    }

    public RoomStatusBean getRoomStatusBean() {
        return roomStatusBean;
    }

    public int getVerticalPosition() {
        return verticalPosition;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }
}
