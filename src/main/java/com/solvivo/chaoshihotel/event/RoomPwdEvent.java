/*
 * A field-less event; its class is the only information it carries.
 */
package com.solvivo.chaoshihotel.event;

public class RoomPwdEvent {
    public RoomPwdEvent() {
    }
}
