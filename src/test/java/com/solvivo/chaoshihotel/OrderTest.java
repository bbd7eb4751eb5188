/*
 * Robolectric tests of the hotel order screens: an order's details, check-in and check-out, the
 * external order list with search and filters, external order details, and cancelling. Each test
 * starts logged in as admin. One test lowers the static Constant.PAGESIZE, and restorePageSize
 * puts back the value captured when the test instance was made. The helpers read the title bar and
 * a guest row's status, and accept the time dialog. Several tests keep an earlier screen open and
 * check it follows changes made elsewhere, or open the same order twice to check that the server
 * refuses an action on a stale screen.
 */
package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solvivo.chaoshihotel.api.HotelApi;
import com.solvivo.chaoshihotel.base.TitleToolbar;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.HttpResult;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.CancelOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.ExternalOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.ExternalOrderDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.order.OrderDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.message.MessageAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Orders: the details of a hotel order, check-in and check-out from it, the external orders list
 * with its filters, an external order's details, and cancelling an external order. Each screen is
 * started with the extras its caller passes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTestCase {

    /**
     * Read when JUnit builds the instance for a test, so it holds the value from before that test
     * changed the shared static field.
     */
    private final int pageSize = Constant.PAGESIZE;

    @Before
    public void login() {
        loginAs("admin", "123456");
    }

    @After
    public void restorePageSize() {
        // Without this, the page size of 3 set by externalOrdersPageSearchAndFilter would stay in
        // force for later tests in the same run.
        Constant.PAGESIZE = pageSize;
    }

    // ---- helpers ----

    private static String title(Activity screen) {
        // Takes the first TitleToolbar under the window's decor view; the screens' status is read
        // from its title text.
        return viewsOfType(screen.getWindow().getDecorView(), TitleToolbar.class).get(0).getTitleText().toString();
    }

    /** The status shown in the order row of the guest. */
    private static String status(RecyclerView list, String guest) {
        return textOf(rowWith(list, guest), R.id.item_home_order_status);
    }

    /** Confirms the check-in or check-out dialog with the time it offers (now). */
    private static void confirmTimeDialog() {
        Dialog dialog = waitForDialogWith(R.id.calendar_text_view);
        dialog.findViewById(R.id.submit).performClick();
        // Submitting must close the dialog; the status checks that follow depend on the confirmed
        // time having been sent.
        assertFalse(dialog.isShowing());
    }

    // ---- jobs ----

    @Test
    public void detailsShowTheOrderAndMarkTheOpeningMessageHandled() {
        MessageAct messages = launch(new Intent(RuntimeEnvironment.getApplication(), MessageAct.class));
        RecyclerView list = messages.findViewById(R.id.pull_refresh_rv);
        String newOrder = "您有一笔新订单待接单，请及时处理";
        // The new-order message starts out with its unread marker visible, and the marker is
        // checked again after the details load.
        assertTrue(isVisible(rowWith(list, newOrder).findViewById(R.id.item_message_read)));
        rowWith(list, newOrder).findViewById(R.id.item_message_check).performClick();

        OrderDetailsAct details = launch(nextStarted(messages));
        waitUntil(() -> shows(details, "JK1005"));
        assertEquals("待接单", textOf(details, R.id.order_card_order_status));
        // An order still waiting to be accepted shows no operation buttons in its details.
        assertFalse(isVisible(details.findViewById(R.id.order_details_operation_layout)));
        // The message list stays open behind the details and must drop its unread marker once the
        // order has been opened.
        waitUntil(() -> !isVisible(rowWith(list, newOrder).findViewById(R.id.item_message_read)));

        // An order with guests and breakfast, opened from an order list row.
        OrderDetailsAct stay = openForOrder(OrderDetailsAct.class, "JK1004");
        waitUntil(() -> isVisible(stay.findViewById(R.id.order_details_sv)));
        waitUntil(() -> shows(stay, "双人中式早餐"));
        List<String> shown = texts(stay);
        // List.contains matches whole strings, so each expected text must be exactly the text of
        // one view, such as "x 1" or "¥ 58".
        for (String expected : new String[]{"已入住", "豪华大床房", "202", "赵敏：330106199212125555", "早餐请送到房间",
                "微信", "¥1164.00", "早餐信息", "小笼包/葱油拌面/豆浆", "x 1", "¥ 58", "备注：少辣"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertTrue(isVisible(stay.findViewById(R.id.order_details_check)));
        assertFalse(isVisible(stay.findViewById(R.id.order_details_sure)));
    }

    @Test
    public void checkInFromDetails() {
        OrderDetailsAct details = openForOrder(OrderDetailsAct.class, "JK1001");
        waitUntil(() -> isVisible(details.findViewById(R.id.order_details_operation_layout)));
        // Before check-in, the menu is shown and the check-out button is hidden; after check-in
        // the two buttons swap.
        assertTrue(isVisible(details.findViewById(R.id.order_details_menu)));
        assertFalse(isVisible(details.findViewById(R.id.order_details_check)));

        details.findViewById(R.id.order_details_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(textOf(details, R.id.order_card_order_status)));
        assertTrue(isVisible(details.findViewById(R.id.order_details_check)));
        assertFalse(isVisible(details.findViewById(R.id.order_details_sure)));

        // A second screen for the same order loads it again, proving the check-in was stored, with
        // a check-in time that starts with today's date.
        OrderDetailsAct again = openForOrder(OrderDetailsAct.class, "JK1001");
        waitUntil(() -> isVisible(again.findViewById(R.id.order_details_sv)));
        assertEquals("已入住", textOf(again, R.id.order_card_order_status));
        assertTrue(textOf(again, R.id.order_card_order_check_in_time).startsWith(dayFromToday(0).toString()));
    }

    @Test
    public void checkOutFromDetails() {
        OrderDetailsAct details = openForOrder(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> isVisible(details.findViewById(R.id.order_details_check)));

        details.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(textOf(details, R.id.order_card_order_status)));
        // A checked-out order, now awaiting a review, offers no operations at all.
        assertFalse(isVisible(details.findViewById(R.id.order_details_operation_layout)));

        OrderDetailsAct again = openForOrder(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> isVisible(again.findViewById(R.id.order_details_sv)));
        assertEquals("待评价", textOf(again, R.id.order_card_order_status));
        assertTrue(textOf(again, R.id.order_card_order_check_out_time).startsWith(dayFromToday(0).toString()));
    }

    @Test
    public void externalOrdersPageSearchAndFilter() {
        // With 3 per page, the first load shows 3 rows and a scroll to the bottom loads a second
        // page of 3, making 6.
        Constant.PAGESIZE = 3;
        ExternalOrderAct screen = launch(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollBy(0, 5000);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);

        EditText search = screen.findViewById(R.id.home_all_order_search);
        search.setText("何平");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = rowWith(list, "何平");
        // The stay is shown as today to tomorrow, "共1晚" for one night, and the price is formatted
        // with a space after the sign.
        assertEquals(dayFromToday(0) + " - " + dayFromToday(1) + " 共1晚", textOf(row, R.id.item_home_order_time));
        assertEquals("¥ 320.00", textOf(row, R.id.item_home_order_price));
        search.setText("");
        // Clearing the search reloads from the first page, so the count returns to 3, not to the 6
        // seen before.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // Waiting to be checked in, booked through 携程, a twin room: only 何平's order.
        waitUntil(() -> !Constant.platformBeans.isEmpty() && !Constant.roomProductBeanList.isEmpty());
        tap(screen.findViewById(R.id.home_all_order_search_filter));
        Dialog filter = waitForDialogWith(R.id.home_order_dialog_check);
        choose(filter, "待入住");
        choose(filter, "携程");
        choose(filter, "标准双床房");
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        assertFalse(filter.isShowing());
        // All three choices together leave only 何平's order; the row lookup then confirms it is
        // that guest's row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        rowWith(list, "何平");

        tap(screen.findViewById(R.id.home_all_order_search_filter));
        Dialog again = waitForDialogWith(R.id.home_order_dialog_reset);
        again.findViewById(R.id.home_order_dialog_reset).performClick();
        assertFalse(again.isShowing());
        // Reset closes the dialog and brings back the unfiltered first page of 3 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    /** A tall screen, so that every external order's row is laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void checkInAndOutFromTheExternalList() {
        ExternalOrderAct screen = launch(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        // The tall screen lets rows be found by guest name without scrolling.
        View arriving = rowWith(list, "何平");
        // A waiting order offers cancel next to the check-in button.
        assertTrue(isVisible(arriving.findViewById(R.id.item_home_order_cancel)));
        arriving.findViewById(R.id.item_home_order_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(status(list, "何平")));

        // the rows drawn again after the check-in offer no cancel on a checked-in order
        View staying = rowWith(list, "沈清");
        assertFalse(isVisible(staying.findViewById(R.id.item_home_order_sure)));
        assertFalse(isVisible(staying.findViewById(R.id.item_home_order_cancel)));
        staying.findViewById(R.id.item_home_order_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(status(list, "沈清")));
        // After check-out the row hides its whole menu, not just the check-out button.
        assertFalse(isVisible(rowWith(list, "沈清").findViewById(R.id.item_home_order_menu_layout)));

        // A fresh launch loads from the server again, so both status changes must have been
        // stored.
        ExternalOrderAct reloaded = launch(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView rows = reloaded.findViewById(R.id.pull_refresh_rv);
        assertEquals("已入住", status(rows, "何平"));
        assertEquals("待评价", status(rows, "沈清"));
    }

    /** Opened from the list, whose row follows the changes made in the details. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void externalDetailsCheckInThenOut() {
        ExternalOrderAct orders = launch(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = orders.findViewById(R.id.pull_refresh_rv);
        // The list stays open, and later checks confirm its row follows the check-in and check-out
        // made in the details.
        rowWith(list, "何平").performClick();
        ExternalOrderDetailsAct details = launch(nextStarted(orders));
        waitUntil(() -> isVisible(details.findViewById(R.id.order_details_sv)));
        assertEquals("待入住", title(details));
        List<String> shown = texts(details);
        for (String expected : new String[]{"CT880012301", "王经理", "携程渠道", "标准双床房", "携程", "需要无烟房",
                dayFromToday(0) + " - " + dayFromToday(1) + " 共1天", "¥320.00", "何平：330106198903036666"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }

        details.findViewById(R.id.order_details_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(title(details)));
        assertEquals("已入住", textOf(details, R.id.order_card_order_status));
        // The list launched earlier shows the new status without being reloaded by the test.
        waitUntil(() -> "已入住".equals(status(list, "何平")));

        details.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(title(details)));
        assertFalse(isVisible(details.findViewById(R.id.order_details_operation_layout)));
        waitUntil(() -> "待评价".equals(status(list, "何平")));

        // Opening EX2001 by id shows the stored result, which holds only if 何平's order is EX2001.
        ExternalOrderDetailsAct again = openForOrder(ExternalOrderDetailsAct.class, "EX2001");
        waitUntil(() -> "待评价".equals(title(again)));
    }

    /** A tall screen, so that every external order's row is laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void cancelAnExternalOrderFromItsDetails() {
        ExternalOrderAct orders = launch(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = orders.findViewById(R.id.pull_refresh_rv);
        rowWith(list, "何平").performClick();
        ExternalOrderDetailsAct details = launch(nextStarted(orders));
        waitUntil(() -> "待入住".equals(title(details)));

        // The details screen's cancel button reuses the list row's view id.
        details.findViewById(R.id.item_home_order_cancel).performClick();
        CancelOrderAct cancel = launch(nextStarted(details));
        // The cancel screen starts with "客人要求取消" as its reason until another one is chosen.
        waitUntil(() -> "客人要求取消".equals(textOf(cancel, R.id.cancel_external_order_title)));
        cancel.findViewById(R.id.cancel_external_order_title).performClick();
        Dialog reasons = waitForDialogWith(R.id.cancel_title);
        choose(reasons, "房间已满");
        // Choosing a reason closes the dialog and puts the reason in the title field.
        assertFalse(reasons.isShowing());
        assertEquals("房间已满", textOf(cancel, R.id.cancel_external_order_title));

        cancel.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("取消订单成功");
        assertTrue(cancel.isFinishing());
        waitUntil(() -> "已取消".equals(title(details)));
        // After cancelling, the details show the chosen reason in the field whose id is
        // order_card_order_vip_discount.
        assertEquals("房间已满", textOf(details, R.id.order_card_order_vip_discount));
        // The list row was updated without a reload.
        assertEquals("已取消", status(list, "何平"));
    }

    // ---- refusals ----

    @Test
    public void checkOutOfAnOrderNoLongerCheckedInIsRefused() {
        OrderDetailsAct stale = openForOrder(OrderDetailsAct.class, "JK1003");
        // Two screens for the same checked-in order: the second checks out first, leaving the
        // first stale.
        OrderDetailsAct other = openForOrder(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> isVisible(stale.findViewById(R.id.order_details_check)) && isVisible(other.findViewById(R.id.order_details_check)));
        other.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(textOf(other, R.id.order_card_order_status)));

        stale.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        // The stale screen still offers check-out, but the server refuses it because the order is
        // no longer checked in.
        waitForToast("只有已入住的订单可以办理离店");
        assertEquals("已入住", textOf(stale, R.id.order_card_order_status));
        // After the refusal, the stale screen keeps its old status and button, so it does not
        // update itself to match the server.
        assertTrue(isVisible(stale.findViewById(R.id.order_details_check)));
    }

    /**
     * The screen always sends a reason (the first listed one until another is chosen), so a cancel
     * naming none is sent here as its request; a second cancel of the same order is refused and
     * leaves its screen open.
     */
    @Test
    public void cancelWithoutAReasonOrOfACancelledOrderIsRefused() {
        HttpResult<Object> reply = RetrofitManager.create(HotelApi.class)
                .cancelExternalOrder(PackagePostData.cancelExternalOrder("EX2001", "")).blockingFirst();
        assertFalse(reply.isSuccess());
        // The refusal carries the server's message, which the test checks exactly.
        assertEquals("请选择取消原因", reply.getMessage());

        CancelOrderAct first = openForOrder(CancelOrderAct.class, "EX2001");
        CancelOrderAct second = openForOrder(CancelOrderAct.class, "EX2001");
        // The second screen's default reason is loaded before either submit is tapped.
        waitUntil(() -> "客人要求取消".equals(textOf(second, R.id.cancel_external_order_title)));
        first.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("取消订单成功");
        second.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("只有待入住的订单可以取消");
        // The refused cancel leaves its screen open, unlike a successful one, which finishes.
        assertFalse(second.isFinishing());

        ExternalOrderDetailsAct details = openForOrder(ExternalOrderDetailsAct.class, "EX2001");
        waitUntil(() -> "已取消".equals(title(details)));
        // The stored reason is the first screen's default one, since no other reason was chosen.
        assertEquals("客人要求取消", textOf(details, R.id.order_card_order_vip_discount));
    }
}
