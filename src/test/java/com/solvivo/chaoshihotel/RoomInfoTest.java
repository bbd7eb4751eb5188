/*
 * Robolectric tests of a room's orders, room types and settlement statistics, run on an
 * 8000dp-tall screen so that a list's rows are laid out together. Each test logs in as admin and
 * opens its screen with openWithData and no data. List columns are read with columnTexts, and rows
 * are found by a column value with rowWhere. Filters go through the needsx button's dialog, which
 * sets a status by its label and start and end dates counted from today. settled turns the
 * statistics list into sorted, duplicate-free order numbers, so comparisons don't depend on row
 * order.
 */
package com.solvivo.chaoshihotel;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.QueryOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomManageAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOrderAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomOrderDetailsAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomTypeAct;
import com.solvivo.chaoshihotel.ui.activity.hotel.shop.RoomTypeDetailsAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A room's orders and an order's details, room types and a type's details, and the settlement
 * statistics. A tall screen lets every row of a list show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h8000dp")
public class RoomInfoTest extends AppTestCase {

    @Test
    public void aRoomsOrdersAreFilteredAndOneIsOpened() {
        loginAs("admin", "123456");
        RoomManageAct rooms = openWithData(RoomManageAct.class, null);
        RecyclerView roomList = rooms.findViewById(R.id.pull_refresh_rv);
        // Room 203's row must be loaded before its order button can be clicked.
        waitUntil(() -> columnTexts(roomList, R.id.item_room_manage_name).contains("203"));
        rowWhere(roomList, R.id.item_room_manage_name, "203").findViewById(R.id.item_room_manage_order).performClick();
        RoomOrderAct act = launch(nextStarted(rooms));
        RecyclerView orders = act.findViewById(R.id.pull_refresh_rv);
        // Room 203 has two orders before any filter is set.
        waitUntil(() -> columnTexts(orders, R.id.item_room_order_number).size() == 2);
        assertTrue(texts(act).contains("203客房订单"));
        View order = rowWhere(orders, R.id.item_room_order_number, "JK1008");
        // JK1008's row shows its date ten days back in yyyy-MM-dd form, checked as a whole text.
        assertTrue(texts(order).containsAll(Arrays.asList("已评价", dayFromToday(-10, "yyyy-MM-dd"), "郑爽")));

        // Orders in their stay that checked in during the last 30 days.
        tap(act.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        waitForTextView(filter.getWindow().getDecorView(), "已入住").performClick();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        // The date picker is driven through the room order screen; together with the next pick,
        // the range runs from 30 days ago to today.
        pickDate(act, dayFromToday(-30));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(act, dayFromToday(0));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // Requires the dialog to be closed and the list to be exactly EX2003, so any extra or
        // missing order fails.
        waitUntil(() -> !filter.isShowing()
                && columnTexts(orders, R.id.item_room_order_number).equals(Arrays.asList("EX2003")));

        orders.getChildAt(0).performClick();
        Intent next = nextStarted(act);
        // The clicked order's number travels to the details screen in the Constant.KEYSTRING
        // extra.
        assertEquals("EX2003", next.getStringExtra(Constant.KEYSTRING));
        RoomOrderDetailsAct details = launch(next);
        // The checks below wait until the details scroll view is visible, which happens once the
        // order has loaded.
        waitUntil(() -> details.findViewById(R.id.order_details_sv).getVisibility() == View.VISIBLE);
        assertTrue(texts(details).containsAll(Arrays.asList("EX2003", "已入住", "豪华大床房", "入住人信息一",
                "沈清", "330106199404047777")));
    }

    @Test
    public void roomTypesAndATypesDetails() {
        loginAs("admin", "123456");
        RoomTypeAct act = openWithData(RoomTypeAct.class, null);
        RecyclerView types = act.findViewById(R.id.pull_refresh_rv);
        // The three types must appear in this order, and the third is the one marked "未上架".
        waitUntil(() -> columnTexts(types, R.id.item_room_type_name).equals(Arrays.asList("豪华大床房", "标准双床房", "亲子家庭房")));
        assertFalse(texts(types.getChildAt(0)).contains("未上架"));
        assertTrue(texts(types.getChildAt(2)).contains("未上架"));
        // The second text in the first row is the sold count, checked by its prefix only.
        assertTrue(texts(types.getChildAt(0)).get(1).startsWith("已售："));

        types.getChildAt(0).performClick();
        Intent next = nextStarted(act);
        // The first type's id, P101, is passed in the same Constant.KEYSTRING extra used for
        // orders.
        assertEquals("P101", next.getStringExtra(Constant.KEYSTRING));
        RoomTypeDetailsAct details = launch(next);
        // Waiting for "1/2" as well as the visible scroll view lets the details finish filling in
        // before the texts are compared.
        waitUntil(() -> details.findViewById(R.id.scroll_view_final).getVisibility() == View.VISIBLE
                && texts(details).contains("1/2"));
        // The facilities text ends with a space, and containsAll needs each string to match one
        // view's text exactly.
        assertTrue(texts(details).containsAll(Arrays.asList("客房", "豪华大床房", "35平  1室0厅0厨1卫1床  宜住2人",
                "免费WiFi", "含早", "智能门锁", "¥200", "免费WiFi 24小时热水 行李寄存 ",
                "入住时间14:00以后，离店时间12:00以前。", "不可携带宠物；全店禁烟。")));
    }

    /**
     * Kept in natural String order, because settled sorts before it is compared with this list.
     */
    private static final List<String> ALL_SETTLED = Arrays.asList("EX2006", "JK0901", "JK0902", "JK0903", "JK0904",
            "JK0905", "JK0906", "JK0907", "JK0909", "JK1010");

    private static List<String> settled(QueryOrderAct act) {
        // TreeSet drops repeats and sorts by String order; for example, rows JK0902, EX2006,
        // JK0902 give [EX2006, JK0902].
        return Arrays.asList(new TreeSet<>(columnTexts(act.findViewById(R.id.pull_refresh_rv),
                R.id.item_bill_details_order_number)).toArray(new String[0]));
    }

    @Test
    public void settlementStatisticsAreFilteredByDateAndReset() {
        loginAs("admin", "123456");
        QueryOrderAct act = openWithData(QueryOrderAct.class, null);
        waitUntil(() -> settled(act).equals(ALL_SETTLED));
        assertTrue(texts(act).contains("查询统计"));
        View card = rowWhere(act.findViewById(R.id.pull_refresh_rv), R.id.item_bill_details_order_number, "JK0909");
        // The card's four amounts are each matched as a whole text, in any order.
        assertTrue(texts(card).containsAll(Arrays.asList("¥1472.00", "¥1372.00", "¥100.00", "¥1303.40")));

        tap(act.findViewById(R.id.needsx));
        Dialog filter = waitForDialog();
        filter.findViewById(R.id.home_order_dialog_start_time).performClick();
        pickDate(act, dayFromToday(-20));
        filter.findViewById(R.id.home_order_dialog_end_time).performClick();
        pickDate(act, dayFromToday(0));
        filter.findViewById(R.id.home_order_dialog_check).performClick();
        // The last 20 days keep six of the ten orders; a list that doesn't match exactly fails the
        // wait.
        waitUntil(() -> !filter.isShowing() && settled(act).equals(Arrays.asList("EX2006", "JK0901", "JK0902",
                "JK0903", "JK0904", "JK0905")));

        tap(act.findViewById(R.id.needsx));
        // The dialog object from the first opening is clicked again, and reset must bring back the
        // full list.
        filter.findViewById(R.id.home_order_dialog_reset).performClick();
        waitUntil(() -> settled(act).equals(ALL_SETTLED));
    }
}
