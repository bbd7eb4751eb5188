/*
 * Drives the smart-lock screens against the per-test backend replacement that AppTestCase starts:
 * binding a lock to a room, listing, adding and deleting door passwords, opening a room, its
 * check-in records, and assigning rooms to an order. Each test logs in first, opens one screen
 * with the same extras room management or the order screens pass, taps through it with the shared
 * helpers, and then checks toasts, the texts shown, or the backend's own data read back through
 * the app's API. JUnit 4 runs the superclass's @Before methods before this class's, so the server
 * is up and its base URL set before the login here runs.
 */
package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.bean.SmartOrderBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BindingLockAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomAuthorizeAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOpenAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOpenHistoryAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomPwdAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomPwdAddAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Smart locks: binding a lock, door passwords, opening a room, its check-in records and assigning
 * rooms to an order, each started as room management or the order screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest extends AppTestCase {

    @Before
    public void login() {
        // Keeps the login reply in AccountHelper, as the login screen does, before any room is
        // looked up or screen opened.
        loginAs("admin", "123456");
    }

    // ---- helpers ----

    /** The room as room management's list holds it. */
    private static RoomManageBean room(String name) {
        // Asks for the first page, Constant.PAGESIZE rows, filtered by the room name with the
        // other filters left empty, through the same call room management makes.
        List<RoomManageBean> rows = RetrofitManager.create(HotelApi.class)
                .queryGuestRoomListForApp(PackagePostData.queryGuestRoomListForApp(1, Constant.PAGESIZE, name, "", "", "", "", ""))
                .blockingFirst().getDetail().getDataList();
        // Rows are matched again on the exact name, so the bean returned is the one named even if
        // the page holds others.
        for (RoomManageBean row : rows) {
            if (row.getGuestRoomName().equals(name)) {
                return row;
            }
        }
        // Also reached when the room is on no row of the first page.
        throw new AssertionError("no room " + name);
    }

    /** Confirms the time picker the screen shows, after moving its year wheel on by the given count. */
    private static void pickTime(FragmentActivity screen, int yearsOn) {
        // The first NumberPicker in layout order is the year wheel, and its current value is read
        // before anything is turned.
        int year = viewsOfType(waitForDatePicker(screen), NumberPicker.class).get(0).getValue();
        // Only the year value is passed, so pickDate turns just the first wheel and the month and
        // day wheels keep what they show; a start picked with 0 and an end picked with 1 therefore
        // lie one year apart.
        pickDate(screen, year + yearsOn);
    }

    /** Sets a field of an order of the backend replacement, as for an order booked so. */
    private void setOrderField(String orderNo, String name, String value) {
        ((JsonObject) callStore("find", ClassParameter.from(String.class, "orders"),
                ClassParameter.from(String.class, "orderNo"), ClassParameter.from(String.class, orderNo)))
                .addProperty(name, value);
    }

    /** Types into a field as a user does, the field taking the focus first. */
    private static void type(EditText field, String text) {
        // Focus is taken before the text is set, so the change lands on the focused field as
        // typing would; the other tests set texts without it.
        field.requestFocus();
        field.setText(text);
    }

    // ---- jobs ----

    @Test
    public void bindsAFreePadlockToAnUnboundRoom() {
        // Room 203 has no lock yet; the screen gets its bean under the "data" extra.
        BindingLockAct screen = openWithData(BindingLockAct.class, room("203"));
        tap(screen.findViewById(R.id.binding_lock_device_layout));
        choose(waitForDialog(), "挂锁设备");
        assertEquals("挂锁设备", ((TextView) screen.findViewById(R.id.binding_lock_device)).getText().toString());

        tap(screen.findViewById(R.id.binding_lock_id_layout));
        Dialog devices = waitForDialogWith(R.id.home_order_dialog_status_rv);
        RecyclerView list = devices.findViewById(R.id.home_order_dialog_status_rv);
        // Waiting for P-2003 first means the device list has loaded, so the absence check on the
        // next line does not pass merely because the list is still empty.
        rowWith(list, "P-2003");
        assertTrue(findTextView(list, "L-1005") == null);
        // choose climbs from the label to its clickable row, so the tap reaches the row's handler.
        choose(devices, "P-2002");
        assertEquals("P-2002", ((TextView) screen.findViewById(R.id.binding_lock_id)).getText().toString());

        tap(screen.findViewById(R.id.binding_lock_submit));
        // The screen finishes only once the bind reply is handled on the main looper, which
        // waitUntil keeps running.
        waitUntil(screen::isFinishing);
        // Reads the room again from the backend, so the asserts check what the server stored
        // rather than what the screen shows.
        RoomManageBean bound = room("203");
        assertEquals("1", bound.getBindStatus());
        assertEquals("2", bound.getDeviceType());
        assertEquals("P-2002", bound.getEquipmentNo());
    }

    @Test
    public void listsTheRoomsPasswordAndDeletingTheLastLeavesThePlaceholder() {
        // Room 301 holds a single password, 901234, so deleting it leaves the list empty.
        RoomPwdAct screen = openWithData(RoomPwdAct.class, room("301"));
        View row = rowWith(screen.findViewById(R.id.pull_refresh_rv), "901234");
        assertTrue(findTextView(row, "有效期密码") != null && findTextView(row, "13900008888") != null);

        // The row's status view is the delete control; its confirm dialog's right button confirms.
        tap(row.findViewById(R.id.item_room_order_status));
        Dialog confirm = waitForDialog();
        assertEquals("您确定要删除该条授权密码吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        tap(confirm.findViewById(R.id.tv_right));
        waitForToast("删除成功");
        assertFalse(shows(screen, "901234"));
        // With no rows left, the list shows its placeholder text instead.
        assertTrue(shows(screen, "暂无数据"));
    }

    @Test
    public void addsEachKindOfPasswordAndTheListShowsItsKind() {
        // Waiting for the existing 888888 row first means the list is loaded before the add screen
        // opens over it.
        RoomPwdAct list = openWithData(RoomPwdAct.class, room("202"));
        rowWith(list.findViewById(R.id.pull_refresh_rv), "888888");

        tap(list.findViewById(R.id.needsx));
        // nextStarted waits for the intent the tap produced, and launch starts that screen as the
        // system would.
        RoomPwdAddAct add = launch(nextStarted(list));
        ((EditText) add.findViewById(R.id.room_pwd_add_pwd)).setText("135246");
        tap(add.findViewById(R.id.room_pwd_add_submit));
        waitForToast("您的密码是135246有效期为10分钟，请铭记您的密码哦");
        assertTrue(add.isFinishing());
        // The list shows the new password once the add screen has finished, with no reload started
        // by the test.
        assertTrue(findTextView(rowWith(list.findViewById(R.id.pull_refresh_rv), "135246"), "临时密码") != null);

        tap(list.findViewById(R.id.needsx));
        add = launch(nextStarted(list));
        tap(add.findViewById(R.id.room_pwd_add_type_layout));
        choose(waitForDialog(), "有效期密码");
        // Choosing the period type is what makes the date fields appear.
        assertEquals(View.VISIBLE, add.findViewById(R.id.room_pwd_add_data_layout).getVisibility());
        tap(add.findViewById(R.id.room_pwd_add_data));
        pickTime(add, 0);
        tap(add.findViewById(R.id.room_pwd_add_data_end));
        pickTime(add, 1);
        // Start and end are read back from the fields after picking, so the toast and row
        // expectations follow whatever date format the screen writes.
        String start = ((TextView) add.findViewById(R.id.room_pwd_add_data)).getText().toString();
        String end = ((TextView) add.findViewById(R.id.room_pwd_add_data_end)).getText().toString();
        ((EditText) add.findViewById(R.id.room_pwd_add_pwd)).setText("246135");
        ((EditText) add.findViewById(R.id.room_pwd_add_phone)).setText("13700001111");
        tap(add.findViewById(R.id.room_pwd_add_submit));
        waitForToast("您的密码是246135有效期为" + start + "至" + end + "，请铭记您的密码哦");
        View validity = rowWith(list.findViewById(R.id.pull_refresh_rv), "246135");
        assertTrue(findTextView(validity, "有效期密码") != null && findTextView(validity, "13700001111") != null);
        // The row pads the period with the start and end of the day: 00:00 on the first date and
        // 23:59 on the last.
        assertTrue(findTextView(validity, "开始" + start + " 00:00\n结束" + end + " 23:59") != null);

        tap(list.findViewById(R.id.needsx));
        add = launch(nextStarted(list));
        tap(add.findViewById(R.id.room_pwd_add_type_layout));
        choose(waitForDialog(), "永久密码");
        ((EditText) add.findViewById(R.id.room_pwd_add_pwd)).setText("362514");
        tap(add.findViewById(R.id.room_pwd_add_submit));
        waitForToast("您的密码是362514有效期为永久，请铭记您的密码哦");
        assertTrue(findTextView(rowWith(list.findViewById(R.id.pull_refresh_rv), "362514"), "永久密码") != null);
    }

    @Test
    public void addPasswordNeedsSixDigitsAndAMobileNumberIfAny() {
        // Checks run in a fixed order: empty password, then a length other than six digits, then a
        // malformed mobile number; each toast shows only after the earlier checks pass.
        RoomPwdAddAct add = openWithData(RoomPwdAddAct.class, room("202"));
        EditText pwd = add.findViewById(R.id.room_pwd_add_pwd);
        View submit = add.findViewById(R.id.room_pwd_add_submit);
        tap(submit);
        waitForToast("请输入密码");
        pwd.setText("12345");
        // Every further tap on the same submit view waits out the rest of TAP_INTERVAL_MILLIS
        // inside tap, so the screen's tap throttling does not swallow it.
        tap(submit);
        waitForToast("请输入 6 位数临时密码");
        pwd.setText("123457");
        ((EditText) add.findViewById(R.id.room_pwd_add_phone)).setText("2380000111");
        tap(submit);
        waitForToast("请输入正确的手机号");
        assertFalse(add.isFinishing());
    }

    @Test
    public void opensARoomShowsItsAccessCodeAndTheRoomHasAStay() {
        // Room 208's screen hides the padlock password field, while room 205's shows it.
        RoomOpenAct screen = openWithData(RoomOpenAct.class, room("208"));
        assertTrue(shows(screen, "208") && shows(screen, "标准双床房"));
        assertEquals(View.GONE, screen.findViewById(R.id.room_open_first_pwd_layout).getVisibility());
        ((EditText) screen.findViewById(R.id.room_open_first_user_name)).setText("宋江");
        ((EditText) screen.findViewById(R.id.room_open_first_phone)).setText("13912340000");
        ((EditText) screen.findViewById(R.id.room_open_first_id)).setText("33010619900101123X");
        ((EditText) screen.findViewById(R.id.room_open_first_comment)).setText("晚到");
        tap(screen.findViewById(R.id.room_open_first_start));
        // With 0 and then 1, the stay ends a year after it starts, so the period is valid.
        pickTime(screen, 0);
        tap(screen.findViewById(R.id.room_open_first_end));
        pickTime(screen, 1);
        tap(screen.findViewById(R.id.room_open_submit));

        Dialog code = waitForDialog();
        assertEquals("授权密码", ((TextView) code.findViewById(R.id.tv_title)).getText().toString());
        // The access code is checked only for being six digits, not for a fixed value.
        assertTrue(((TextView) code.findViewById(R.id.tv_content)).getText().toString().matches("\\d{6}"));
        tap(code.findViewById(R.id.tv_right));
        // Confirming the code dialog finishes the screen, and the room then reports an order.
        assertTrue(screen.isFinishing());
        assertEquals("1", room("208").getHaveOrder());
    }

    @Test
    public void checkInRecordsOpenFromTheOpenRoomScreen() {
        RoomOpenAct screen = openWithData(RoomOpenAct.class, room("201"));
        tap(screen.findViewById(R.id.needsx));
        RoomOpenHistoryAct history = launch(nextStarted(screen));
        // rowWith waits for the seeded record and scrolls the list if needed.
        View record = rowWith(history.findViewById(R.id.pull_refresh_rv), "钱多多");
        assertTrue(findTextView(record, "到店登记") != null && findTextView(record, "豪华大床房") != null
                && findTextView(record, "330106198805061234") != null && findTextView(record, "到店散客") != null);
    }

    @Test
    public void checkInRecordsThatCannotLoadSaySo() {
        // The room is looked up before the server stops, since room() itself needs the backend.
        RoomOpenAct screen = openWithData(RoomOpenAct.class, room("201"));
        // The network drops before the records are asked for.
        server.stop();
        tap(screen.findViewById(R.id.needsx));
        RoomOpenHistoryAct history = launch(nextStarted(screen));
        // A failed load shows the same placeholder text as an empty one.
        waitUntil(() -> shows(history, "暂无登记"));
    }

    @Test
    public void openRoomFormChecksIdNumberAndPadlockPassword() {
        RoomOpenAct screen = openWithData(RoomOpenAct.class, room("205"));
        // Room 205's form shows the padlock password field that room 208's hides.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.room_open_first_pwd_layout).getVisibility());
        View submit = screen.findViewById(R.id.room_open_submit);
        ((EditText) screen.findViewById(R.id.room_open_first_user_name)).setText("宋江");
        ((EditText) screen.findViewById(R.id.room_open_first_phone)).setText("13912340000");
        tap(screen.findViewById(R.id.room_open_first_start));
        pickTime(screen, 0);
        tap(screen.findViewById(R.id.room_open_first_end));
        pickTime(screen, 1);
        tap(submit);
        waitForToast("请输入身份证号码");
        ((EditText) screen.findViewById(R.id.room_open_first_id)).setText("3301061990010112");
        tap(submit);
        waitForToast("请输入正确身份证号码");
        ((EditText) screen.findViewById(R.id.room_open_first_id)).setText("33010619900101123X");
        tap(submit);
        waitForToast("请输入挂锁密码");

        // The third-party form asks for no ID number.
        tap(screen.findViewById(R.id.room_open_third));
        assertEquals(View.GONE, screen.findViewById(R.id.room_open_first_layout).getVisibility());
        ((EditText) screen.findViewById(R.id.room_open_second_user_name)).setText("卢俊义");
        ((EditText) screen.findViewById(R.id.room_open_second_phone)).setText("13912340001");
        tap(screen.findViewById(R.id.room_open_second_start));
        pickTime(screen, 0);
        tap(screen.findViewById(R.id.room_open_second_end));
        pickTime(screen, 1);
        tap(submit);
        // The padlock password check applies to both forms.
        waitForToast("请输入挂锁密码");
    }

    @Test
    public void assignsARoomToAnOrderAndTheNextVisitShowsIt() {
        // Order JK1002 already has room 205 assigned, with padlock password 135790 stored for it.
        RoomAuthorizeAct screen = openForOrder(RoomAuthorizeAct.class, "JK1002");
        RecyclerView rows = screen.findViewById(R.id.room_authorize_room_rv);
        View assigned = rowWith(rows, "205");
        assertTrue(shows(screen, "标准双床房"));
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.item_room_authorize_lock_layout).getVisibility());
        assertEquals("135790", ((EditText) assigned.findViewById(R.id.item_room_authorize_lock)).getText().toString());
        // Closing the tip hides its whole layout.
        tap(screen.findViewById(R.id.room_authorize_tip_delete));
        assertEquals(View.GONE, screen.findViewById(R.id.room_authorize_tip_layout).getVisibility());

        // A row still without a room shows its placeholder label, here the second row's.
        View blank = rowWith(rows, "房间二");
        tap(blank.findViewById(R.id.item_room_authorize_number));
        choose(waitForDialog(), "208");
        View second = rowWith(rows, "208");
        ((EditText) second.findViewById(R.id.item_room_authorize_comment)).setText("加床");
        tap(second.findViewById(R.id.item_room_order_real_in));
        Dialog arrival = waitForDialog();
        ((NumberPicker) arrival.findViewById(R.id.wv1)).setValue(16);
        ((NumberPicker) arrival.findViewById(R.id.wv3)).setValue(3);
        tap(arrival.findViewById(R.id.tv_confirm));
        assertEquals("16:30", ((TextView) second.findViewById(R.id.item_room_order_real_in)).getText().toString());

        tap(screen.findViewById(R.id.room_authorize_room_submit));
        waitUntil(screen::isFinishing);
        // Reopening the screen reads the order from the backend again, so the saved remark and
        // both rooms must come from the server.
        RoomAuthorizeAct again = openForOrder(RoomAuthorizeAct.class, "JK1002");
        View stored = rowWith(again.findViewById(R.id.room_authorize_room_rv), "208");
        assertEquals("加床", ((EditText) stored.findViewById(R.id.item_room_authorize_comment)).getText().toString());
        rowWith(again.findViewById(R.id.room_authorize_room_rv), "205");
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void eachRoomKeepsItsOwnPadlockPasswordAndRemark() {
        RoomAuthorizeAct screen = openForOrder(RoomAuthorizeAct.class, "JK1002");
        RecyclerView rows = screen.findViewById(R.id.room_authorize_room_rv);
        View second = rowWith(rows, "房间二");
        // The remark is typed into the second row before that row has a room, and it must stay
        // with the row once 208 is chosen.
        type(second.findViewById(R.id.item_room_authorize_comment), "靠窗");
        tap(second.findViewById(R.id.item_room_authorize_number));
        choose(waitForDialog(), "208");
        rowWith(rows, "208");
        type(rowWith(rows, "205").findViewById(R.id.item_room_authorize_lock), "889900");

        tap(screen.findViewById(R.id.room_authorize_room_submit));
        waitUntil(screen::isFinishing);
        List<SmartOrderBean.DataListBean> rooms = RetrofitManager.create(HotelApi.class)
                .querySmartCheckInOrderDetail(PackagePostData.querySmartCheckInOrderDetail("JK1002"))
                .blockingFirst().getDetail().getDataList();
        // Two rooms stored: 205 keeps only the padlock password and the other keeps only the
        // remark, so no value crossed to another row.
        assertEquals(2, rooms.size());
        for (SmartOrderBean.DataListBean stored : rooms) {
            boolean padlockRoom = stored.getGuestRoomName().equals("205");
            assertEquals(padlockRoom ? "889900" : "", stored.getPadlockPassword());
            assertEquals(padlockRoom ? "" : "靠窗", stored.getRemark());
        }
    }

    @Test
    public void aRowShownAgainForARoomNotYetChosenShowsNoOtherRoomsValues() {
        // The order's count becomes 5 before the screen asks for it, so the list has five room
        // rows.
        setOrderField("JK1002", "count", "5");
        RoomAuthorizeAct screen = openForOrder(RoomAuthorizeAct.class, "JK1002");
        RecyclerView rows = screen.findViewById(R.id.room_authorize_room_rv);
        View first = rowWith(rows, "205");
        tap(first.findViewById(R.id.item_room_order_real_in));
        Dialog arrival = waitForDialog();
        ((NumberPicker) arrival.findViewById(R.id.wv1)).setValue(16);
        ((NumberPicker) arrival.findViewById(R.id.wv3)).setValue(3);
        tap(arrival.findViewById(R.id.tv_confirm));
        assertEquals("16:30", textOf(first, R.id.item_room_order_real_in));

        // Scrolling on, the rows of the rooms not yet chosen show the hints.
        View last = rowWith(rows, "房间五");
        // Empty texts mean the row shows its hints, not the first row's room or arrival time.
        assertEquals("", textOf(last, R.id.item_room_authorize_number));
        assertEquals("", textOf(last, R.id.item_room_order_real_in));
    }

    @Test
    public void authorisationNeedsAtLeastOneRoom() {
        // Order JK1001 has no room chosen yet; the list is awaited before submitting so the check
        // runs on loaded rows.
        RoomAuthorizeAct screen = openForOrder(RoomAuthorizeAct.class, "JK1001");
        rowWith(screen.findViewById(R.id.room_authorize_room_rv), "房间一");
        tap(screen.findViewById(R.id.room_authorize_room_submit));
        waitForToast("分配房间号不得小于 1，请选择");
        // The screen stays open after the refusal.
        assertFalse(screen.isFinishing());
    }
}
