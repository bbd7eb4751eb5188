/*
 * Carries a login flag that is false when the event is built with no argument. The getter boxes
 * the primitive, so it never returns null.
 */
package com.solvivo.chaoshihotel.event;

public class LoginStatusEvent {
    private boolean isLoginStatus;
    public LoginStatusEvent() {

    }

    public LoginStatusEvent(boolean isLoginStatus) {
        this.isLoginStatus = isLoginStatus;
    }

    public Boolean getLoginStatus(){
        return isLoginStatus;
    }
}
