package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvivo.chaoshihotel.tweet.ImageGalleryActivity;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.BillDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ShopManagementAct;
import com.solvivo.chaoshihotel.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshihotel.widget.charting.data.Entry;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop tab, first half: business analysis, shop details, bills and a bill's details; the second
 * half is ShopAccountsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopTest extends AppTestCase {

    static final LocalDate TODAY = LocalDate.now();

    @Before
    public void login() {
        loginAs("admin", "123456");
    }

    // ---- jobs ----

    @Test
    public void analysisShowsFiguresRowsAndTheChosenSeriesThenFilters() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        assertEquals(TODAY.minusDays(29).toString(), text(screen, R.id.shop_management_time_start));
        assertEquals(TODAY.toString(), text(screen, R.id.shop_management_time_end));
        RecyclerView list = screen.findViewById(R.id.shop_management_rv);
        List<List<String>> rows = rows(list, 30);
        assertEquals(TODAY.minusDays(29).toString(), rows.get(0).get(0));
        int orders = 0;
        for (List<String> row : rows) {
            orders += Integer.parseInt(row.get(1));
        }
        assertTrue(orders > 0);
        assertEquals(String.valueOf(orders), text(screen, R.id.shop_management_order_number));
        MyLineChart chart = screen.findViewById(R.id.shop_management_charting);
        assertEquals(column(rows, 1), chartValues(chart));

        // 销售总额: the chart, its label and the marker on the best day follow.
        screen.findViewById(R.id.shop_management_select).performClick();
        PopupWindow popup = ReflectionHelpers.getField(screen, "mPopupWindow");
        popup.getContentView().findViewById(R.id.item_room_manage_pwd).performClick();
        assertEquals("销售总额", text(screen, R.id.shop_management_select));
        List<Float> sales = column(rows, 3);
        assertEquals(sales, chartValues(chart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        View marker = ReflectionHelpers.getField(screen, "markerView");
        String best = rows.get(sales.indexOf(Collections.max(sales))).get(3);
        assertEquals("销售总额：" + best, ((TextView) marker.findViewById(R.id.marker_content)).getText().toString());

        // The filter's default range reloads series 1, and the label says so again.
        screen.findViewById(R.id.needsx).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        waitUntil(() -> !filter.isShowing());
        waitUntil(() -> "有效订单".equals(text(screen, R.id.shop_management_select)));
        assertEquals(column(rows, 1), chartValues(chart));
    }

    @Test
    public void analysisByMonth() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.needsx).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        tapRow(filter.findViewById(R.id.home_order_dialog_status_rv), 1);   // 按月
        LocalDate start = TODAY.minusMonths(2);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pick(screen, start.getYear(), start.getMonthValue());
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pick(screen, TODAY.getYear(), TODAY.getMonthValue());
        filter.findViewById(R.id.home_order_dialog_check).performClick();

        String from = start.toString().substring(0, 7);
        String to = TODAY.toString().substring(0, 7);
        waitUntil(() -> !filter.isShowing() && from.equals(text(screen, R.id.shop_management_time_start)));
        assertEquals(to, text(screen, R.id.shop_management_time_end));
        List<List<String>> rows = rows(screen.findViewById(R.id.shop_management_rv), 3);
        assertEquals(from, rows.get(0).get(0));
        assertEquals(to, rows.get(2).get(0));
    }

    @Test
    public void shopDetailsShowTheCardPictureTabsAndTheLicence() {
        ShopDetailsAct screen = Robolectric.buildActivity(ShopDetailsAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.scroll_view_final).getVisibility() == View.VISIBLE);
        List<String> card = texts(screen.findViewById(R.id.shop_detail_card_view));
        assertTrue(card.containsAll(Arrays.asList("超势精品酒店（示范店）", "精品酒店,商务出行", "91330106MA2H000001",
                "6222021234567890123", "杭州超势酒店管理有限公司", "王经理", "点击查看大图")));
        assertEquals(Arrays.asList("外观", "大堂", "客房"), texts(screen.findViewById(R.id.my_tabs)));
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.my_vp)).getAdapter().getCount());

        screen.findViewById(R.id.card_shop_company_number_image).performClick();
        Intent gallery = nextStarted(screen);
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        String[] images = gallery.getStringArrayExtra("images");
        assertEquals(1, images.length);
        assertTrue(images[0], images[0].startsWith("http") && images[0].endsWith("/files/license.png"));
    }

    @Test
    public void confirmsABillThenFiltersAndResets() throws Exception {
        BillAct screen = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rows(list, 5);
        assertEquals(Arrays.asList("周账单", "待确认", "账单周期", TODAY.minusDays(8) + "至" + TODAY.minusDays(2),
                "订单数", "2", "业务收入", "¥ 917.70", "确认账单"), rows.get(0));
        assertEquals("待审核", rows.get(1).get(1));
        assertFalse(rows.get(1).contains("确认账单"));

        row(list, 0).findViewById(R.id.item_bill_sure).performClick();
        Dialog confirm = dialogWith(R.id.bill_info);
        assertTrue(text(confirm.findViewById(R.id.bill_info)).contains("未结清欠款 ¥380.00"));
        confirm.findViewById(R.id.bill_yes).performClick();
        waitUntil(() -> !confirm.isShowing());
        assertEquals("待审核", rows(list, 5).get(0).get(1));
        assertFalse(rows(list, 5).get(0).contains("确认账单"));

        // 待审核 within the last 20 days: the bill just confirmed and BL3004.
        screen.findViewById(R.id.needsx).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        tapRow(filter.findViewById(R.id.home_order_dialog_status_rv), 1);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDay(screen, TODAY.minusDays(20));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDay(screen, TODAY);
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        waitUntil(() -> !filter.isShowing() && list.getAdapter().getItemCount() == 2);

        Thread.sleep(1100);   // the filter button takes one tap a second
        screen.findViewById(R.id.needsx).performClick();
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(filter.isShowing());
    }

    @Test
    public void billDetailsShowTheSumsAndOrders() {
        BillAct bills = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.pull_refresh_rv);
        rows(list, 5);
        row(list, 0).performClick();
        BillDetailsAct screen = launch(nextStarted(bills));
        RecyclerView orders = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rows(orders, 3);
        assertEquals(Arrays.asList("周账单  " + TODAY.minusDays(8) + "至" + TODAY.minusDays(2),
                "917.70", "业务收入(元)", "2", "订单数", "966.00", "购买房费(元)", "0.00", "订单退款(元)",
                "966.00", "房费到账(元)"), rows.get(0));
        List<String> second = rows.get(1).get(1).equals("JK0902") ? rows.get(1) : rows.get(2);
        assertEquals(Arrays.asList("订单号", "JK0902", "购买时间", TODAY.minusDays(7) + " 12:01:00",
                "结算时间", TODAY.minusDays(2) + " 02:00:00", "购买房费", "¥598.00", "房费到账", "¥598.00",
                "押金", "¥100.00", "退押金", "¥100.00", "业务收入", "¥568.10", "订单退款", "¥0.00"), second);
    }

    // ---- checks of the filters ----

    @Test
    public void analysisFilterRefusesNoPeriodStartAfterEndAndTooLongARange() {
        ShopManagementAct screen = Robolectric.buildActivity(ShopManagementAct.class).setup().get();
        waitUntil(() -> screen.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.needsx).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        View start = filter.findViewById(R.id.home_order_dialog_start_time);
        View end = filter.findViewById(R.id.home_order_dialog_end_time);

        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        start.performClick();
        waitForToast("请选择周期");

        tapRow(filter.findViewById(R.id.home_order_dialog_status_rv), 0);   // 按日
        end.performClick();
        waitForToast("请先选择开始时间");
        start.performClick();
        pickDay(screen, TODAY.minusDays(40));
        end.performClick();
        pickDay(screen, TODAY);
        waitForToast("最多可选择30天");
        assertEquals("", text(end));
        end.performClick();
        pickDay(screen, TODAY.minusDays(50));
        waitForToast("开始时间不得晚于结束时间");
        assertEquals("", text(end));

        // Without an end date 确定 sends nothing: the dialog stays and the screen keeps its range.
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        assertTrue(filter.isShowing());
        assertEquals(TODAY.minusDays(29).toString(), text(screen, R.id.shop_management_time_start));
    }

    @Test
    public void billFilterNeedsBothDates() {
        BillAct screen = Robolectric.buildActivity(BillAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        rows(list, 5);
        screen.findViewById(R.id.needsx).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        tapRow(filter.findViewById(R.id.home_order_dialog_status_rv), 4);
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDay(screen, TODAY.minusDays(60));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(filter.isShowing());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    // ---- helpers (ShopAccountsTest uses them too) ----

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /** Waits for the latest dialog to be a showing one that holds the view, and returns it. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> (found[0] = ShadowDialog.getLatestDialog()) != null && found[0].isShowing()
                && found[0].findViewById(id) != null);
        return found[0];
    }

    /** The view of a list position (headers counted), scrolled into sight and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null && !list.isLayoutRequested();
        });
        return holder[0].itemView;
    }

    /** The texts of every row, once the list holds that many. */
    static List<List<String>> rows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    static void tapRow(RecyclerView grid, int position) {
        row(grid, position).performClick();
    }

    private static List<Float> column(List<List<String>> rows, int index) {
        List<Float> values = new ArrayList<>();
        for (List<String> row : rows) {
            values.add(Float.valueOf(row.get(index)));
        }
        return values;
    }

    private static List<Float> chartValues(MyLineChart chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : chart.getLineData().getDataSetByIndex(0).getValues()) {
            values.add(entry.getY());
        }
        return values;
    }

    static void pickDay(FragmentActivity screen, LocalDate day) {
        pick(screen, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** Turns the wheels of the shown date picker to the fields (year, month 1-12, day) and taps 确定. */
    static void pick(FragmentActivity screen, int... fields) {
        TimePickerDialog[] picker = new TimePickerDialog[1];
        waitUntil(() -> (picker[0] = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("all")) != null
                && picker[0].getDialog() != null && picker[0].getDialog().isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker[0].getView(), NumberPicker.class, wheels);
        for (int i = 0; i < fields.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(fields[i]);
            NumberPicker.OnValueChangeListener turned = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            turned.onValueChange(wheel, old, wheel.getValue());
        }
        List<TextView> labels = new ArrayList<>();
        collect(picker[0].getView(), TextView.class, labels);
        for (TextView label : labels) {
            if ("确定".contentEquals(label.getText())) {
                label.performClick();
            }
        }
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("all") == null);
    }

    private static <V extends View> void collect(View root, Class<V> type, List<V> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }
}
