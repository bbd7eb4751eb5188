/*
 * Drives the room screens under Robolectric and checks what they show after taps, scrolls, date
 * picks and dialog edits. The grid helpers walk the room-status screen by child index: the grid is
 * child 0 of content_container, the header list sits at index 1 of the grid's first child, and the
 * room-type lines are the grid's second child. Any change to that layout order breaks every grid
 * test at once. Room-management tests find rows by their room-name text and read each "more"
 * pop-up from the latest PopupWindow Robolectric recorded. Every test logs in as admin before
 * opening a screen. Changes made through addRow or clearTable come first, so the screen loads the
 * changed data.
 */
package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.bean.RoomManageBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.event.BindingLockEvent;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BindingLockAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.GuestRoomStatusAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOpenAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomPwdAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomStatusAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rooms: the room-status grid, room management with its pop-up, and one room's daily status. A
 * tall screen lets every row of a list show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class RoomTest extends AppTestCase {

    // ---- room-status grid ----

    private static ViewGroup grid(Activity act) {
        // A screen without content_container makes findViewById return null, and the call then
        // throws NullPointerException.
        return (ViewGroup) ((ViewGroup) act.findViewById(R.id.content_container)).getChildAt(0);
    }

    /** The column headers (date, week, date, week …). */
    private static RecyclerView gridTop(Activity act) {
        // Child 0 of the header row is skipped; the list of dates is its second child.
        return (RecyclerView) ((ViewGroup) grid(act).getChildAt(0)).getChildAt(1);
    }

    /** One line per room type: its name, then its cells. */
    private static RecyclerView gridLines(Activity act) {
        // The lines list is the grid's second child, under the header row.
        return (RecyclerView) grid(act).getChildAt(1);
    }

    /**
     * An empty header list gives an empty string instead of an IndexOutOfBoundsException, so this
     * can be polled while the grid is still loading.
     */
    private static String firstDate(Activity act) {
        List<String> texts = texts(gridTop(act));
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** The texts of line n (a room type's name, then remaining/reserve, price, sale for each day). */
    private static List<String> line(Activity act, int n) {
        // n indexes attached child views, not adapter positions; past the last attached line
        // getChildAt returns null.
        return texts(gridLines(act).getChildAt(n));
    }

    /**
     * findViewById returns the first pms_cell_container in the line, so this opens the cell of the
     * window's first day.
     */
    private static Dialog openCell(Activity act, int n) {
        gridLines(act).getChildAt(n).findViewById(R.id.pms_cell_container).performClick();
        // The cell dialog is found by its remaining-number view, which the tests read and edit.
        return waitForDialogWith(R.id.tv_remaining_number);
    }

    @Test
    public void roomStatusGridPagesJumpsAndSavesACell() {
        loginAs("admin", "123456");
        RoomStatusAct act = openWithData(RoomStatusAct.class, null);
        // The condition needs both parts: three lines show the room types have loaded, and the
        // first header shows the window starts today.
        waitUntil(() -> gridLines(act).getChildCount() == 3 && firstDate(act).equals(dayFromToday(0, "MM-dd")));
        // Header texts alternate date and week, so index 1 is the label under today's date.
        assertEquals("今天", texts(gridTop(act)).get(1));
        assertEquals(Arrays.asList("豪华大床房", "标准双床房", "亲子家庭房"),
                Arrays.asList(line(act, 0).get(0), line(act, 1).get(0), line(act, 2).get(0)));
        // Only the third room type is checked for 未上架 among its texts.
        assertTrue(line(act, 2).contains("未上架"));

        // Scrolling past the last column brings the next window, past the first the one before.
        gridTop(act).scrollBy(5000, 0);
        // The scroll lands on a window whose first column is six days after today.
        waitUntil(() -> firstDate(act).equals(dayFromToday(6, "MM-dd")));
        gridTop(act).scrollBy(-5000, 0);
        waitUntil(() -> firstDate(act).equals(dayFromToday(0, "MM-dd")));

        // needsx opens the date picker; picking day 20 makes day 20 the grid's first column.
        tap(act.findViewById(R.id.needsx));
        pickDate(act, dayFromToday(20));
        waitUntil(() -> firstDate(act).equals(dayFromToday(20, "MM-dd")));
        assertEquals(Arrays.asList("豪华大床房", "3/3", "¥ 368"), line(act, 0).subList(0, 3));

        // Because the first cell is opened, this is the day-20 cell of the first room type.
        Dialog cell = openCell(act, 0);
        assertEquals("豪华大床房", textOf(cell, R.id.tv_room_name));
        assertTrue(textOf(cell, R.id.tv_room_week).startsWith(dayFromToday(20, "yyyy-MM-dd")));
        // Subtracting takes the count from 3 to 2, and the status image switches the day to 停售.
        cell.findViewById(R.id.im_subtract).performClick();
        cell.findViewById(R.id.room_status_image).performClick();
        assertEquals("2", textOf(cell, R.id.tv_remaining_number));
        assertEquals("停售", textOf(cell, R.id.room_status_text));
        cell.findViewById(R.id.tv_submit).performClick();
        // subList(1, 4) is the first day's three cell texts after the name, so the grid shows the
        // edit once the dialog closes.
        waitUntil(() -> !cell.isShowing() && line(act, 0).subList(1, 4).equals(Arrays.asList("2/3", "¥ 368", "停售")));

        // The change was saved: the same day read again shows it.
        tap(act.findViewById(R.id.needsx));
        // A window starting on day 19 puts day 20 in the second column, texts 4 to 6, so the saved
        // values come from a fresh load.
        pickDate(act, dayFromToday(19));
        waitUntil(() -> firstDate(act).equals(dayFromToday(19, "MM-dd")));
        assertEquals(Arrays.asList("2/3", "¥ 368", "停售"), line(act, 0).subList(4, 7));
    }

    @Test
    public void aCellCountStaysWithinTheReserve() {
        loginAs("admin", "123456");
        RoomStatusAct act = openWithData(RoomStatusAct.class, null);
        tap(act.findViewById(R.id.needsx));
        pickDate(act, dayFromToday(20));
        // The wait needs a day-20 first column before the cell is opened, so the edited cell is
        // the day-20 one.
        waitUntil(() -> gridLines(act).getChildCount() == 3 && firstDate(act).equals(dayFromToday(20, "MM-dd")));
        Dialog cell = openCell(act, 0);
        // Remaining 3 equals reserve 3, so im_add leaves the count at 3.
        assertEquals("3", textOf(cell, R.id.tv_remaining_number));
        cell.findViewById(R.id.im_add).performClick();
        assertEquals("3", textOf(cell, R.id.tv_remaining_number));

        // Clicking the number shows the layout for typing a count.
        cell.findViewById(R.id.tv_remaining_number).performClick();
        assertEquals(View.VISIBLE, cell.findViewById(R.id.edit_room_number_layout).getVisibility());
        ((EditText) cell.findViewById(R.id.edit_room_number)).setText("4");
        cell.findViewById(R.id.room_number_submit).performClick();
        // 4 is one above the reserve of 3, so it is refused with this toast and the count stays 3.
        assertEquals("剩余数量不能大于最大协议预留数量", lastToast());
        assertEquals("3", textOf(cell, R.id.tv_remaining_number));
        ((EditText) cell.findViewById(R.id.edit_room_number)).setText("1");
        cell.findViewById(R.id.room_number_submit).performClick();
        // 1 is within the reserve: it is taken and the typing layout hides again.
        assertEquals("1", textOf(cell, R.id.tv_remaining_number));
        assertEquals(View.GONE, cell.findViewById(R.id.edit_room_number_layout).getVisibility());
    }

    @Test
    public void aGridWithNoRoomTypesSaysSo() {
        // Clearing products before login leaves the grid with no room types to load.
        clearTable("products");
        loginAs("admin", "123456");
        RoomStatusAct act = openWithData(RoomStatusAct.class, null);
        waitUntil(() -> shows(act, "暂无房态"));
        // With no room types the content frame is hidden, not shown empty.
        assertEquals(View.GONE, act.findViewById(R.id.frame_layout_content).getVisibility());
    }

    @Test
    public void aCellMarkedNewShowsNothingOfTheCellItsViewShowedBefore() {
        // The productDays row, for P101 on day 20 with isNew set to 1, is added before any screen
        // reads the data.
        JsonObject newDay = new JsonObject();
        newDay.addProperty("productId", "P101");
        newDay.addProperty("realTime", dayFromToday(20, "yyyy-MM-dd"));
        newDay.addProperty("isNew", "1");
        addRow("productDays", newDay);
        loginAs("admin", "123456");
        RoomStatusAct act = openWithData(RoomStatusAct.class, null);
        // The grid is loaded at today first, so its line views are bound once before the jump to
        // day 20 reuses them.
        waitUntil(() -> gridLines(act).getChildCount() == 3 && firstDate(act).equals(dayFromToday(0, "MM-dd")));
        tap(act.findViewById(R.id.needsx));
        pickDate(act, dayFromToday(20));
        waitUntil(() -> firstDate(act).equals(dayFromToday(20, "MM-dd")));
        // INVISIBLE keeps the cell's space in the line while hiding its texts; GONE would collapse
        // the column.
        assertEquals(View.INVISIBLE, gridLines(act).getChildAt(0).findViewById(R.id.pms_cell_container).getVisibility());
    }

    /** Adds a row to a table of the backend replacement, as the hotel's own data would hold it. */
    @SuppressWarnings("unchecked")
    private void addRow(String name, JsonObject row) {
        ((List<JsonObject>) callStore("table", ClassParameter.from(String.class, name))).add(row);
    }

    /** Empties a table of the backend replacement, as for a hotel that has none yet. */
    private void clearTable(String name) {
        ((List<?>) callStore("table", ClassParameter.from(String.class, name))).clear();
    }

    // ---- room management ----

    private static final List<String> ALL_ROOMS = Arrays.asList("201", "202", "203", "205", "206", "208", "301", "302");

    private static RecyclerView rooms(Activity act) {
        // findViewById's generic return type makes the RecyclerView cast implicit.
        return act.findViewById(R.id.pull_refresh_rv);
    }

    private static List<String> names(Activity act) {
        // The names come in list order, and the tests compare whole lists, so order matters.
        return columnTexts(rooms(act), R.id.item_room_manage_name);
    }

    /** Opens a room's "more" pop-up. */
    private static View more(Activity act, String room) {
        // rowWhere matches the row by its name text, and clicking that row's more button shows the
        // pop-up read next.
        rowWhere(rooms(act), R.id.item_room_manage_name, room).findViewById(R.id.item_room_manage_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // This fails at once if the click showed no pop-up.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void confirm() {
        // Clicks tv_right on the next dialog that has it; the tests call this after each prompt
        // that asks for confirmation.
        waitForDialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
    }

    private static void assertOpens(Activity act, Class<?> screen, String roomId) {
        Intent next = nextStarted(act);
        // Checks the started screen's class by name, then the room handed over as a RoomManageBean
        // under Constant.KEY.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(roomId, ((RoomManageBean) next.getSerializableExtra(Constant.KEY)).getGuestRoomId());
    }

    @Test
    public void roomsAreSearchedFilteredPublishedUnboundAndDeleted() {
        loginAs("admin", "123456");
        RoomManageAct act = openWithData(RoomManageAct.class, null);
        waitUntil(() -> names(act).equals(ALL_ROOMS));
        View room202 = rowWhere(rooms(act), R.id.item_room_manage_name, "202");
        // 202's row shows its room type, the lock label, lock L-1002, and 下架 on its status button.
        assertTrue(texts(room202).containsAll(Arrays.asList("豪华大床房", "门锁设备", "L-1002", "下架")));

        EditText search = act.findViewById(R.id.home_all_order_search);
        // Only 301 and 302 contain 30, so those two are the only rows left.
        search.setText("30");
        waitUntil(() -> names(act).equals(Arrays.asList("301", "302")));
        search.setText("");
        waitUntil(() -> names(act).equals(ALL_ROOMS));

        // Filter: bound rooms made in the last 95 days; reset shows all again.
        tap(act.findViewById(R.id.home_all_order_search_filter));
        Dialog filter = waitForDialog();
        filter.findViewById(R.id.home_order_dialog_status).performClick();
        waitForTextView(filter.getWindow().getDecorView(), "已绑定").performClick();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(act, dayFromToday(-95));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(act, dayFromToday(0));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // 已绑定 with dates from day -95 to today leaves 205, 208 and 301, and pressing 确定 closes the
        // dialog.
        waitUntil(() -> !filter.isShowing() && names(act).equals(Arrays.asList("205", "208", "301")));
        tap(act.findViewById(R.id.home_all_order_search_filter));
        // The filter button shows the same dialog object again, so reset is clicked on filter
        // directly.
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        waitUntil(() -> names(act).equals(ALL_ROOMS));
        // The dialog is dismissed by hand before rows in the list are clicked.
        filter.dismiss();

        // Publish 206.
        rowWhere(rooms(act), R.id.item_room_manage_name, "206").findViewById(R.id.item_room_manage_status).performClick();
        // After the 确定上架吗？ prompt is confirmed, 206's status button reads 下架, as 202's does.
        assertTrue(texts(waitForDialog()).contains("确定上架吗？"));
        confirm();
        waitUntil(() -> ((TextView) rowWhere(rooms(act), R.id.item_room_manage_name, "206")
                .findViewById(R.id.item_room_manage_status)).getText().toString().equals("下架"));

        // 208's pop-up links to its passwords and to opening it, then deletes it.
        View popup = more(act, "208");
        // A room with a lock offers these four actions, in this order.
        assertEquals(Arrays.asList("解绑", "删除", "密码", "开房"), texts(popup));
        waitForTextView(popup, "密码").performClick();
        // Each action starts a screen, so the pop-up is opened again before the next one is tried.
        assertOpens(act, RoomPwdAct.class, "R208");
        waitForTextView(more(act, "208"), "开房").performClick();
        assertOpens(act, RoomOpenAct.class, "R208");
        waitForTextView(more(act, "208"), "删除").performClick();
        confirm();
        waitForToast("删除成功");
        // Deleting 208 leaves seven of the eight rooms.
        waitUntil(() -> !names(act).contains("208") && names(act).size() == 7);

        // Unbinding 202's lock; then its pop-up offers binding one.
        waitForTextView(more(act, "202"), "解绑").performClick();
        confirm();
        waitForToast("解绑成功");
        // After 解绑, 202's row no longer lists L-1002, and its pop-up then offers only 绑定.
        waitUntil(() -> !texts(rowWhere(rooms(act), R.id.item_room_manage_name, "202")).contains("L-1002"));
        popup = more(act, "202");
        assertEquals(Arrays.asList("绑定"), texts(popup));
        waitForTextView(popup, "绑定").performClick();
        // 绑定 opens BindingLockAct for R202.
        assertOpens(act, BindingLockAct.class, "R202");

        // The bind screen binds a lock to 203 and says so: the list shows it.
        RetrofitManager.create(HotelApi.class)
                .updateDoorLockDeviceToGuestRoom(PackagePostData.updateDoorLockDeviceToGuestRoom("R203", "D6", "1"))
                .blockingFirst();
        // blockingFirst waits for the update call to answer, so the lock is bound on the backend
        // before the event reaches the list.
        EventBus.getDefault().post(new BindingLockEvent("R203", "1"));
        waitUntil(() -> texts(rowWhere(rooms(act), R.id.item_room_manage_name, "203")).contains("L-1005"));
    }

    @Test
    public void aFilterNeedsBothDatesAndABusyRoomIsNotDeleted() {
        loginAs("admin", "123456");
        RoomManageAct act = openWithData(RoomManageAct.class, null);
        waitUntil(() -> names(act).equals(ALL_ROOMS));

        tap(act.findViewById(R.id.home_all_order_search_filter));
        Dialog filter = waitForDialog();
        filter.findViewById(R.id.home_order_dialog_status).performClick();
        waitForTextView(filter.getWindow().getDecorView(), "已绑定").performClick();
        // This first 确定 has a status but no dates.
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(act, dayFromToday(-95));
        // This second 确定 has only a start date.
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // Running pending main-thread work first means a dialog wrongly closed or a list reloaded
        // would already show in the asserts below.
        ShadowLooper.idleMainLooper();
        assertTrue(filter.isShowing());
        assertEquals(ALL_ROOMS, names(act));
        filter.dismiss();

        // 201 is held by an order in its stay.
        waitForTextView(more(act, "201"), "删除").performClick();
        confirm();
        // shownDialog is polled until one appears and then read again for the full message.
        waitUntil(() -> shownDialog() != null && texts(shownDialog()).contains("无法删除"));
        assertTrue(texts(shownDialog()).contains("房间有未完成的订单（JK1003），不能删除"));
        // The refused delete leaves all eight rooms in the list.
        assertEquals(ALL_ROOMS, names(act));
    }

    // ---- one room's daily status ----

    @Test
    @Config(qualifiers = "h470dp")
    public void aRoomsDaysPageJumpAndOpenOrClose() {
        // This test overrides the class's tall qualifier with a 470dp height, so only part of each
        // list is laid out and scrolling matters.
        loginAs("admin", "123456");
        RoomManageAct rooms = openWithData(RoomManageAct.class, null);
        // The wait uses the adapter count of 8, because the short screen does not attach every
        // row.
        waitUntil(() -> rooms(rooms).getAdapter() != null && rooms(rooms).getAdapter().getItemCount() == 8);
        // 205 is at position 3 in ALL_ROOMS; scrolling there attaches its row so rowWhere can find
        // it.
        rooms(rooms).scrollToPosition(3);
        waitUntil(() -> names(rooms).contains("205"));
        rowWhere(rooms(rooms), R.id.item_room_manage_name, "205").findViewById(R.id.item_room_manage_room).performClick();
        // Clicking the room part of the row starts GuestRoomStatusAct, which is launched from the
        // recorded intent.
        GuestRoomStatusAct act = launch(nextStarted(rooms));
        RecyclerView days = act.findViewById(R.id.pull_refresh_rv);
        // The room's days load in pages of seven.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        // The first day row shows today's date and 今天.
        assertEquals(Arrays.asList(dayFromToday(0, "yyyy-MM-dd"), "今天"), texts(days.getChildAt(0)).subList(0, 2));
        // Sold while its order stays (today and tomorrow), closed on day 4.
        assertEquals(Arrays.asList("已售", "已售", "可售", "可售", "关房"), columnTexts(days, R.id.room_status).subList(0, 5));

        // Scrolling to the end brings the next seven days.
        days.scrollBy(0, 5000);
        // Scrolling 5000 px down reaches the end and loads a second page of seven, 14 in all.
        waitUntil(() -> days.getAdapter().getItemCount() == 14);

        // Scrolling back to the top attaches the day-2 row before it is clicked.
        days.scrollToPosition(0);
        waitUntil(() -> rowWhere(days, R.id.room_data, dayFromToday(2, "yyyy-MM-dd")) != null);
        rowWhere(days, R.id.room_data, dayFromToday(2, "yyyy-MM-dd")).findViewById(R.id.room_status).performClick();
        // The status dialog offers 关房 and 可售; day 2 goes from 可售 to 关房.
        waitForTextView(waitForDialog().getWindow().getDecorView(), "关房").performClick();
        waitUntil(() -> ((TextView) rowWhere(days, R.id.room_data, dayFromToday(2, "yyyy-MM-dd")).findViewById(R.id.room_status))
                .getText().toString().equals("关房"));
        // Day 4 goes the other way, from 关房 to 可售.
        rowWhere(days, R.id.room_data, dayFromToday(4, "yyyy-MM-dd")).findViewById(R.id.room_status).performClick();
        waitForTextView(waitForDialog().getWindow().getDecorView(), "可售").performClick();
        waitUntil(() -> ((TextView) rowWhere(days, R.id.room_data, dayFromToday(4, "yyyy-MM-dd")).findViewById(R.id.room_status))
                .getText().toString().equals("可售"));

        tap(act.findViewById(R.id.needsx));
        pickDate(act, dayFromToday(30));
        // Jumping to day 30 replaces the 14 rows with seven starting on day 30, instead of
        // appending them.
        waitUntil(() -> days.getAdapter().getItemCount() == 7
                && columnTexts(days, R.id.room_data).get(0).equals(dayFromToday(30, "yyyy-MM-dd")));
    }

    @Test
    public void aRoomsDaysThatCannotLoadSaySo() {
        loginAs("admin", "123456");
        RoomManageAct rooms = openWithData(RoomManageAct.class, null);
        waitUntil(() -> names(rooms).equals(ALL_ROOMS));
        // The network drops before the room's days are asked for.
        server.stop();
        rowWhere(rooms(rooms), R.id.item_room_manage_name, "205").findViewById(R.id.item_room_manage_room).performClick();
        GuestRoomStatusAct act = launch(nextStarted(rooms));
        // A failed load ends in the empty-state text 暂无数据.
        waitUntil(() -> shows(act, "暂无数据"));
    }
}
