/*
 * Checks the shop screens' figures, lists, chart, dialogs and filter rules under Robolectric.
 * Chart checks compare shown rows with the chart's first data set: column and chartValues each
 * make a Float list in row order, so the two lists line up by index. Several tests read private
 * state by name through ReflectionHelpers or java.lang.reflect, so renaming mPopupWindow,
 * markerView or DetailBannerView's static View fields breaks them. Network failure is produced by
 * stopping server after a first screen has loaded, so the later screens hit the failure.
 */
package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvivo.chaoshihotel.tweet.ImageGalleryActivity;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopManagementAct;
import com.solvivo.chaoshihotel.widget.DetailBannerView;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop tab, first half: business analysis, shop details, bills and a bill's details; the second
 * half is ShopAccountsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopTest extends AppTestCase {

    @Before
    public void login() {
        // Every test here starts logged in as admin.
        loginAs("admin", "123456");
    }

    // ---- jobs ----

    @Test
    public void analysisShowsFiguresRowsAndTheChosenSeriesThenFilters() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        // The scroll view becomes visible once the figures are on screen, and every read below
        // waits for that.
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        // The default range is day -29 through today, 30 days counting both ends.
        assertEquals(dayFromToday(-29).toString(), textOf(screen, R.id.shop_management_time_start));
        assertEquals(dayFromToday(0).toString(), textOf(screen, R.id.shop_management_time_end));
        RecyclerView list = screen.findViewById(R.id.shop_management_rv);
        // There is one row per day: 30 rows, starting at day -29.
        List<List<String>> rows = rowTexts(list, 30);
        assertEquals(dayFromToday(-29).toString(), rows.get(0).get(0));
        int orders = 0;
        for (List<String> row : rows) {
            // Column 1 of each row holds its order count, and the 30 counts are summed.
            orders += Integer.parseInt(row.get(1));
        }
        assertTrue(orders > 0);
        // The order figure at the top must equal that sum.
        assertEquals(String.valueOf(orders), textOf(screen, R.id.shop_management_order_number));
        MyLineChart chart = screen.findViewById(R.id.shop_management_charting);
        // The chart starts on the order series, column 1.
        assertEquals(column(rows, 1), chartValues(chart));

        // 销售总额: the chart, its label and the marker on the best day follow.
        screen.findViewById(R.id.shop_management_select).performClick();
        // The popup is read from the private field that the selector click filled in;
        // item_room_manage_pwd is the entry for 销售总额.
        PopupWindow popup = ReflectionHelpers.getField(screen, "mPopupWindow");
        popup.getContentView().findViewById(R.id.item_room_manage_pwd).performClick();
        assertEquals("销售总额", textOf(screen, R.id.shop_management_select));
        // Column 3 holds each day's sales, and the chart now plots that column.
        List<Float> sales = column(rows, 3);
        assertEquals(sales, chartValues(chart));
        // Runs main-looper tasks due within the next three seconds before the chart is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The chart is drawn once onto an off-screen bitmap of its own size before the marker text
        // is read.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        View marker = ReflectionHelpers.getField(screen, "markerView");
        // best is the sales text of the row with the largest value; with ties, indexOf picks the
        // earliest day.
        String best = rows.get(sales.indexOf(Collections.max(sales))).get(3);
        assertEquals("销售总额：" + best, ((TextView) marker.findViewById(R.id.marker_content)).getText().toString());

        // The filter's default range reloads series 1, and the label says so again.
        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        // 确定 is pressed with the dialog's default range.
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        waitUntil(() -> !filter.isShowing());
        waitUntil(() -> "有效订单".equals(textOf(screen, R.id.shop_management_select)));
        // After the reload the chart shows order counts again.
        assertEquals(column(rows, 1), chartValues(chart));
    }

    @Test
    public void analysisByMonth() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 1);   // 按月
        LocalDate today = dayFromToday(0);
        // start is two months back, so the range covers three months, the current one included.
        LocalDate start = today.minusMonths(2);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        // This pickDate takes a year and a month, not a day.
        pickDate(screen, start.getYear(), start.getMonthValue());
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(screen, today.getYear(), today.getMonthValue());
        filter.findViewById(R.id.home_order_dialog_check).performClick();

        // substring(0, 7) keeps the yyyy-MM part of an ISO date.
        String from = start.toString().substring(0, 7);
        String to = today.toString().substring(0, 7);
        waitUntil(() -> !filter.isShowing() && from.equals(textOf(screen, R.id.shop_management_time_start)));
        assertEquals(to, textOf(screen, R.id.shop_management_time_end));
        // The three rows are the start month, the month between and today's month.
        List<List<String>> rows = rowTexts(screen.findViewById(R.id.shop_management_rv), 3);
        assertEquals(from, rows.get(0).get(0));
        assertEquals(to, rows.get(2).get(0));
    }

    @Test
    public void shopDetailsShowTheCardPictureTabsAndTheLicence() {
        ShopDetailsAct screen = Robolectric.buildActivity(ShopDetailsAct.class).setup().get();
        // The wait for scroll_view_final keeps the card from being read before the shop's data
        // arrives.
        waitUntil(() -> screen.findViewById(R.id.scroll_view_final).getVisibility() == View.VISIBLE);
        List<String> card = texts(screen.findViewById(R.id.shop_detail_card_view));
        assertTrue(card.containsAll(Arrays.asList("超势精品酒店（示范店）", "精品酒店,商务出行", "91330106MA2H000001",
                "6222021234567890123", "杭州超势酒店管理有限公司", "王经理", "点击查看大图")));
        // Three tabs match the three pages of the pager.
        assertEquals(Arrays.asList("外观", "大堂", "客房"), texts(screen.findViewById(R.id.my_tabs)));
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.my_vp)).getAdapter().getCount());

        screen.findViewById(R.id.card_shop_company_number_image).performClick();
        Intent gallery = nextStarted(screen);
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets a single image, the licence, as an http URL ending in
        // /files/license.png.
        String[] images = gallery.getStringArrayExtra("images");
        assertEquals(1, images.length);
        assertTrue(images[0], images[0].startsWith("http") && images[0].endsWith("/files/license.png"));
    }

    @Test
    public void confirmsABillThenFiltersAndResets() {
        BillAct screen = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rowTexts(list, 5);
        // Row 0 is a 待确认 weekly bill from day -8 to day -2, with 2 orders, ¥ 917.70 and a 确认账单
        // button.
        assertEquals(Arrays.asList("周账单", "待确认", dayFromToday(-8) + "至" + dayFromToday(-2),
                "2", "¥ 917.70", "确认账单"), rows.get(0));
        assertEquals("待审核", rows.get(1).get(1));
        // A 待审核 bill has no 确认账单 button.
        assertFalse(rows.get(1).contains("确认账单"));

        rowAt(list, 0).findViewById(R.id.item_bill_sure).performClick();
        Dialog confirm = waitForDialogWith(R.id.bill_info);
        // The prompt shows ¥380.00 of open arrears, the same as the third total on the arrears
        // screen.
        assertTrue(textOf(confirm, R.id.bill_info).contains("未结清欠款 ¥380.00"));
        confirm.findViewById(R.id.bill_yes).performClick();
        waitUntil(() -> !confirm.isShowing());
        // After confirming, row 0 is 待审核 and its button is gone.
        assertEquals("待审核", rowTexts(list, 5).get(0).get(1));
        assertFalse(rowTexts(list, 5).get(0).contains("确认账单"));

        // 待审核 within the last 20 days: the bill just confirmed and BL3004.
        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 1);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(screen, dayFromToday(-20));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(screen, dayFromToday(0));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // Two bills match, and pressing 确定 closes the dialog.
        waitUntil(() -> !filter.isShowing() && list.getAdapter().getItemCount() == 2);

        tap(screen.findViewById(R.id.needsx));
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // Reset reloads all five bills and leaves the dialog open.
        assertTrue(filter.isShowing());
    }

    @Test
    public void billDetailsShowTheSumsAndOrders() {
        BillAct bills = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.pull_refresh_rv);
        // The five bills are read first so row 0 is laid out before it is clicked.
        rowTexts(list, 5);
        rowAt(list, 0).performClick();
        BillDetailsAct screen = launch(nextStarted(bills));
        RecyclerView orders = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rowTexts(orders, 3);
        // Header row: the period title, 917.70, 2 orders, then 966.00, 0.00, 966.00; JK0902's
        // ¥598.00 leaves 966.00 - 598.00 = 368.00 for the other order.
        assertEquals(Arrays.asList("周账单  " + dayFromToday(-8) + "至" + dayFromToday(-2),
                "917.70", "2", "966.00", "0.00", "966.00"), rows.get(0));
        // The two order rows may come in either order, so JK0902's row is chosen by its first
        // text.
        List<String> second = rows.get(1).get(0).equals("JK0902") ? rows.get(1) : rows.get(2);
        assertEquals(Arrays.asList("JK0902", dayFromToday(-7) + " 12:01:00",
                dayFromToday(-2) + " 02:00:00", "¥598.00", "¥598.00",
                "¥100.00", "¥100.00", "¥568.10", "¥0.00"), second);
    }

    @Test
    public void closedShopDetailsLeaveNoBannerBehind() throws IllegalAccessException {
        ActivityController<ShopDetailsAct> details = Robolectric.buildActivity(ShopDetailsAct.class).setup();
        // The wait makes sure a DetailBannerView exists before the screen goes through pause, stop
        // and destroy.
        waitUntil(() -> !viewsOfType(details.get().getWindow().getDecorView(), DetailBannerView.class).isEmpty());
        details.pause().stop().destroy();
        for (Field field : DetailBannerView.class.getDeclaredFields()) {
            // Only static fields whose type is a View are checked; each must be null once the
            // screen is destroyed, since a View held there would keep the closed window's views
            // reachable.
            if (Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                assertNull(field.getName(), field.get(null));
            }
        }
    }

    @Test
    public void billsAndABillsDetailsEndTheirRefreshWhenTheServerCannotBeReached() {
        BillAct bills = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.pull_refresh_rv);
        rowTexts(list, 5);
        rowAt(list, 0).performClick();
        // The bill's intent is captured while server still runs, so the list loaded and only later
        // screens meet the failure.
        Intent bill = nextStarted(bills);
        server.stop();

        BillDetailsAct details = launch(bill);
        waitForToast("网络连接失败，请检查网络");
        // The refresh header reading 刷新完成 shows the failed load still ended the refresh.
        assertTrue(findTextView(details.findViewById(R.id.pull_refresh_ptr), "刷新完成") != null);

        BillAct empty = Robolectric.buildActivity(BillAct.class).setup().get();
        // A new bill list with no server hides the refresh view and shows the empty layout with
        // 暂无账单.
        waitUntil(() -> !isVisible(empty.findViewById(R.id.pull_refresh_ptr)));
        assertTrue(isVisible(empty.findViewById(R.id.no_data_layout)));
        assertEquals("暂无账单", textOf(empty, R.id.no_data_text));
    }

    // ---- checks of the filters ----

    @Test
    public void analysisFilterRefusesNoPeriodStartAfterEndAndTooLongARange() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        View start = filter.findViewById(R.id.home_order_dialog_start_time);
        View end = filter.findViewById(R.id.home_order_dialog_end_time);

        // Reset clears the period, so tapping the start field gives the 请选择周期 toast instead of a
        // picker.
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        start.performClick();
        waitForToast("请选择周期");

        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 0);   // 按日
        end.performClick();
        // The end date cannot be picked before a start date.
        waitForToast("请先选择开始时间");
        start.performClick();
        pickDate(screen, dayFromToday(-40));
        end.performClick();
        pickDate(screen, dayFromToday(0));
        // Day -40 to today is 41 days counting both ends, over the 30-day limit, so the end field
        // is cleared.
        waitForToast("最多可选择30天");
        assertEquals("", textOf(end));
        end.performClick();
        pickDate(screen, dayFromToday(-50));
        // An end on day -50 falls before the start on day -40, and the end field is cleared again.
        waitForToast("开始时间不得晚于结束时间");
        assertEquals("", textOf(end));

        // Without an end date 确定 sends nothing: the dialog stays and the screen keeps its range.
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        assertTrue(filter.isShowing());
        // The screen still starts at day -29, its default.
        assertEquals(dayFromToday(-29).toString(), textOf(screen, R.id.shop_management_time_start));
    }

    @Test
    public void billFilterNeedsBothDates() {
        BillAct screen = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        rowTexts(list, 5);
        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        // Status row 4 and a start on day -60 are chosen, but no end date.
        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 4);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(screen, dayFromToday(-60));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // Half a second of main-looper time gives any request started by 确定 the chance to change
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(filter.isShowing());
        // The list still holds all five bills.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static List<Float> column(List<List<String>> rows, int index) {
        List<Float> values = new ArrayList<>();
        for (List<String> row : rows) {
            // Each cell is parsed with Float.valueOf, so a cell that is not a number throws
            // NumberFormatException.
            values.add(Float.valueOf(row.get(index)));
        }
        return values;
    }

    private static List<Float> chartValues(MyLineChart chart) {
        List<Float> values = new ArrayList<>();
        // Only data set 0 is read, with its Y values in entry order.
        for (Entry entry : chart.getLineData().getDataSetByIndex(0).getValues()) {
            values.add(entry.getY());
        }
        return values;
    }
}
