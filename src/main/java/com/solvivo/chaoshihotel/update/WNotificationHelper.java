/*
 * Drives the system notifications for an update download. createNotification must be called first,
 * since it builds the NotificationUtils that every other method uses. Progress calls post to one
 * fixed ID, so each update replaces the last. showError removes that progress entry and posts a
 * separate failure message under its own ID, and completed clears everything NotificationUtils has
 * posted.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.utils.NotificationUtils;

import java.util.Random;

public class WNotificationHelper {

    private Context mContext;
    private NotificationUtils notificationUtils;
    /**
     * Shared by every progress update so they overwrite one notification.
     */
    private int NOTIFICATION_ID = 1;
    /**
     * Kept apart from the progress ID so the error message remains after the progress entry is
     * cancelled.
     */
    private int NOTIFICATION_ERROR_ID = 2;


    private NotificationUtils.ChannelBuilder channelBuilder;

    public WNotificationHelper(Context context) {
        this.mContext = context;
    }

    /**
     * *********************
     * Create notification
     * *********************
     **/
    public void createNotification() {
        // The channel ID is the current time in milliseconds, so each call registers a new
        // channel. Sound, vibration and lights are off so frequent progress updates stay quiet.
        channelBuilder = new NotificationUtils.ChannelBuilder("", System.currentTimeMillis() + "", NotificationManager.IMPORTANCE_DEFAULT)
                .setChannelName("下载更新") // 频道名
                .setByPassDnd(false)// 是否决绕过免打扰模式
                .setLightColor(Color.GREEN)// 提示灯颜色
                .setShowBadge(false) // 角标，即在桌面图标右上角显示
                .setEnableLight(false)
                .setEnableSound(false)
                .setEnableVibrate(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationUtils = new NotificationUtils(mContext,channelBuilder);
        notificationUtils.setChannelBuilder(channelBuilder);
    }

    /**
     * *****************
     * Down load progressUpdate
     * *****************
     **/
    public void progressUpdate(int percentageComplete) {

        Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The intent names no target, and the request code is random in 0 to 999.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(1000), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The maximum is 100, so the argument is a percentage in 0 to 100; for example, 42 shows
        // "正在下载42%" with the bar at 42 of 100.
        notificationUtils.notifyProgress(NOTIFICATION_ID, resultPendingIntent, R.mipmap.ic_launcher, R.mipmap.ic_launcher, "更新", "", "爱往住宿商家端", "正在下载" + percentageComplete + "%", 100, percentageComplete);
    }


    /**
     * *********************
     * Down load completed
     * *********************
     **/
    public void completed() {
        // Cancels all notifications through NotificationUtils, not just the progress one.
        notificationUtils.cancelAll();
    }

    public void showError() {
        notificationUtils.cancelNoti(NOTIFICATION_ID);

        Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, new Random().nextInt(1000), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.notifyMessage(NOTIFICATION_ERROR_ID, pendingIntent, R.mipmap.ic_launcher, R.mipmap.ic_launcher, "提醒", "", "下载提醒", "下载升级文件失败!", 1, false, false, false);
    }

}
