/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): only the members this app calls. No push
 * server is contacted; messages reach the app only through PushManager.deliverTransmitMessage.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * A pass-through message: the payload bytes are the app's own data.
 */
public class GTTransmitMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mAppid;
    private final String mTaskId;
    private final String mMessageId;
    private final byte[] mPayload;
    private final String mPkgName;
    private final String mClientId;

    public GTTransmitMessage(String appid, String taskId, String messageId, byte[] payload,
                             String pkgName, String clientId) {
        mAppid = appid;
        mTaskId = taskId;
        mMessageId = messageId;
        mPayload = payload;
        mPkgName = pkgName;
        mClientId = clientId;
    }

    public String getAppid() {
        return mAppid;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public String getClientId() {
        return mClientId;
    }
}
