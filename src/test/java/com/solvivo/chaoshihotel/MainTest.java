/*
 * Robolectric tests for the screen reached after login: the session check on start, the bottom
 * tabs, the home figures and message badge, the today and all-orders lists, check-in and
 * check-out, messages, push alerts, and leaving with back. Each test opens MainAct with the
 * inherited openMain helper and reaches views through the fragment tree: MainAct's fragments hold
 * HomeFragment, and its child fragments hold the order lists. Lists are measured and laid out by
 * hand so RecyclerView binds rows that can be inspected. Push payloads go through the push SDK
 * into the intent service it starts, which the test runs itself. Every MediaPlayer the app creates
 * is recorded so the voice switch can be checked.
 */
package com.solvivo.chaoshihotel;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.igexin.sdk.PushManager;
import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.service.HotelGetuiIntentService;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.OrderDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.ui.activity.message.MessageAct;
import com.solvivo.chaoshihotel.ui.frgament.AllOrderFragment;
import com.solvivo.chaoshihotel.ui.frgament.HomeFragment;
import com.solvivo.chaoshihotel.ui.frgament.TodayOrderFragment;
import com.solvivo.chaoshihotel.update.DownloadService;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.SPUtils;
import com.solvivo.chaoshihotel.widget.dialog.CheckInDialog;
import com.solvivo.chaoshihotel.widget.dialog.CheckOutDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login: session check, tabs, the Home tab's figures and order lists,
 * check-in/out from a row, messages and push alerts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainTest extends AppTestCase {

    /** The players MainAct made for alert sounds. */
    private final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void recordSounds() {
        // MediaInfo gives each source a 300 ms duration and no preparation delay, so shadow
        // players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Each player the app creates adds its shadow here, so players.size() counts the sounds
        // started during a test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Puts the voice switch back (the app keeps its settings object). */
    @After
    public void restoreVoiceSwitch() {
        // Being an @After method, this runs even when the test fails, so a voice setting changed
        // by one test does not reach the next.
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", null);
    }

    // ---- helpers ----

    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        // Returns the first fragment of the given class in list order. A missing one fails the
        // test with an AssertionError naming the class, never a null.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static HomeFragment home(MainAct main) {
        return fragment(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
    }

    private static View page(MainAct main, Class<? extends Fragment> type) {
        // Goes two levels down: HomeFragment from the activity's fragments, then the list fragment
        // from HomeFragment's child fragment manager.
        return fragment(home(main).getChildFragmentManager().getFragments(), type).getView();
    }

    /** The shown rows of a list, laid out. */
    private static List<View> rowsOnPage(View page) {
        RecyclerView rv = page.findViewById(R.id.pull_refresh_rv);
        // Measuring exactly 800 by 20000 px and laying out at that size lets the RecyclerView bind
        // every row that fits in 20000 px, not just a screen's worth. Only bound child views are
        // returned, not the whole adapter.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** The shown row holding this text, or null. */
    private static View rowOnPage(View page, String text) {
        for (View row : rowsOnPage(page)) {
            // A row matches only when one of its texts equals the string exactly.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static int adapterCount(View page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.pull_refresh_rv)).getAdapter();
        // -1 means no adapter yet, so a wait for a count such as 15 keeps waiting instead of
        // passing early.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Hands a push payload to the app as the push SDK does, and runs the service it starts. */
    private static void push(String json) {
        Context app = RuntimeEnvironment.getApplication();
        // Each getNextStartedService call pops one recorded start. The empty loop drains older
        // starts until null, so the start read below is the one this push causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // drop earlier starts (the client id)
        }
        // deliverTransmitMessage returns whether the SDK accepted the payload, so a refused
        // payload fails here, before any service is looked for.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "task1", "msg1",
                json.getBytes(StandardCharsets.UTF_8)));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HotelGetuiIntentService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services on its own. The service is created, given one
        // start command with start id 1, then destroyed.
        Robolectric.buildService(HotelGetuiIntentService.class, start).create().startCommand(0, 1).destroy();
        waitUntil(() -> true);
    }

    /** Drags a finger down the view, as a pull to refresh. */
    private static void pull(View view) {
        // Ten moves 10 ms apart, each 60 px lower, drag the finger from y=20 to y=620 down the
        // middle of the view. The finger lifts at 120 ms, giving a 600 px pull.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 20 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 620, 0));
        waitUntil(() -> true);
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Holds every notification posted so far. Tests read the last one as the newest.
        return shadowOf(nm).getAllNotifications();
    }

    private static String badge(MainAct main) {
        View home = home(main).getView();
        // A hidden badge reads as "", so a wait for "3" passes only once the badge is both shown
        // and filled.
        return isVisible(home, R.id.home_message_number) ? textOf(home, R.id.home_message_number) : "";
    }

    // ---- jobs ----

    @Test
    public void mainShowsTabsHomeFiguresAndBadges() {
        MainAct main = openMain();
        View home = home(main).getView();

        // Waits for both the order total and the badge, which may be filled at different times.
        waitUntil(() -> "23".equals(textOf(home, R.id.home_all_order)) && "3".equals(badge(main)));
        assertEquals("2", textOf(home, R.id.home_total_money));
        assertEquals("3", textOf(home, R.id.home_wait_order));
        assertEquals("1", textOf(home, R.id.home_today_order));
        assertEquals("2", textOf(home, R.id.home_out_order_number));
        assertEquals("超势精品酒店（示范店...", textOf(home, R.id.home_title));
        // pulling the header down reloads the figures
        RetrofitManager.create(HotelApi.class).updateNewOrderMessage(PackagePostData.updateNewOrderMessage("MS103")).blockingFirst();
        // One message was marked read on the server first, so the badge falls from 3 to 2 only if
        // the pull fetches fresh figures.
        pull(home.findViewById(R.id.refreshLayout));
        waitUntil(() -> "2".equals(badge(main)));

        List<String> bar = texts(main.findViewById(R.id.tab));
        // The tab bar must hold exactly these three labels, in this order.
        assertEquals(java.util.Arrays.asList("首页", "店铺", "我的"), bar);

        // the Mine tab shows its page; Home comes back on its tab
        tab(main, "我的");
        // Tabs map to ViewPager pages by position: the third tab is page 2, the first is page 0.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        tab(main, "首页");
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        // Coming back to the first tab must leave the today list showing its rows.
        waitUntil(() -> page(main, TodayOrderFragment.class) != null && rowOnPage(page(main, TodayOrderFragment.class), "张伟") != null);
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        loginAs("admin", "123456");
        // the server ends the session (e.g. logged in elsewhere) while the app keeps its token
        RetrofitManager.create(LoginApi.class).updateLogOutForApp(PackagePostData.updateLogOutForApp()).blockingFirst();
        // MainAct is started directly with a token the server no longer accepts. Its start-up
        // check must start LoginAct, finish MainAct and clear the stored token.
        MainAct main = launch(new Intent(RuntimeEnvironment.getApplication(), MainAct.class));

        Intent next = nextStarted(main);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(AccountHelper.getToken());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainAct main = openMain();
        int pid = android.os.Process.myPid();
        // Kills are recorded by process id. Clearing first stops a kill recorded earlier from
        // counting here.
        ShadowProcess.clearKilledProcesses();

        // The first back only toasts and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
        // A second back finishes the activity and kills this process.
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void backTwiceDuringDownloadKeepsTheProcess() {
        MainAct main = openMain();
        ShadowProcess.clearKilledProcesses();
        // A running DownloadService is registered with the shadow ActivityManager. With it listed,
        // the second back still finishes MainAct but must not kill the process.
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        download.service = new ComponentName(main, DownloadService.class);
        ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(download));

        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void todayRowChecksInThenOut() {
        MainAct main = openMain();
        View today = page(main, TodayOrderFragment.class);
        waitUntil(() -> rowOnPage(today, "张伟") != null);
        View row = rowOnPage(today, "张伟");
        assertEquals("待入住", textOf(row, R.id.item_home_order_status));
        // A row waiting for check-in shows the check-in button only, not the check-out one.
        assertFalse(isVisible(row, R.id.item_home_order_check));

        row.findViewById(R.id.item_home_order_sure).performClick();
        // Both dialogs are found by the calendar view they share, so the instanceof checks tell
        // them apart.
        Dialog checkIn = waitForDialogWith(R.id.calendar_text_view);
        assertTrue(checkIn instanceof CheckInDialog);
        checkIn.findViewById(R.id.submit).performClick();
        // The row is looked up again on each poll, so the freshly bound view is read after the
        // status change.
        waitUntil(() -> "已入住".equals(textOf(rowOnPage(today, "张伟"), R.id.item_home_order_status)));
        View checkedIn = rowOnPage(today, "张伟");
        assertTrue(isVisible(checkedIn, R.id.item_home_order_check));
        assertFalse(isVisible(checkedIn, R.id.item_home_order_sure));

        checkedIn.findViewById(R.id.item_home_order_check).performClick();
        Dialog checkOut = waitForDialogWith(R.id.calendar_text_view);
        assertTrue(checkOut instanceof CheckOutDialog);
        checkOut.findViewById(R.id.submit).performClick();
        waitUntil(() -> "待评价".equals(textOf(rowOnPage(today, "张伟"), R.id.item_home_order_status)));
        // A checked-out order, now awaiting review, shows no action menu.
        assertFalse(isVisible(rowOnPage(today, "张伟"), R.id.item_home_order_menu_layout));
    }

    @Test
    public void allOrdersLoadMoreAndSearch() {
        MainAct main = openMain();
        View all = page(main, AllOrderFragment.class);
        // The first page holds 15 orders. Scrolling past the end loads the rest, bringing the
        // total to 23, which matches the home figure.
        waitUntil(() -> adapterCount(all) == 15);

        // scrolling to the end loads the second page
        RecyclerView rv = all.findViewById(R.id.pull_refresh_rv);
        rv.scrollToPosition(14);
        rv.smoothScrollBy(0, 5000);
        waitUntil(() -> adapterCount(all) == 23);

        EditText search = all.findViewById(R.id.home_all_order_search);
        search.setText("13912345678");
        // Searching by a phone number narrows the list to the single matching order.
        waitUntil(() -> adapterCount(all) == 1);
        assertNotNull(rowOnPage(all, "张伟"));

        // nothing matches: the list gives way to the empty view
        search.setText("查无此人");
        waitUntil(() -> isVisible(all, R.id.no_data_layout));
        assertEquals("暂无订单", textOf(all, R.id.no_data_text));
        assertFalse(isVisible(all, R.id.pull_refresh_rv));

        search.setText("");
        // Clearing the search shows the first page of 15 again, not the 23 loaded before.
        waitUntil(() -> adapterCount(all) == 15 && isVisible(all, R.id.pull_refresh_rv));
    }

    @Test
    public void filterByStatusAndRoomTypeThenReset() {
        MainAct main = openMain();
        View all = page(main, AllOrderFragment.class);
        waitUntil(() -> adapterCount(all) == 15);

        tap(all.findViewById(R.id.home_all_order_search_filter));
        Dialog filter = waitForDialogWith(R.id.home_order_dialog_type_rv);
        ViewGroup tags = filter.findViewById(R.id.home_order_dialog_type_rv);
        // room types come from the look-up MainAct loads at start
        waitUntil(() -> tags.getChildCount() == 3);
        RecyclerView statuses = filter.findViewById(R.id.home_order_dialog_status_rv);
        // The status list is laid out by hand like the order lists so its rows exist. The
        // checked-in row is picked by exact text, the last match if there are several.
        statuses.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        statuses.layout(0, 0, 800, 2000);
        View checkedIn = null;
        for (int i = 0; i < statuses.getChildCount(); i++) {
            if (texts(statuses.getChildAt(i)).contains("已入住")) {
                checkedIn = statuses.getChildAt(i);
            }
        }
        checkedIn.performClick();
        // The room-type tags are plain children of a ViewGroup, so they can be clicked without a
        // layout pass.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (texts(tags.getChildAt(i)).contains("豪华大床房")) {
                tags.getChildAt(i).performClick();
            }
        }
        // The confirm button applies both choices at once and closes the dialog.
        filter.findViewById(R.id.home_order_dialog_check).performClick();

        // 已入住 in 豪华大床房: 刘洋 and 赵敏
        waitUntil(() -> adapterCount(all) == 2);
        assertNotNull(rowOnPage(all, "刘洋"));
        assertNotNull(rowOnPage(all, "赵敏"));
        assertFalse(filter.isShowing());

        tap(all.findViewById(R.id.home_all_order_search_filter));
        // Reset in the reopened dialog drops both filters, and the list returns to its first 15
        // orders.
        waitForDialogWith(R.id.home_order_dialog_reset).findViewById(R.id.home_order_dialog_reset).performClick();
        waitUntil(() -> adapterCount(all) == 15);
    }

    @Test
    public void detailScreenCheckInAndOutShowInBothLists() {
        MainAct main = openMain();
        View today = page(main, TodayOrderFragment.class);
        View all = page(main, AllOrderFragment.class);
        // The same order must show in both lists before the detail screen changes it.
        waitUntil(() -> rowOnPage(today, "陈静") != null && rowOnPage(all, "陈静") != null);

        rowOnPage(today, "陈静").performClick();
        Intent open = nextStarted(main);
        assertEquals(OrderDetailsAct.class.getName(), open.getComponent().getClassName());
        // The detail screen receives the order number under "dataString".
        assertEquals("JK1002", open.getStringExtra("dataString"));
        OrderDetailsAct details = launch(open);
        waitUntil(() -> details.findViewById(R.id.order_details_sure).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.order_details_sure).performClick();
        waitForDialogWith(R.id.calendar_text_view).findViewById(R.id.submit).performClick();
        // The all list is read right after the today wait, so both lists must update from the
        // detail screen's action without any refresh by the test.
        waitUntil(() -> "已入住".equals(textOf(rowOnPage(today, "陈静"), R.id.item_home_order_status)));
        assertEquals("已入住", textOf(rowOnPage(all, "陈静"), R.id.item_home_order_status));

        // The check-out button appears on the detail screen only after check-in has finished.
        waitUntil(() -> details.findViewById(R.id.order_details_check).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.order_details_check).performClick();
        waitForDialogWith(R.id.calendar_text_view).findViewById(R.id.submit).performClick();
        waitUntil(() -> "待评价".equals(textOf(rowOnPage(today, "陈静"), R.id.item_home_order_status)));
        assertEquals("待评价", textOf(rowOnPage(all, "陈静"), R.id.item_home_order_status));
    }

    @Test
    public void messageOpensItsOrderAndIsMarkedRead() {
        MainAct main = openMain();
        waitUntil(() -> "3".equals(badge(main)));

        home(main).getView().findViewById(R.id.home_message_layout).performClick();
        Intent open = nextStarted(main);
        assertEquals(MessageAct.class.getName(), open.getComponent().getClassName());
        MessageAct messages = launch(open);
        View list = messages.getWindow().getDecorView();
        waitUntil(() -> rowOnPage(list, "新订单提醒") != null);
        View unread = rowOnPage(list, "新订单提醒");
        // A new-order message shows the unread marker and, unlike a lock message, an order block
        // with the guest's name.
        assertTrue(isVisible(unread, R.id.item_message_read));
        assertTrue(texts(unread).contains("孙丽"));
        // a lock message has no order block
        assertFalse(isVisible(rowOnPage(list, "门锁低电量"), R.id.item_message_content_layout));

        unread.findViewById(R.id.item_message_check).performClick();
        Intent details = nextStarted(messages);
        assertEquals("JK1005", details.getStringExtra("dataString"));
        // Both the order number and the message id are passed on, so opening the order can mark
        // its message read.
        assertEquals("MS101", details.getStringExtra("messageId"));
        launch(details);

        waitUntil(() -> !isVisible(rowOnPage(list, "新订单提醒"), R.id.item_message_read));
        // After the order opens, the marker disappears from the message list and the home badge
        // drops from 3 to 2.
        waitUntil(() -> "2".equals(badge(main)));
    }

    @Test
    public void newOrderPushNotifiesAndReloadsBadge() {
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", "1"); // voice alerts off
        MainAct main = openMain();
        waitUntil(() -> "3".equals(badge(main)));
        // a message is handled elsewhere meanwhile; the push makes the badge catch up
        RetrofitManager.create(HotelApi.class).updateNewOrderMessage(PackagePostData.updateNewOrderMessage("MS103")).blockingFirst();

        // The push also makes the badge reload, so the server-side read shows as 2 without a pull.
        push("{\"type\":\"businessOrderPay\",\"title\":\"新订单\",\"content\":\"您有一笔新订单\",\"refId\":\"JK1005\"}");

        // The newest notification carries the push's title and content.
        Notification n = notifications().get(notifications().size() - 1);
        assertEquals("新订单", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一笔新订单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitUntil(() -> "2".equals(badge(main)));

        // a type with no screen of its own still notifies
        push("{\"type\":\"other\",\"title\":\"系统通知\",\"content\":\"今晚系统维护\"}");
        // A push type with no matching screen is found by title among all notifications rather
        // than assumed to be the last one.
        assertTrue(notifications().stream().anyMatch(shown -> "系统通知".equals(shown.extras.getString(Notification.EXTRA_TITLE))));
    }

    @Test
    public void voiceSwitchDecidesWhetherAlertsSound() {
        MainAct main = openMain();
        tab(main, "我的");
        waitUntil(() -> main.findViewById(R.id.mine_voice_image) != null);
        // Starting from the default, this tap turns voice alerts off.
        tap(main.findViewById(R.id.mine_voice_image));

        push("{\"type\":\"businessOrderCancel\",\"title\":\"订单取消\",\"content\":\"客人取消了订单\",\"refId\":\"JK1001\"}");
        assertEquals("订单取消", notifications().get(notifications().size() - 1).extras.getString(Notification.EXTRA_TITLE));
        // With voice off, a cancel push still notifies but creates no player and does not vibrate.
        assertTrue(players.isEmpty());
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        tap(main.findViewById(R.id.mine_voice_image));
        push("{\"type\":\"lockLowPower\",\"title\":\"门锁低电量\",\"content\":\"202 房门锁电量低\",\"refId\":\"\"}");
        // After the second tap, a lock alert creates exactly one player, which is started, and the
        // device vibrates.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void disablePushEndsTheSession() {
        MainAct main = openMain();
        // The notification count before the push, to show the disable push posts none.
        int before = notifications().size();
        // Drains earlier activity starts, popping one per call as in push, so the next one read
        // comes from the disable push.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the push starts counts
        }

        push("{\"flag\":\"disable\"}");

        // A disable flag clears the token without posting a notification.
        assertNull(AccountHelper.getToken());
        assertEquals(before, notifications().size());
        // The push restarts MainAct. Launching that intent shows the new instance sending the user
        // to login and finishing itself.
        MainAct restarted = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginAct.class.getName(), nextStartedClassName(restarted));
        assertTrue(restarted.isFinishing());
    }
}
