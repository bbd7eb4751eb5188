/*
 * Carries a guest room id and a type string. The constructor sets both, the setters can replace
 * them later, and no value is checked.
 */
package com.solvivo.chaoshihotel.event;

public class BindingLockEvent {
    private String guestRoomId;
    private String type;

    public BindingLockEvent(String guestRoomId, String type) {
        this.guestRoomId = guestRoomId;
        this.type = type;
    }

    public String getGuestRoomId() {
        return guestRoomId;
    }

    public void setGuestRoomId(String guestRoomId) {
        this.guestRoomId = guestRoomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
