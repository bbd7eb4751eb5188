/*
 * Connects the update library's download callbacks to a single WNotificationHelper notification.
 * The notification is created as soon as the library asks for a callback.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * Shows the update library's download as a progress notification (WNotificationHelper): percent
 * while downloading, removed when done, an error notification on failure.
 */
public class NotificationDownloadCreator implements DownloadNotifier {

    @Override
    public DownloadCallback create(Update update, Activity activity) {
        // The application context keeps the notification from holding on to the activity.
        final WNotificationHelper helper = new WNotificationHelper(activity.getApplicationContext());
        helper.createNotification();
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                helper.progressUpdate(0);
            }

            @Override
            public void onDownloadComplete(File file) {
                helper.completed();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // No percentage without a length.
                if (total > 0) {
                    // Integer percent in long math: 512,000 of 1,024,000 bytes gives 50. Every
                    // progress event is passed on, even when the percent has not changed.
                    helper.progressUpdate((int) (current * 100 / total));
                }
            }

            @Override
            public void onDownloadError(Throwable t) {
                helper.showError();
            }
        };
    }
}
