package com.solvivo.chaoshihotel.event;

/**
 * Posted after a new-order message was marked handled: the message id and its row in the
 * message list.
 */
public class MessageEvent {
    private String messageId;
    private int position;

    public MessageEvent(String messageId, int position) {
        this.messageId = messageId;
        this.position = position;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getPosition() {
        return position;
    }
}
