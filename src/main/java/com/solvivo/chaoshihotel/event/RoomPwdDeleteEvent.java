package com.solvivo.chaoshihotel.event;

/**
 * Asks to delete a lock password: its relation id and its row.
 */
public class RoomPwdDeleteEvent {
    private String relationId;
    private int position;

    public RoomPwdDeleteEvent(String relationId, int position) {
        this.relationId = relationId;
        this.position = position;
    }

    public String getRelationId() {
        return relationId;
    }

    public int getPosition() {
        return position;
    }
}
