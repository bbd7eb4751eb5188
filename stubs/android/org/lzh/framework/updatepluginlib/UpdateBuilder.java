/*
 * Stand-in for the not-served update library UpdatePlugin (org.lzh.framework.updatepluginlib):
 * only the members this app calls.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One update run: check (CheckWorker on a background thread) → parse → UpdateChecker → the
 * CheckNotifier dialog (per strategy) → download over HTTP on a background thread, reported to the
 * DownloadNotifier's callback → the InstallNotifier dialog or auto-install → the system installer.
 * UI work happens on the main thread. Dialogs go on the activity that resumed last: the calls this
 * app makes hand over no Context, so check() starts tracking activities from then on (an activity
 * calling check() from onCreate is picked up when it resumes).
 */
public class UpdateBuilder {

    private static final String TAG = "UpdatePlugin";
    /** The app's FileProvider authority (manifest), used for the install intent. */
    private static final String AUTHORITY = "com.solvivo.chaoshi.provider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";

    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Class<? extends CheckWorker> checkWorker;
    private UpdateChecker updateChecker;
    private UpdateStrategy updateStrategy;
    private FileChecker fileChecker;
    private DownloadNotifier downloadNotifier;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateBuilder setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateBuilder setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    /**
     * Starts the run and returns at once. A failed check is only logged.
     */
    public void check() {
        ActivityTracker.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CheckWorker worker = checkWorker.getConstructor().newInstance();
                    String response = worker.check(new CheckEntity(config.getUrl()));
                    final Update update = config.getUpdateParser().parse(response);
                    if (!updateChecker.check(update)) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onUpdateFound(update);
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "update check failed", e);
                }
            }
        }, "update-check").start();
    }

    private void onUpdateFound(Update update) {
        if (!updateStrategy.isShowUpdateDialog(update)) {
            download(update);
            return;
        }
        Activity activity = ActivityTracker.top();
        if (activity == null) {
            Log.w(TAG, "no activity to show the update dialog on");
            return;
        }
        CheckNotifier notifier = config.getCheckNotifier();
        notifier.bind(this, update);
        notifier.create(activity).show();
    }

    /**
     * Library side (CheckNotifier.sendDownloadRequest): downloads update.getUpdateUrl() into the
     * app's cache dir on a background thread. Main thread only.
     */
    public void download(final Update update) {
        final File file = new File(ActivityTracker.application().getCacheDir(), APK_NAME);
        final DownloadCallback callback = downloadNotifier.create(update, ActivityTracker.top());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!fileChecker.checkBeforeDownload(update, file)) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadStart();
                            }
                        });
                        fetch(update.getUpdateUrl(), file, callback);
                    }
                    fileChecker.checkBeforeInstall(update, file);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadComplete(file);
                            onDownloaded(update, file);
                        }
                    });
                } catch (final Exception e) {
                    file.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadError(e);
                        }
                    });
                }
            }
        }, "update-download").start();
    }

    private void fetch(String url, File file, final DownloadCallback callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (total <= 0 || percent != lastPercent) {
                        lastPercent = percent;
                        final long done = current;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadProgress(done, total);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void onDownloaded(Update update, File file) {
        if (updateStrategy.isAutoInstall()) {
            install(file);
            return;
        }
        Activity activity = ActivityTracker.top();
        if (activity == null) {
            Log.w(TAG, "no activity to show the install dialog on");
            return;
        }
        InstallNotifier notifier = config.getInstallNotifier();
        notifier.bind(this, update, file);
        notifier.create(activity).show();
    }

    /**
     * Library side (InstallNotifier.sendToInstall): opens the system installer on the file.
     */
    public void install(File file) {
        Context context = ActivityTracker.application();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        context.startActivity(intent);
    }

    /**
     * Knows the Application and the activity that resumed last (dropped once it is destroyed).
     */
    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        private static Application application;
        private static WeakReference<Activity> top = new WeakReference<>(null);

        /**
         * Registers once per Application (a host such as Robolectric makes a new one for each
         * run). The Application comes from ActivityThread, as no Context is handed in.
         */
        static synchronized void start() {
            Application current;
            try {
                current = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application", e);
            }
            if (current == application) {
                return;
            }
            application = current;
            top = new WeakReference<>(null);
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }

        static Application application() {
            return application;
        }

        /**
         * The activity that resumed last, or null when it is gone or finishing.
         */
        static Activity top() {
            Activity activity = top.get();
            return activity == null || activity.isFinishing() ? null : activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (top.get() == activity) {
                top.clear();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
