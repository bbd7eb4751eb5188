package com.solvivo.chaoshihotel;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.update.DownloadService;
import com.solvivo.chaoshihotel.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTestCase {

    /** What the backend replacement serves as /files/app.apk. */
    private static final String APK = "placeholder apk of version 1.2.2";

    /**
     * On a device the storage paths stay put; Robolectric gives each test new directories, while
     * Constant.DEFAULT_SAVE_FILE_PATH and FileProvider's roots keep those of the first test. Keep
     * the external storage where Constant found it, and let FileProvider read its roots anew.
     */
    @Before
    public void keepStoragePaths() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(
                new File(Constant.DEFAULT_SAVE_FILE_PATH).getParentFile().getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void olderVersionGetsTheDialogAndUpdateNowDownloadsAndInstalls() throws Exception {
        MainAct main = openMain();

        Dialog dialog = waitForDialogWith(R.id.tv_update_info);
        assertTrue(textOf(dialog, R.id.tv_update_info).contains("修复已知问题"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());

        AlertDialog install = (AlertDialog) waitForDialogWith(android.R.id.button1);
        assertTrue(texts(install).contains("新版本已下载完成，是否立即安装？"));
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(APK, read(fileOf(intent)));
    }

    @Test
    public void forcedUpdateHidesCancel() {
        setAppVersion("1.1.0");
        openMain();

        Dialog dialog = waitForDialogWith(R.id.tv_update_info);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void currentVersionGetsNoDialogAndMineSaysNoUpdate() throws Exception {
        setAppVersion("1.2.2");
        // Cleared first, so that the wait below sees this start's check.
        prefs().put("sp_needs_update", null);
        MainAct main = openMain();
        waitUntil(() -> "0".equals(prefs().getString("sp_needs_update")));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shownDialogWith(R.id.tv_update_info));

        tab(main, "我的");
        View row = main.findViewById(R.id.mine_version_layout);
        assertEquals("V1.2.2", textOf(main, R.id.mine_version_name));
        assertFalse(row.isEnabled());
        // performClick passes the enabled check a finger would meet.
        row.performClick();
        assertEquals("暂无版本更新", lastToast());
    }

    @Test
    public void mineVersionRowDownloadsOnceAndInstalls() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainAct main = openMain();
        // The check on start keeps the update for the Mine tab; its dialog is declined.
        waitForDialogWith(R.id.tv_update_info).findViewById(R.id.tv_cancel).performClick();

        tab(main, "我的");
        View row = main.findViewById(R.id.mine_version_layout);
        assertEquals("升级到新版本V1.2.2", textOf(main, R.id.mine_version_name));
        assertTrue(row.isEnabled());
        Intent first = tapVersionRow(row);
        // A second tap (past the row's one-second throttle) before the service has begun.
        Intent second = tapVersionRow(row);

        // The system hands both starts to the one service: only the first downloads.
        ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, first).create();
        service.startCommand(0, 1);
        service.withIntent(second).startCommand(0, 2);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File saved = new File(Constant.DEFAULT_SAVE_FILE_PATH + "zjy.apk");
        assertEquals(saved.getCanonicalFile(), fileOf(install).getCanonicalFile());
        assertEquals(APK, read(saved));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(DownloadService.isDownload);
    }

    /** Taps the version row, confirms the non-Wi-Fi question and returns the service start. */
    private Intent tapVersionRow(View row) {
        tap(row);
        Dialog confirm = waitForDialogWith(R.id.btn_submit);
        assertTrue(texts(confirm).contains("当前非wifi环境，是否升级？"));
        int toasts = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.btn_submit).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextDownloadStart()) != null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("正在下载中...", lastToast());
        // The question stays open; the user closes it.
        confirm.findViewById(R.id.ib_close).performClick();
        ShadowLooper.idleMainLooper();
        return started[0];
    }

    /** The next start of DownloadService; other services (the push one) are skipped. */
    private static Intent nextDownloadStart() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (DownloadService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The installed app's versionName, which Util.getVersionName() sends to the check. */
    private static void setAppVersion(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    private static SPUtils prefs() {
        return SPUtils.getInstance("_preferences_init");
    }

    /**
     * The file an install intent offers through the app's FileProvider: the URI's first segment
     * names a root of res/xml/file_paths.
     */
    private static File fileOf(Intent intent) {
        assertEquals("com.solvivo.chaoshi.provider", intent.getData().getAuthority());
        Application app = RuntimeEnvironment.getApplication();
        List<String> path = intent.getData().getPathSegments();
        File root = "cache".equals(path.get(0)) ? app.getCacheDir()
                : "files".equals(path.get(0)) ? app.getFilesDir() : Environment.getExternalStorageDirectory();
        return new File(root, TextUtils.join("/", path.subList(1, path.size())));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
