/*
 * Runs one APK download per service start. onStartCommand runs on the main thread: it claims the
 * static isDownload flag, opens a notification and starts a worker thread that calls download. The
 * worker passes its results back through mainHandler, so the notification, the install intent and
 * done all run on the main thread. done clears the flag and stops the service after either the
 * success handler or the error notification, which lets the next start go through.
 */
package com.solvivo.chaoshihotel.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.solvivo.chaoshihotel.comm.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Manual upgrade (Mine's version row, UpdateActivity): downloads the apk to
 * Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk" on a background thread with a progress notification,
 * then opens the system installer on it. One download at a time: a start while isDownload is true
 * is ignored.
 */
public class DownloadService extends Service {

    /**
     * Intent extra key for the URL, shared by startService and onStartCommand.
     */
    private static final String EXTRA_URL = "url";
    private static final String APK_NAME = "zjy.apk";

    /**
     * true from the start of a download until it has succeeded or failed.
     */
    public static boolean isDownload;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isDownload) {
            // Starts during a running download do nothing. START_NOT_STICKY also keeps the system
            // from restarting the service with a null intent after it is killed.
            return START_NOT_STICKY;
        }
        isDownload = true;
        final String url = intent.getStringExtra(EXTRA_URL);
        final WNotificationHelper helper = new WNotificationHelper(this);
        helper.createNotification();
        // Success path: mark the notification complete, then open the installer on the saved file.
        final WDownloadListener listener = new WDownloadListener() {
            @Override
            public void onDownSucess(String path) {
                helper.completed();
                installApk(new File(path));
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(url, helper);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownSucess(file.getPath());
                            // done follows in the same posted task, after the install intent has
                            // been sent.
                            done();
                        }
                    });
                } catch (Exception e) {
                    // Any exception from download lands here, including HTTP errors and a failed
                    // directory creation; the user sees the error notification.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            helper.showError();
                            done();
                        }
                    });
                }
            }
        }, "apk-download").start();
        return START_NOT_STICKY;
    }

    private void done() {
        isDownload = false;
        stopSelf();
    }

    /**
     * Background thread: fetches url into the apk file, posting each new whole percent to helper.
     */
    private File download(String url, final WNotificationHelper helper) throws IOException {
        File dir = new File(Constant.DEFAULT_SAVE_FILE_PATH);
        // A failed mkdirs aborts before any request is sent.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The file name never changes, so FileOutputStream overwrites any earlier download.
        File file = new File(Constant.DEFAULT_SAVE_FILE_PATH + APK_NAME);
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length; then no percentages are posted.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // Posts only when the whole percent changes, using long math. For 1,000,000
                    // bytes, the first 8192-byte chunk gives 0 and posts 0; the second gives
                    // 16384*100/1000000 = 1 and posts 1. At most 101 posts reach the main thread.
                    if (total > 0 && (int) (current * 100 / total) != lastPercent) {
                        lastPercent = (int) (current * 100 / total);
                        final int percent = lastPercent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                helper.progressUpdate(percent);
                            }
                        });
                    }
                }
            }
        } catch (IOException e) {
            // Removes the partial file before passing the error on.
            file.delete();
            throw e;
        }
        return file;
    }

    /**
     * Same intent as UpdateActivity.installApk, plus FLAG_ACTIVITY_NEW_TASK, needed when a service
     * starts an activity.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.solvivo.chaoshi.provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }
}
