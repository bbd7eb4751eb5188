package com.solvivo.chaoshihotel.event;

/**
 * Posted for each push message; carries the push type (businessOrderPay, businessOrderCancel,
 * businessOrderCheckOut, roomNotEnough, lockLowPower).
 */
public class TuiMessageEvent {
    private String messageType;

    public TuiMessageEvent(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
