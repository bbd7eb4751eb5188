/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): only the members this app calls. No push
 * server is contacted; messages reach the app only through PushManager.deliverTransmitMessage.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Entry point of the push SDK. initialize gives this install a client id (kept across runs); once
 * a receiver service is registered too, the id is handed to its onReceiveClientId.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private String mClientId;
    private Class<? extends GTIntentService> mServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        mContext = context.getApplicationContext();
        SharedPreferences prefs = mContext.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
        mClientId = prefs.getString("clientId", null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", mClientId).apply();
        }
        deliverClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        mServiceClass = serviceClass;
        deliverClientId();
    }

    /**
     * Acknowledges a message. With no push server there is nowhere to send it, so it is only
     * logged; false before initialize.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d(TAG, "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
        return mClientId != null;
    }

    /**
     * Hands a pass-through message to the registered service, as if the push server had sent it:
     * the service is started and gets it in onReceiveMessageData. The app id is read from the
     * manifest meta-data PUSH_APPID. Returns false (nothing sent) before initialize and
     * registerPushIntentService.
     */
    public boolean deliverTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        if (mClientId == null || mServiceClass == null) {
            return false;
        }
        String pkg = context.getPackageName();
        String appId = null;
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                appId = meta.getString("PUSH_APPID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        GTTransmitMessage message = new GTTransmitMessage(appId, taskId, messageId, payload, pkg, mClientId);
        context.startService(new Intent(context, mServiceClass).putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }

    private void deliverClientId() {
        if (mClientId != null && mServiceClass != null) {
            mContext.startService(new Intent(mContext, mServiceClass)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId));
        }
    }
}
