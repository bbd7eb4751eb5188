package com.solvivo.chaoshihotel.event;

import android.widget.TextView;

import com.solvivo.chaoshihotel.bean.RoomManageBean;

/**
 * The "more" button of a guest-room row was tapped: the row's bean, the button (the popup
 * anchor) and the row position.
 */
public class RoomManageMoreEvent {
    private RoomManageBean roomManageBean;
    private TextView textView;
    private int position;

    public RoomManageMoreEvent(RoomManageBean roomManageBean, TextView textView, int position) {
        this.roomManageBean = roomManageBean;
        this.textView = textView;
        this.position = position;
    }

    public RoomManageBean getRoomManageBean() {
        return roomManageBean;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getPosition() {
        return position;
    }
}
