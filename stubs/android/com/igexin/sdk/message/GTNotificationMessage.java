/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): only the members this app calls. No push
 * server is contacted; messages reach the app only through PushManager.deliverTransmitMessage.
 */
package com.igexin.sdk.message;

/**
 * A notification message shown by the SDK. The stand-in shows none, so it never sends one.
 */
public class GTNotificationMessage {

    private final String mTitle;
    private final String mContent;

    public GTNotificationMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
