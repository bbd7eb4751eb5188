/*
 * Part of the stand-in for the app's backend, which can't be had (see BackendServer).
 */
package backend;

import static backend.Store.obj;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hotel's details, business analysis (worked out from the
 * orders), bills and their order rows, balance sheets (arrears), comments and compensations.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(BackendServer server) {
        server.on("jkf/queryCorpDetail", c -> c.store.single("corp").deepCopy());
        server.on("jkf/queryManagementAnalysis", ShopApi::analysis);
        server.on("jkf/queryBillList", ShopApi::bills);
        server.on("jkf/queryBillInfoList", ShopApi::billOrders);
        server.on("organization/updateConfirmBill", ShopApi::confirmBill);
        server.on("organization/checkBalanceSheet", ShopApi::checkBalance);
        server.on("organization/queryCorpBalanceSheetList", ShopApi::balanceSheets);
        server.on("organization/compensateManage", ShopApi::compensations);
        server.on("jkf/queryCommentListOfWeb", ShopApi::comments);
    }

    private static String corpName(Call c) {
        return s(c.store.single("corp"), "corpName");
    }

    // ---- business analysis ----

    /** First day of a period text ("yyyy-MM-dd", "yyyy-MM" or "yyyy"), or null. */
    private static LocalDate periodStart(String text, int length) {
        if (text.length() < length) {
            return null;
        }
        return Store.date(text.substring(0, length) + "-01-01".substring(length - 4));
    }

    /**
     * type "1" by day, "2" by month, "3" by year, from startTime to endTime (default: the last 30
     * days / 12 months / 5 years). Counts orders paid and not cancelled (status 2, 3, 5, 11, 12,
     * 23) by the day they were made: nights = night × rooms, sales = payCost.
     */
    private static JsonObject analysis(Call c) throws Call.Refusal {
        String type = c.str("type").isEmpty() ? "1" : c.str("type");
        int length = type.equals("2") ? 7 : type.equals("3") ? 4 : 10;
        LocalDate today = c.store.today;
        LocalDate end = periodStart(c.str("endTime"), length);
        LocalDate start = periodStart(c.str("startTime"), length);
        end = end != null ? end : today;
        if (start == null) {
            start = length == 10 ? end.minusDays(29) : length == 7 ? end.minusMonths(11) : end.minusYears(4);
        }
        if (end.isBefore(start)) {
            throw Call.refuse("结束时间不能早于开始时间");
        }
        Map<String, BigDecimal[]> periods = new LinkedHashMap<>();
        for (LocalDate day = start; !day.isAfter(end) && periods.size() < 400;
             day = length == 10 ? day.plusDays(1) : length == 7 ? day.plusMonths(1) : day.plusYears(1)) {
            periods.put(day.format(Store.DAY).substring(0, length),
                    new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        }
        String valid = ",2,3,5,11,12,23,";
        for (JsonObject o : c.store.table("orders")) {
            BigDecimal[] sums = periods.get(s(o, "createTime").length() >= length ? s(o, "createTime").substring(0, length) : "");
            if (sums != null && valid.contains("," + s(o, "status") + ",")) {
                sums[0] = sums[0].add(BigDecimal.ONE);
                sums[1] = sums[1].add(Store.num(s(o, "night")).multiply(Store.num(s(o, "count"))));
                sums[2] = sums[2].add(Store.num(s(o, "payCost")));
            }
        }
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        JsonArray list = new JsonArray();
        JsonArray[] series = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (Map.Entry<String, BigDecimal[]> e : periods.entrySet()) {
            BigDecimal[] sums = e.getValue();
            String average = average(sums[2], sums[1]);
            list.add(obj("date", e.getKey(), "validOrderCount", sums[0].toPlainString(), "dayNum", sums[1].toPlainString(),
                    "saleCost", Store.money(sums[2]), "averagePrice", average));
            String[] values = {sums[0].toPlainString(), sums[1].toPlainString(), Store.money(sums[2]), average};
            for (int i = 0; i < 4; i++) {
                series[i].add(obj("date", e.getKey(), "count", values[i]));
            }
            for (int i = 0; i < 3; i++) {
                total[i] = total[i].add(sums[i]);
            }
        }
        JsonArray analysis = new JsonArray();
        for (int i = 0; i < 4; i++) {
            analysis.add(obj("type", String.valueOf(i + 1), "data", series[i]));
        }
        return obj("summaryStatistics", obj("validOrderCount", total[0].toPlainString(),
                        "totalDayNum", total[1].toPlainString(), "totalSaleCost", Store.money(total[2]),
                        "averagePrice", average(total[2], total[1])),
                "summaryStatisticsList", list, "dataAnalysis", analysis);
    }

    private static String average(BigDecimal sales, BigDecimal nights) {
        return nights.signum() == 0 ? "0.00" : sales.divide(nights, 2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- bills ----

    private static List<JsonObject> ordersOfBill(Store store, String billId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("billOrders")) {
            if (s(row, "billId").equals(billId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** BillBean with its totals summed from its order rows. */
    private static JsonObject billRow(Call c, JsonObject bill) {
        List<JsonObject> rows = ordersOfBill(c.store, s(bill, "billId"));
        JsonObject row = bill.deepCopy();
        row.addProperty("corpName", corpName(c));
        row.addProperty("orderCount", String.valueOf(rows.size()));
        for (String key : new String[]{"BusinessIncome", "CommodityCost", "ReceiveCost", "OrderRefund", "SaleCost", "ExtraCost"}) {
            row.addProperty("total" + key, Store.sum(rows, key.substring(0, 1).toLowerCase() + key.substring(1)));
        }
        return row;
    }

    /** Filters: billDateStart/End, status list; newest first. */
    private static JsonObject bills(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : OrderApi.newestFirst(c.store.table("bills"), "billDate")) {
            if (c.matches("status", s(bill, "status")) && c.inDates("billDateStart", "billDateEnd", s(bill, "billDate"))) {
                rows.add(billRow(c, bill));
            }
        }
        return c.page(rows);
    }

    /** One bill's order rows (billId), or all rows settled between settlementDateStart/End; with sums. */
    private static JsonObject billOrders(Call c) throws Call.Refusal {
        List<JsonObject> rows = new ArrayList<>();
        if (!c.str("billId").isEmpty()) {
            if (c.store.find("bills", "billId", c.str("billId")) == null) {
                throw Call.refuse("账单不存在");
            }
            rows.addAll(ordersOfBill(c.store, c.str("billId")));
        } else {
            for (JsonObject row : c.store.table("billOrders")) {
                if (c.inDates("settlementDateStart", "settlementDateEnd", s(row, "settlementTime"))) {
                    rows.add(row);
                }
            }
        }
        rows = OrderApi.copies(OrderApi.newestFirst(rows, "settlementTime"));
        JsonObject reply = c.page(rows);
        for (String key : new String[]{"BusinessIncome", "CommodityCost", "ReceiveCost", "OrderRefund", "SaleCost", "ExtraCost"}) {
            reply.addProperty("sum" + key, Store.sum(rows, key.substring(0, 1).toLowerCase() + key.substring(1)));
        }
        return reply;
    }

    /** 0 待确认 → 1 待审核. */
    private static JsonObject confirmBill(Call c) throws Call.Refusal {
        JsonObject bill = c.store.find("bills", "billId", c.str("billId"));
        if (bill == null) {
            throw Call.refuse("账单不存在");
        }
        if (!s(bill, "status").equals("0")) {
            throw Call.refuse("该账单已确认");
        }
        bill.addProperty("status", "1");
        return new JsonObject();
    }

    /** The confirm-bill text: mentions the unpaid arrears that the settlement will offset. */
    private static JsonObject checkBalance(Call c) {
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonObject sheet : c.store.table("balanceSheets")) {
            owed = owed.add(surplus(sheet));
        }
        if (owed.signum() > 0) {
            return obj("isBlank", "0", "content", "您尚有未结清欠款 ¥" + Store.money(owed)
                    + "，确认后将从本期账单结算金额中抵扣。是否确认账单？");
        }
        return obj("isBlank", "1", "content", "请核对账单信息，确认后将提交平台审核。是否确认账单？");
    }

    // ---- balance sheets ----

    private static BigDecimal surplus(JsonObject sheet) {
        return Store.num(s(sheet, "amount")).subtract(Store.num(s(sheet, "payAmount")));
    }

    /**
     * Arrears rows: surplus = amount − paid; status "0" 未结清 while surplus > 0, else "1" 已结清;
     * balanceType "1" 退款垫付, "2" 押金垫付, "3" 补偿扣款 (the codes of the app's ShopArrearsJson.json).
     * Filters: balanceType and status lists, createTime = latest day ("yyyy/MM/dd" or "yyyy-MM-dd").
     */
    private static JsonObject balanceSheets(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sheet : OrderApi.newestFirst(c.store.table("balanceSheets"), "createTime")) {
            JsonObject row = sheet.deepCopy();
            boolean open = surplus(sheet).signum() > 0;
            row.addProperty("surplusAmount", Store.money(surplus(sheet)));
            row.addProperty("status", open ? "0" : "1");
            row.addProperty("statusDesc", open ? "未结清" : "已结清");
            row.addProperty("corpName", corpName(c));
            if (c.matches("balanceType", s(row, "balanceType")) && c.matches("status", s(row, "status"))
                    && c.inDates("", "createTime", s(row, "createTime"))) {
                rows.add(row);
            }
        }
        JsonObject reply = c.page(rows);
        reply.addProperty("totalAmount", Store.sum(rows, "amount"));
        reply.addProperty("totalPayAmount", Store.sum(rows, "payAmount"));
        reply.addProperty("totalSurplusAmount", Store.sum(rows, "surplusAmount"));
        return reply;
    }

    // ---- compensations and comments ----

    /** Filters: compensateStartTime/EndTime, part of orderNo; totals over all matches. */
    private static JsonObject compensations(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : OrderApi.newestFirst(c.store.table("compensations"), "compensateTime")) {
            if (s(row, "orderNo").contains(c.str("orderNo"))
                    && c.inDates("compensateStartTime", "compensateEndTime", s(row, "compensateTime"))) {
                rows.add(row.deepCopy());
            }
        }
        JsonObject reply = c.page(rows);
        reply.addProperty("compensateTotalOrder", String.valueOf(rows.size()));
        reply.addProperty("compensateTotalMoney", Store.sum(rows, "compensateMoney"));
        reply.addProperty("compensateTotalCorp", Store.sum(rows, "corpMoney"));
        return reply;
    }

    /** Filters: productId and starClass lists, startTime/endTime; newest first. */
    private static JsonObject comments(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : OrderApi.newestFirst(c.store.table("comments"), "createTime")) {
            if (c.matches("productId", s(comment, "productId")) && c.matches("starClass", s(comment, "starClass"))
                    && c.inDates("startTime", "endTime", s(comment, "createTime"))) {
                JsonObject row = comment.deepCopy();
                row.addProperty("roomTypeName", OrderApi.productName(c.store, s(comment, "productId")));
                rows.add(row);
            }
        }
        return c.page(rows);
    }
}
