/*
 * Builds notifications with NotificationCompat on the current ChannelBuilder's channel and posts
 * them through the system NotificationManager. The constructor and setChannelBuilder register the
 * channel before anything is posted. notifyProgress and notifyMessage share one private builder
 * for icons, texts, tap intent and timestamp, and each adds its own progress or alert settings.
 * Every post and cancel goes through the manager and is skipped when the system returns none.
 * Posting again with the same notifyId replaces the earlier notification with that id.
 */
package com.solvivo.chaoshihotel.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

/**
 * Posts progress and message notifications on one channel described by a ChannelBuilder. The
 * channel (and its group, when a group id is given) is created on API 26+; older systems use
 * the per-notification sound/vibrate/light flags instead.
 */
public class NotificationUtils {

    private final Context context;
    private final NotificationManager manager;
    /**
     * Not final because setChannelBuilder can swap it, and notifications built after that use the
     * new channel id.
     */
    private ChannelBuilder channelBuilder;

    public NotificationUtils(Context context, ChannelBuilder channelBuilder) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs after manager is assigned, because creating the channel on API 26+ needs the
        // manager.
        setChannelBuilder(channelBuilder);
    }

    /**
     * Uses this channel for later notifications, creating it on API 26+.
     */
    public void setChannelBuilder(ChannelBuilder channelBuilder) {
        this.channelBuilder = channelBuilder;
        // Below API 26, or without a manager, only the field changes; the builder still passes the
        // channel id to each notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            createChannel(channelBuilder);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(ChannelBuilder b) {
        // A channel needs a visible name, so the channel id stands in when no name was set.
        String name = TextUtils.isEmpty(b.channelName) ? b.channelId : b.channelName;
        NotificationChannel channel = new NotificationChannel(b.channelId, name, b.importance);
        if (!TextUtils.isEmpty(b.groupId)) {
            // The group id serves as both the group's id and its display name.
            manager.createNotificationChannelGroup(new NotificationChannelGroup(b.groupId, b.groupId));
            channel.setGroup(b.groupId);
        }
        channel.setBypassDnd(b.byPassDnd);
        channel.setLightColor(b.lightColor);
        channel.setShowBadge(b.showBadge);
        channel.enableLights(b.enableLight);
        channel.enableVibration(b.enableVibrate);
        // A channel has sound by default, so it is only touched when sound is turned off; a null
        // sound and attributes remove it.
        if (!b.enableSound) {
            channel.setSound(null, null);
        }
        channel.setLockscreenVisibility(b.visibility);
        // For an id that already exists, the system keeps that channel's importance and alert
        // settings and updates only its name and description, so changed alert settings need a new
        // channel id.
        manager.createNotificationChannel(channel);
    }

    private NotificationCompat.Builder builder(PendingIntent intent, int smallIcon, int largeIcon,
                                               String ticker, String subText, String title, String content) {
        // The channel id is passed on every API level and NotificationCompat ignores it below 26;
        // the large icon resource is decoded again on each call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelBuilder.channelId)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis());
        // Sub-text is only set when non-empty, so "" or null leaves that line out.
        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText);
        }
        return builder;
    }

    /**
     * Shows or updates a silent progress notification (progress of max). It stays ongoing until
     * progress reaches max.
     */
    public void notifyProgress(int notifyId, PendingIntent intent, int smallIcon, int largeIcon, String ticker,
                               String subText, String title, String content, int max, int progress) {
        // Indeterminate is false, so the bar shows progress against max; setOnlyAlertOnce keeps
        // repeated updates with the same id from alerting again. With max 100, progress 99 stays
        // ongoing and 100 becomes dismissible.
        NotificationCompat.Builder builder = builder(intent, smallIcon, largeIcon, ticker, subText, title, content)
                .setProgress(max, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < max);
        notify(notifyId, builder.build());
    }

    /**
     * Shows a message notification that closes when tapped. priority is a
     * NotificationCompat.PRIORITY_* value; sound, vibrate and lights pick the default alerts.
     */
    public void notifyMessage(int notifyId, PendingIntent intent, int smallIcon, int largeIcon, String ticker,
                              String subText, String title, String content, int priority,
                              boolean sound, boolean vibrate, boolean lights) {
        // Builds a bit mask: sound and lights give DEFAULT_SOUND | DEFAULT_LIGHTS, and all three
        // false give 0, meaning no default alerts. On API 26+ the channel's settings decide alerts
        // instead of these defaults and the priority.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        NotificationCompat.Builder builder = builder(intent, smallIcon, largeIcon, ticker, subText, title, content)
                .setPriority(priority)
                .setDefaults(defaults)
                .setAutoCancel(true);
        notify(notifyId, builder.build());
    }

    /**
     * Every post passes through here, so a null manager never throws.
     */
    private void notify(int notifyId, Notification notification) {
        if (manager != null) {
            manager.notify(notifyId, notification);
        }
    }

    public void cancelNoti(int notifyId) {
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    public void cancelAll() {
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Channel settings, set through chained setters.
     */
    public static class ChannelBuilder {
        /**
         * groupId, channelId and importance are fixed at construction; the other fields can change
         * through the setters until setChannelBuilder reads them.
         */
        private final String groupId;
        private final String channelId;
        private final int importance;
        private String channelName;
        private boolean byPassDnd;
        private int lightColor;
        private boolean showBadge;
        private boolean enableLight;
        /**
         * Sound starts on and visibility private; the other flags start false and the light colour
         * at 0.
         */
        private boolean enableSound = true;
        private boolean enableVibrate;
        private int visibility = Notification.VISIBILITY_PRIVATE;

        /**
         * importance is a NotificationManager.IMPORTANCE_* value; an empty groupId means no group.
         */
        public ChannelBuilder(String groupId, String channelId, int importance) {
            this.groupId = groupId;
            this.channelId = channelId;
            this.importance = importance;
        }

        public ChannelBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public ChannelBuilder setByPassDnd(boolean byPassDnd) {
            this.byPassDnd = byPassDnd;
            return this;
        }

        public ChannelBuilder setLightColor(int lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public ChannelBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public ChannelBuilder setEnableLight(boolean enableLight) {
            this.enableLight = enableLight;
            return this;
        }

        public ChannelBuilder setEnableSound(boolean enableSound) {
            this.enableSound = enableSound;
            return this;
        }

        public ChannelBuilder setEnableVibrate(boolean enableVibrate) {
            this.enableVibrate = enableVibrate;
            return this;
        }

        /**
         * Lock-screen visibility, a Notification.VISIBILITY_* value.
         */
        public ChannelBuilder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }
    }
}
