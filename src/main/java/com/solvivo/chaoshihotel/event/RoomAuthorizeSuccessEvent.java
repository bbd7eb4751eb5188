/*
 * Holds no fields; receivers act on its type alone.
 */
package com.solvivo.chaoshihotel.event;

/**
 * 客房授权成功
 */
public class RoomAuthorizeSuccessEvent {
    public RoomAuthorizeSuccessEvent() {

    }
}
