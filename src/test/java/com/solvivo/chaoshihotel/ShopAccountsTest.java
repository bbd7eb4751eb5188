/*
 * Checks the arrears, comment and compensation screens, each built with Robolectric and read
 * through rowTexts with the number of rows expected. In the arrears and compensation lists, row 0
 * is a totals row, so their item rows start at index 1. Each filter check opens the dialog, picks
 * values, presses 确定, reads the list, and then opens the same dialog again to reset it.
 */
package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvivo.chaoshihotel.ui.activity.hotel.shop.ArrearsManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CommentManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.CompensationAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Shop tab, second half: arrears, comments and compensations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopAccountsTest extends AppTestCase {

    @Before
    public void login() {
        // Every test here starts logged in as admin.
        loginAs("admin", "123456");
    }

    @Test
    public void arrearsShowTotalsAndRowsThenFilterByStatusAndTypeAndReset() {
        // setup drives create, start and resume, so the list starts loading as the screen opens.
        ArrearsManageAct screen = Robolectric.buildActivity(ArrearsManageAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rowTexts(list, 4);
        // The first total is the sum of the other two: 320.00 + 380.00 = 700.00.
        assertEquals(Arrays.asList("700.00", "320.00", "380.00"), rows.get(0));
        // The first item is 补偿扣款 at ¥80.00, ¥0.00, ¥80.00, three days ago.
        assertEquals(Arrays.asList("补偿扣款", "未结清", dayFromToday(-3) + " 16:00:00",
                "¥80.00", "¥0.00", "¥80.00", "客诉补偿扣款"), rows.get(1));
        assertEquals(Arrays.asList("退款垫付", "未结清"), rows.get(2).subList(0, 2));
        assertEquals(Arrays.asList("押金垫付", "已结清"), rows.get(3).subList(0, 2));

        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 0);   // 未结清
        tapRowAt(filter.findViewById(R.id.home_order_dialog_type_rv), 1);     // 押金垫付
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // 未结清 with 押金垫付 matches nothing, because the only 押金垫付 row is 已结清, so the totals are
        // zeros.
        List<List<String>> none = rowTexts(list, 2);   // the totals and the empty-list footer
        assertEquals(Arrays.asList("0.00", "0.00", "0.00"), none.get(0));
        assertEquals(Arrays.asList("暂无欠款明细"), none.get(1));

        tap(screen.findViewById(R.id.needsx));
        // 未结清 stays selected and the type changes to 补偿扣款.
        tapRowAt(filter.findViewById(R.id.home_order_dialog_type_rv), 2);     // 补偿扣款
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        List<List<String>> open = rowTexts(list, 3);   // the footer stays, hidden
        assertEquals("补偿扣款", open.get(1).get(0));
        assertEquals(Arrays.asList(), open.get(2));
        // The totals now come from that single row: 80.00, 0.00, 80.00, the same as its ¥ figures.
        assertEquals(Arrays.asList("80.00", "0.00", "80.00"), open.get(0));

        tap(screen.findViewById(R.id.needsx));
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        // Reset brings back all five rows and leaves the dialog open.
        rowTexts(list, 5);
        assertTrue(filter.isShowing());
    }

    @Test
    public void commentsShowRowsThenFilterByDatesAndGradeAndReset() {
        CommentManageAct screen = Robolectric.buildActivity(CommentManageAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        // The comment list has no totals row, so index 0 is the first comment.
        List<String> first = rowTexts(list, 6).get(0);
        assertTrue(first.toString(), first.containsAll(Arrays.asList("旅行的猫", "5星", dayFromToday(-2) + " 20:00:00",
                "房间干净，前台很热情，手机开门很方便。", "管家回复：感谢您的好评，期待再次光临！")));

        tap(screen.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(screen, dayFromToday(-10));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(screen, dayFromToday(0));
        tapRowAt(filter.findViewById(R.id.home_order_dialog_status_rv), 4);   // 5星
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // The last ten days at 5星 leave two rows; the one at index 1 is from day -8.
        List<List<String>> rows = rowTexts(list, 2);
        assertTrue(rows.get(1).contains(dayFromToday(-8) + " 18:30:00"));
        // Unlike reset, 确定 closes the dialog.
        assertFalse(filter.isShowing());

        tap(screen.findViewById(R.id.needsx));
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        // Reset restores the six rows.
        rowTexts(list, 6);
    }

    @Test
    public void compensationsShowTotalsThenSearchByOrderNumberAndFilterByDates() {
        CompensationAct screen = Robolectric.buildActivity(CompensationAct.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.pull_refresh_rv);
        List<List<String>> rows = rowTexts(list, 4);
        // Three items are listed, and 430.00 and 280.00 are their sums.
        assertEquals(Arrays.asList("3", "430.00", "280.00"), rows.get(0));
        assertEquals(Arrays.asList("JK0905", "紧急", "马丁", "标准双床房", "¥897.00",
                dayFromToday(-16) + " 10:10:00", "已完成", dayFromToday(-12) + " 15:00:00",
                "客诉", "¥100.00", "¥80.00"), rows.get(1));

        TextView search = screen.findViewById(R.id.home_all_order_search);
        search.setText("0908");
        // Only JK0908 matches 0908, so the list is the totals plus one row.
        assertEquals("JK0908", rowTexts(list, 2).get(1).get(0));
        search.setText("");
        rowTexts(list, 4);

        tap(screen.findViewById(R.id.home_all_order_search_filter));
        Dialog filter = waitForDialog();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(screen, dayFromToday(-30));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(screen, dayFromToday(0));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // The last 30 days leave two items; the one dropped accounts for 430.00 - 130.00 = 300.00
        // and 280.00 - 80.00 = 200.00.
        assertEquals(Arrays.asList("2", "130.00", "80.00"), rowTexts(list, 3).get(0));

        tap(screen.findViewById(R.id.home_all_order_search_filter));
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        // Reset brings back the totals and all three items.
        rowTexts(list, 4);
    }
}
