package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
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

    private final List<ActivityController<?>> started = new ArrayList<>();
    private final int pageSize = Constant.PAGESIZE;

    @Before
    public void login() {
        loginAs("admin", "123456");
    }

    /** Closes the screens, so that none of them still listens to the next test's events. */
    @After
    public void closeScreens() {
        Constant.PAGESIZE = pageSize;
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen with the order number under "dataString", as the order lists do. */
    private <T extends Activity> T open(Class<T> screen, String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("dataString", orderNo);
        return start(intent);
    }

    private static String title(Activity screen) {
        return ((TitleToolbar) find(screen.getWindow().getDecorView(), TitleToolbar.class)).getTitleText().toString();
    }

    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The visible view under root whose text is exactly text. */
    private static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the text, once there is one. */
    private static View rowWith(RecyclerView list, String text) {
        View[] hit = new View[1];
        waitUntil(() -> (hit[0] = row(list, text)) != null);
        return hit[0];
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The status shown in the order row of the guest. */
    private static String status(RecyclerView list, String guest) {
        return ((TextView) rowWith(list, guest).findViewById(R.id.item_home_order_status)).getText().toString();
    }

    /** The showing dialog that holds the view, once there is one. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the entry of a dialog that shows the text (or its clickable frame). */
    private static void choose(Dialog dialog, String text) {
        View[] hit = new View[1];
        waitUntil(() -> (hit[0] = withText(dialog.getWindow().getDecorView(), text)) != null);
        View view = hit[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Confirms the check-in or check-out dialog with the time it offers (now). */
    private static void confirmTimeDialog() {
        Dialog dialog = dialogWith(R.id.calendar_text_view);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    // ---- jobs ----

    @Test
    public void detailsShowTheOrderAndMarkTheOpeningMessageHandled() {
        MessageAct messages = start(new Intent(RuntimeEnvironment.getApplication(), MessageAct.class));
        RecyclerView list = messages.findViewById(R.id.pull_refresh_rv);
        String newOrder = "您有一笔新订单待接单，请及时处理";
        assertTrue(visible(rowWith(list, newOrder).findViewById(R.id.item_message_read)));
        rowWith(list, newOrder).findViewById(R.id.item_message_check).performClick();

        OrderDetailsAct details = start(nextStarted(messages));
        waitUntil(() -> shows(details, "JK1005"));
        assertEquals("待接单", text(details, R.id.order_card_order_status).getText().toString());
        assertFalse(visible(details.findViewById(R.id.order_details_operation_layout)));
        waitUntil(() -> !visible(rowWith(list, newOrder).findViewById(R.id.item_message_read)));

        // An order with guests and breakfast, opened from an order list row.
        OrderDetailsAct stay = open(OrderDetailsAct.class, "JK1004");
        waitUntil(() -> visible(stay.findViewById(R.id.order_details_sv)));
        waitUntil(() -> shows(stay, "双人中式早餐"));
        List<String> shown = texts(stay.getWindow().getDecorView());
        for (String expected : new String[]{"已入住", "豪华大床房", "202", "赵敏：330106199212125555", "早餐请送到房间",
                "微信", "¥1164.00", "早餐信息", "小笼包/葱油拌面/豆浆", "x 1", "¥ 58", "备注：少辣"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertTrue(visible(stay.findViewById(R.id.order_details_check)));
        assertFalse(visible(stay.findViewById(R.id.order_details_sure)));
    }

    @Test
    public void checkInFromDetails() {
        OrderDetailsAct details = open(OrderDetailsAct.class, "JK1001");
        waitUntil(() -> visible(details.findViewById(R.id.order_details_operation_layout)));
        assertTrue(visible(details.findViewById(R.id.order_details_menu)));
        assertFalse(visible(details.findViewById(R.id.order_details_check)));

        details.findViewById(R.id.order_details_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(text(details, R.id.order_card_order_status).getText().toString()));
        assertTrue(visible(details.findViewById(R.id.order_details_check)));
        assertFalse(visible(details.findViewById(R.id.order_details_sure)));

        OrderDetailsAct again = open(OrderDetailsAct.class, "JK1001");
        waitUntil(() -> visible(again.findViewById(R.id.order_details_sv)));
        assertEquals("已入住", text(again, R.id.order_card_order_status).getText().toString());
        assertTrue(text(again, R.id.order_card_order_check_in_time).getText().toString().startsWith(day(0)));
    }

    @Test
    public void checkOutFromDetails() {
        OrderDetailsAct details = open(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> visible(details.findViewById(R.id.order_details_check)));

        details.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(text(details, R.id.order_card_order_status).getText().toString()));
        assertFalse(visible(details.findViewById(R.id.order_details_operation_layout)));

        OrderDetailsAct again = open(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> visible(again.findViewById(R.id.order_details_sv)));
        assertEquals("待评价", text(again, R.id.order_card_order_status).getText().toString());
        assertTrue(text(again, R.id.order_card_order_check_out_time).getText().toString().startsWith(day(0)));
    }

    @Test
    public void externalOrdersPageSearchAndFilter() throws InterruptedException {
        Constant.PAGESIZE = 3;
        ExternalOrderAct screen = start(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollBy(0, 5000);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);

        EditText search = screen.findViewById(R.id.home_all_order_search);
        search.setText("何平");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = rowWith(list, "何平");
        assertEquals(day(0) + " - " + day(1) + " 共1晚", ((TextView) row.findViewById(R.id.item_home_order_time)).getText().toString());
        assertEquals("¥ 320.00", ((TextView) row.findViewById(R.id.item_home_order_price)).getText().toString());
        search.setText("");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // Waiting to be checked in, booked through 携程, a twin room: only 何平's order.
        waitUntil(() -> !Constant.platformBeans.isEmpty() && !Constant.roomProductBeanList.isEmpty());
        screen.findViewById(R.id.home_all_order_search_filter).performClick();
        Dialog filter = dialogWith(R.id.home_order_dialog_check);
        choose(filter, "待入住");
        choose(filter, "携程");
        choose(filter, "标准双床房");
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        assertFalse(filter.isShowing());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        rowWith(list, "何平");

        Thread.sleep(1100); // the filter icon lets one tap a second through
        screen.findViewById(R.id.home_all_order_search_filter).performClick();
        Dialog again = dialogWith(R.id.home_order_dialog_reset);
        again.findViewById(R.id.home_order_dialog_reset).performClick();
        assertFalse(again.isShowing());
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    /** A tall screen, so that every external order's row is laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void checkInAndOutFromTheExternalList() {
        ExternalOrderAct screen = start(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        View arriving = rowWith(list, "何平");
        assertTrue(visible(arriving.findViewById(R.id.item_home_order_cancel)));
        arriving.findViewById(R.id.item_home_order_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(status(list, "何平")));

        View staying = rowWith(list, "沈清");
        assertFalse(visible(staying.findViewById(R.id.item_home_order_sure)));
        staying.findViewById(R.id.item_home_order_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(status(list, "沈清")));
        assertFalse(visible(rowWith(list, "沈清").findViewById(R.id.item_home_order_menu_layout)));

        ExternalOrderAct reloaded = start(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView rows = reloaded.findViewById(R.id.pull_refresh_rv);
        assertEquals("已入住", status(rows, "何平"));
        assertEquals("待评价", status(rows, "沈清"));
    }

    /** Opened from the list, whose row follows the changes made in the details. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void externalDetailsCheckInThenOut() {
        ExternalOrderAct orders = start(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = orders.findViewById(R.id.pull_refresh_rv);
        rowWith(list, "何平").performClick();
        ExternalOrderDetailsAct details = start(nextStarted(orders));
        waitUntil(() -> visible(details.findViewById(R.id.order_details_sv)));
        assertEquals("待入住", title(details));
        List<String> shown = texts(details.getWindow().getDecorView());
        for (String expected : new String[]{"CT880012301", "王经理", "携程渠道", "标准双床房", "携程", "需要无烟房",
                day(0) + " - " + day(1) + " 共1天", "¥320.00", "何平：330106198903036666"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }

        details.findViewById(R.id.order_details_sure).performClick();
        confirmTimeDialog();
        waitUntil(() -> "已入住".equals(title(details)));
        assertEquals("已入住", text(details, R.id.order_card_order_status).getText().toString());
        waitUntil(() -> "已入住".equals(status(list, "何平")));

        details.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(title(details)));
        assertFalse(visible(details.findViewById(R.id.order_details_operation_layout)));
        waitUntil(() -> "待评价".equals(status(list, "何平")));

        ExternalOrderDetailsAct again = open(ExternalOrderDetailsAct.class, "EX2001");
        waitUntil(() -> "待评价".equals(title(again)));
    }

    /** A tall screen, so that every external order's row is laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void cancelAnExternalOrderFromItsDetails() {
        ExternalOrderAct orders = start(new Intent(RuntimeEnvironment.getApplication(), ExternalOrderAct.class));
        RecyclerView list = orders.findViewById(R.id.pull_refresh_rv);
        rowWith(list, "何平").performClick();
        ExternalOrderDetailsAct details = start(nextStarted(orders));
        waitUntil(() -> "待入住".equals(title(details)));

        details.findViewById(R.id.item_home_order_cancel).performClick();
        CancelOrderAct cancel = start(nextStarted(details));
        waitUntil(() -> "客人要求取消".equals(text(cancel, R.id.cancel_external_order_title).getText().toString()));
        cancel.findViewById(R.id.cancel_external_order_title).performClick();
        Dialog reasons = dialogWith(R.id.cancel_title);
        choose(reasons, "房间已满");
        assertFalse(reasons.isShowing());
        assertEquals("房间已满", text(cancel, R.id.cancel_external_order_title).getText().toString());

        cancel.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("取消订单成功");
        assertTrue(cancel.isFinishing());
        waitUntil(() -> "已取消".equals(title(details)));
        assertEquals("房间已满", text(details, R.id.order_card_order_vip_discount).getText().toString());
        assertEquals("已取消", status(list, "何平"));
    }

    // ---- refusals ----

    @Test
    public void checkOutOfAnOrderNoLongerCheckedInIsRefused() {
        OrderDetailsAct stale = open(OrderDetailsAct.class, "JK1003");
        OrderDetailsAct other = open(OrderDetailsAct.class, "JK1003");
        waitUntil(() -> visible(stale.findViewById(R.id.order_details_check)) && visible(other.findViewById(R.id.order_details_check)));
        other.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitUntil(() -> "待评价".equals(text(other, R.id.order_card_order_status).getText().toString()));

        stale.findViewById(R.id.order_details_check).performClick();
        confirmTimeDialog();
        waitForToast("只有已入住的订单可以办理离店");
        assertEquals("已入住", text(stale, R.id.order_card_order_status).getText().toString());
        assertTrue(visible(stale.findViewById(R.id.order_details_check)));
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
        assertEquals("请选择取消原因", reply.getMessage());

        CancelOrderAct first = open(CancelOrderAct.class, "EX2001");
        CancelOrderAct second = open(CancelOrderAct.class, "EX2001");
        waitUntil(() -> "客人要求取消".equals(text(second, R.id.cancel_external_order_title).getText().toString()));
        first.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("取消订单成功");
        second.findViewById(R.id.cancel_external_order_submit).performClick();
        waitForToast("只有待入住的订单可以取消");
        assertFalse(second.isFinishing());

        ExternalOrderDetailsAct details = open(ExternalOrderDetailsAct.class, "EX2001");
        waitUntil(() -> "已取消".equals(title(details)));
        assertEquals("客人要求取消", text(details, R.id.order_card_order_vip_discount).getText().toString());
    }
}
