/*
 * Receives callbacks from the igexin push SDK. The client id it gets is stored in preferences, and
 * the other callbacks only log. A transmitted message is acknowledged, and its payload is parsed
 * as JSON. A login or disable flag signs the current user out and restarts the main screen. Any
 * other message becomes a system notification whose tap target depends on the message type and on
 * whether the app is in the foreground.
 */
package com.solvivo.chaoshihotel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.event.LoginStatusEvent;
import com.solvivo.chaoshihotel.event.TuiMessageEvent;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.OrderDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.ui.activity.message.MessageAct;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.Logger;
import com.solvivo.chaoshihotel.utils.SPUtils;
import com.solvivo.chaoshihotel.utils.ServiceHelper;
import com.solvivo.chaoshihotel.utils.Util;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class HotelGetuiIntentService extends GTIntentService {

    public HotelGetuiIntentService() {
        Log.d("GTIntentService","1");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GTIntentService",""+pid);
    }

    /**
     * 接收 cid
     * @param context
     * @param clientid
     */

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.e("onReceiveClientId -> " + "clientid = " + clientid);
        // Stored under "clientId" in the "_preferences_init" preferences, overwriting any earlier
        // id.
        SPUtils.getInstance("_preferences_init").put("clientId", clientid);
    }

    /**
     * Notification id shared across messages handled by this instance. Known types replace it with
     * the current time, while other types post under whatever value it holds, so they replace the
     * notification last posted with that id.
     */
    private int notificationId = 1;
    /**
     * The same id is used both to create the channel on Android 8.0+ and to build the
     * notification, so the two must stay equal.
     */
    private String PUSH_CHANNEL_ID="1";
    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // Feedback is sent before the payload is examined, so messages that are empty or not valid
        // JSON are still acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService","onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
        if (payload != null) {
            // Decoded with the platform default charset.
            String data = new String(payload);
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Payloads that fail to parse are logged and dropped without any notification.
            if (obj == null) {
                return;
            }
            // Missing keys yield "", which matches none of the flag or type cases below.
            String flag = obj.optString("flag", "");
            String type = obj.optString("type", "");
            obj.optString("refresh", "");
            // A login or disable flag posts no notification. If no user id is stored it is
            // ignored; otherwise the cached user is cleared, listeners are told through
            // LoginStatusEvent, and MainAct starts in a fresh task.
            if("login".equals(flag) || "disable".equals(flag)){
                if(TextUtils.isEmpty(AccountHelper.getUserId())){
                    return;
                }
                AccountHelper.clearUserCache();
                // 状态改变
                EventBus.getDefault().post(new LoginStatusEvent());
                Intent intent = new Intent(context,MainAct.class);
                // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
                // removes the screens of the signed-out session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return;
            }
            obj.optString("msgType", "");
            String title = obj.optString("title", "");
            String content = obj.optString("content", "");
            // The cast keeps the low 32 bits of the uptime. Each message gets its own request
            // code, so its PendingIntent is not merged with an earlier one carrying older extras.
            int requestCode = (int) SystemClock.uptimeMillis();
            String ticker = "您有一条新通知";
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26 on. There the channel must be registered before a
            // notification can be posted to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, "channel_name", NotificationManager.IMPORTANCE_HIGH);
                if (mNotificationManager != null){
                    mNotificationManager.createNotificationChannel(channel);
                }
            }

            Intent notificationIntent = new Intent();
            Intent newIntent;
            Logger.e("type+++++"+type+"--------method+++++"+title+"---------content+++++"+content);
                // Each known type stores the target activity class as a Serializable extra and the
                // refId as "dataString". Order types target OrderDetailsAct, and room and lock
                // types target MessageAct. Each known type also posts a TuiMessageEvent carrying
                // the type.
                if("businessOrderPay".equals(type)){
                    //公共订单支付消息通知
                    String refId=obj.optString("refId","");
                    Logger.e("refId+++++"+refId);
                    notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    notificationIntent.putExtra("dataString",refId);
                    // The current time truncated to int gives each such notification its own id,
                    // so earlier ones stay visible. The id may be negative, which notify accepts.
                    notificationId = (int) System.currentTimeMillis();
                    EventBus.getDefault().post(new TuiMessageEvent(type));
                }
                else if("businessOrderCancel".equals(type)){
                    // 取消订单消息
                    String refId=obj.optString("refId","");
                    Logger.e("refId+++++"+refId);
                    notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    notificationIntent.putExtra("dataString",refId);
                    notificationId = (int) System.currentTimeMillis();
                    EventBus.getDefault().post(new TuiMessageEvent(type));
                }
                else if("businessOrderCheckOut".equals(type)){
                    // 结账通知
                    String refId=obj.optString("refId","");
                    Logger.e("refId+++++"+refId);
                    notificationIntent.putExtra("CALL_TO_ACTIVITY", OrderDetailsAct.class);
                    notificationIntent.putExtra("dataString",refId);
                    notificationId = (int) System.currentTimeMillis();
                    EventBus.getDefault().post(new TuiMessageEvent(type));
                }
                else if("roomNotEnough".equals(type)){
                    //房间不足
                    String refId=obj.optString("refId","");
                    Logger.e("refId+++++"+refId);
                    notificationIntent.putExtra("CALL_TO_ACTIVITY", MessageAct.class);
                    notificationIntent.putExtra("dataString",refId);
                    notificationId = (int) System.currentTimeMillis();
                    EventBus.getDefault().post(new TuiMessageEvent(type));
                }

                else if("lockLowPower".equals(type)){
                    //智能门锁电量通知
                    String refId=obj.optString("refId","");
                    Logger.e("refId+++++"+refId);
                    notificationIntent.putExtra("CALL_TO_ACTIVITY", MessageAct.class);
                    notificationIntent.putExtra("dataString",refId);
                    notificationId = (int) System.currentTimeMillis();
                    EventBus.getDefault().post(new TuiMessageEvent(type));
                }
            // In the foreground, the target screen opens directly. Otherwise, or when the type names
            // no screen, the app's launch screen starts and receives the original intent to route on.
            if (ServiceHelper.isAppForeground(getApplication()) && notificationIntent.getExtras() != null) {
                // The Serializable extra is cast back to the Class stored above, and that class
                // becomes the explicit target.
                newIntent = new Intent(context,
                        (Class<?>) notificationIntent.getExtras().getSerializable(
                                "CALL_TO_ACTIVITY"));
                newIntent.putExtra("dataString", notificationIntent
                        .getExtras().getString("dataString"));
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // The launch intent is looked up by this app's package name.
                newIntent = context
                        .getPackageManager()
                        .getLaunchIntentForPackage(
                                "com.solvivo.chaoshihotel");
                // RESET_TASK_IF_NEEDED brings an existing task forward the way the launcher does,
                // instead of stacking a second copy.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // The launch screen reads these two extras. One marks the start as coming from a
                // notification, and the other nests the original routing intent.
                newIntent.putExtra("FORM_NOTICE_OPEN", true);
                newIntent.putExtra("FORM_NOTICE_OPEN_DATA",
                        notificationIntent);
            }
            // Flags 0 creates a new PendingIntent, or reuses one that already matches this request
            // code and intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    requestCode, newIntent, 0);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,PUSH_CHANNEL_ID);
            mBuilder.setContentTitle(title)
                    .setContentText(
                            content)
                    .setContentIntent(pendingIntent).setTicker(ticker)
                    .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_small_notify)
                    .setLargeIcon(Util.drawableToBitmap(Util.getAppIcon(context))).setOngoing(true)
                    .setAutoCancel(true);
            Notification mNotification = mBuilder.build();
            // This assignment replaces every flag the builder set, including the ongoing flag from
            // setOngoing(true). Only alert-once and auto-cancel remain, so a tap dismisses the
            // notification.
            mNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
            // If the notification service is unavailable, nothing is shown, although the event
            // above has already been posted.
            if (mNotificationManager != null)
                mNotificationManager.notify(notificationId, mNotification);
        }
    }

    private void handerMsgCallToActivity(Context context, String actionKey) {
    }

    /**
     * cid 离线上线通知
     * @param context
     * @param online
     */

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
    /**
     * 消息设置到达的回调方法
     */
    @Override
    public void onNotificationMessageArrived(Context context,
                                             GTNotificationMessage msg) {
        // Notifications shown by the SDK itself are only logged on arrival.
        Logger.e(""+msg);
    }
    /**
     * 消息点击的回调方法
     */
    @Override
    public void onNotificationMessageClicked(Context context,
                                             GTNotificationMessage msg) {
        msg.getContent();
        // A tap on an SDK notification is only logged and triggers no navigation.
        Logger.d(" "+msg.getContent()+" "+msg.getTitle());

    }

}
