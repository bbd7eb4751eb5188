/*
 * Part of the stand-in for the app's backend, which can't be had (see BackendServer).
 */
package backend;

import static backend.Store.arr;
import static backend.Store.obj;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hotel and external orders (one table, external ones marked
 * "external":"1", one status code space), check-in/out, cancelling, the home counters, messages
 * and the orders of one guest room. An order's assigned rooms are its "rooms" rows.
 */
final class OrderApi {

    private static final String[][] STATUS = {{"0", "支付超时"}, {"1", "待支付"}, {"2", "待接单"},
            {"3", "待入住"}, {"5", "已入住"}, {"11", "待评价"}, {"12", "已评价"}, {"13", "已取消"}, {"23", "已完成"}};

    private OrderApi() {
    }

    static void register(BackendServer server) {
        server.on("jkf/queryHotelDataOverview", OrderApi::overview);
        server.on("jkf/queryHotelRoomCorpOrderListForApp", OrderApi::hotelOrders);
        server.on("jkf/queryOrderDetail", c -> hotelDetail(c.store, order(c)));
        server.on("jkf/queryHotelExternalOrderListForAPP", OrderApi::externalOrders);
        server.on("jkf/queryExternalOrderDetail", c -> externalDetail(c.store, order(c)));
        server.on("jkf/cancelReasonList", c -> Call.all(copies(c.store.table("cancelReasons"))));
        server.on("jkf/cancelExternalOrder", OrderApi::cancel);
        server.on("jkf/updateCheckInConfirm", OrderApi::checkIn);
        server.on("jkf/updateCheckOutConfirm", OrderApi::checkOut);
        server.on("jkf/queryMessageRemindForApp", OrderApi::messageCount);
        server.on("jkf/updateNewOrderMessage", OrderApi::handleMessage);
        server.on("jkf/queryOrderMessageListForApp", OrderApi::messages);
        server.on("jkf/queryOrderListInGuestRoom", OrderApi::roomOrders);
        server.on("jkf/queryOrderDetailInGuestRoom", OrderApi::roomOrderDetail);
        server.on("organization/queryExternalPlatformLevelList", c -> Call.all(copies(c.store.table("platforms"))));
    }

    static String statusDesc(String code) {
        for (String[] status : STATUS) {
            if (status[0].equals(code)) {
                return status[1];
            }
        }
        return "";
    }

    static boolean external(JsonObject order) {
        return "1".equals(s(order, "external"));
    }

    /** The order named by the body's orderNo. */
    static JsonObject order(Call c) throws Call.Refusal {
        JsonObject order = c.store.find("orders", "orderNo", c.str("orderNo"));
        if (order == null) {
            throw Call.refuse("订单不存在");
        }
        return order;
    }

    /** Orders of one kind, newest first. */
    private static List<JsonObject> orders(Store store, boolean external) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : newestFirst(store.table("orders"), "createTime")) {
            if (external(order) == external) {
                rows.add(order);
            }
        }
        return rows;
    }

    /** Sorted by a time field, newest first; rows with equal times: the later added first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort((a, b) -> s(b, timeKey).compareTo(s(a, timeKey)));
        return sorted;
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(row.deepCopy());
        }
        return out;
    }

    static String productName(Store store, String productId) {
        return s(store.find("products", "productId", productId), "name");
    }

    /** The names of the order's assigned rooms, comma-joined. */
    static String roomNames(Store store, JsonObject order) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : arr(order, "rooms")) {
            JsonObject room = store.find("rooms", "guestRoomId", s(row.getAsJsonObject(), "guestRoomId"));
            names.add(room != null ? s(room, "guestRoomName") : s(row.getAsJsonObject(), "guestRoomName"));
        }
        return String.join(",", names);
    }

    /** Whether today lies within the stay (check-in day to check-out day). */
    static boolean coversToday(Store store, JsonObject order) {
        LocalDate in = Store.date(s(order, "checkInTime"));
        LocalDate out = Store.date(s(order, "checkOutTime"));
        return in != null && out != null && !store.today.isBefore(in) && !store.today.isAfter(out);
    }

    /** One row of the order lists (OrderBean and ExternalOrderBean). */
    private static JsonObject listRow(Store store, JsonObject o) {
        String today = coversToday(store, o) ? "1" : "0";
        return obj("orderNo", s(o, "orderNo"), "exOrderNo", s(o, "exOrderNo"),
                "productId", s(o, "productId"), "productName", productName(store, s(o, "productId")),
                "orderStatus", s(o, "status"), "status", s(o, "status"),
                "orderStatusName", statusDesc(s(o, "status")), "guestRoomName", roomNames(store, o),
                "checkInTime", s(o, "checkInTime"), "checkOutTime", s(o, "checkOutTime"),
                "customerName", s(o, "contactUserName"), "contactName", s(o, "contactUserName"),
                "mobilePhone", s(o, "contactUserPhone"), "payCost", s(o, "payCost"), "deposit", s(o, "deposit"),
                "count", s(o, "count"), "period", s(o, "night"), "nightCount", s(o, "night"),
                "canSmartCheckIn", s(o, "canSmartCheckIn"), "isToDayOrder", today, "isToday", today,
                "realCheckInTime", s(o, "realCheckInTime"), "realCheckOutTime", s(o, "realCheckOutTime"),
                "createTime", s(o, "createTime"));
    }

    private static boolean textMatches(String text, JsonObject order, String... keys) {
        if (text.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (s(order, key).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * searchType "0": the stays that touch today; "1": all. Filters: orderNoOrName (order number,
     * guest name or phone), status and productTypeId lists, check-in date range, guestRoomName.
     */
    private static JsonObject hotelOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(c.store, false)) {
            if ("0".equals(c.str("searchType")) && !coversToday(c.store, o)
                    || !c.matches("status", s(o, "status")) || !c.matches("productTypeId", s(o, "productId"))
                    || !c.inDates("checkInTimeStart", "checkInTimeEnd", s(o, "checkInTime"))
                    || !textMatches(c.str("orderNoOrName"), o, "orderNo", "contactUserName", "contactUserPhone")
                    || !roomNames(c.store, o).contains(c.str("guestRoomName"))) {
                continue;
            }
            rows.add(listRow(c.store, o));
        }
        return c.page(rows);
    }

    /** Filters: hotelOrderNo (either order number or guest), productTypeId, hotelOrderStatus, dates, orderPlatform. */
    private static JsonObject externalOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(c.store, true)) {
            if (!c.matches("hotelOrderStatus", s(o, "status")) || !c.matches("productTypeId", s(o, "productId"))
                    || !c.matches("orderPlatform", s(o, "platformId"))
                    || !c.inDates("checkInTimeStart", "checkInTimeEnd", s(o, "checkInTime"))
                    || !textMatches(c.str("hotelOrderNo"), o, "orderNo", "exOrderNo", "contactUserName", "contactUserPhone")) {
                continue;
            }
            rows.add(listRow(c.store, o));
        }
        return c.page(rows);
    }

    private static JsonObject hotelDetail(Store store, JsonObject o) {
        JsonObject detail = o.deepCopy();
        detail.remove("rooms");
        detail.addProperty("statusDesc", statusDesc(s(o, "status")));
        detail.addProperty("isToday", coversToday(store, o) ? "1" : "0");
        detail.addProperty("roomProduct", productName(store, s(o, "productId")));
        detail.addProperty("guestRoomNames", roomNames(store, o));
        return detail;
    }

    private static JsonObject externalDetail(Store store, JsonObject o) {
        JsonObject detail = hotelDetail(store, o);
        String platform = s(store.find("platforms", "platformId", s(o, "platformId")), "platformName");
        detail.addProperty("isToDayOrder", detail.get("isToday").getAsString());
        detail.addProperty("roomProductName", detail.get("roomProduct").getAsString());
        detail.addProperty("guestRoomName", detail.get("guestRoomNames").getAsString());
        detail.addProperty("period", s(o, "night"));
        detail.addProperty("orderPlatform", platform);
        detail.addProperty("platformName", platform);
        return detail;
    }

    /** Only an external order awaiting check-in (3) can be cancelled (13), with a listed reason. */
    private static JsonObject cancel(Call c) throws Call.Refusal {
        JsonObject o = order(c);
        if (!external(o)) {
            throw Call.refuse("只能取消外部订单");
        }
        if (!"3".equals(s(o, "status"))) {
            throw Call.refuse("只有待入住的订单可以取消");
        }
        JsonObject reason = c.store.find("cancelReasons", "id", c.str("reasonId"));
        if (reason == null) {
            throw Call.refuse("请选择取消原因");
        }
        o.addProperty("status", "13");
        o.addProperty("cancelTime", Store.now());
        o.addProperty("cancelUser", s(c.user, "realName"));
        o.addProperty("cancelReason", s(reason, "name"));
        return new JsonObject();
    }

    /** 3 待入住 → 5 已入住; records realCheckInTime (now when none is sent). */
    private static JsonObject checkIn(Call c) throws Call.Refusal {
        JsonObject o = order(c);
        if (!"3".equals(s(o, "status"))) {
            throw Call.refuse("只有待入住的订单可以办理入住");
        }
        o.addProperty("status", "5");
        o.addProperty("realCheckInTime", c.str("realCheckInTime").isEmpty() ? Store.now() : c.str("realCheckInTime"));
        List<JsonObject> keys = new ArrayList<>();
        for (JsonElement row : arr(o, "rooms")) {
            JsonObject room = c.store.find("rooms", "guestRoomId", s(row.getAsJsonObject(), "guestRoomId"));
            keys.add(obj("guestRoomName", s(room, "guestRoomName"), "key", s(row.getAsJsonObject(), "padlockPassword")));
        }
        return Call.all(keys);
    }

    /** 5 已入住 → 11 待评价; records realCheckOutTime (now when none is sent). */
    private static JsonObject checkOut(Call c) throws Call.Refusal {
        JsonObject o = order(c);
        if (!"5".equals(s(o, "status"))) {
            throw Call.refuse("只有已入住的订单可以办理离店");
        }
        o.addProperty("status", "11");
        o.addProperty("realCheckOutTime", c.str("realCheckOutTime").isEmpty() ? Store.now() : c.str("realCheckOutTime"));
        return new JsonObject();
    }

    /**
     * Home counters: newOrderCount = hotel orders made today; checkInOrderCount = orders awaiting
     * check-in today; checkOutOrderCount = guests due out today; OrderCount = all hotel orders;
     * externalOrderCount = external orders awaiting check-in.
     */
    private static JsonObject overview(Call c) {
        int created = 0, arriving = 0, leaving = 0, all = 0, external = 0;
        String today = c.store.today.format(Store.DAY);
        for (JsonObject o : c.store.table("orders")) {
            String status = s(o, "status");
            if (external(o)) {
                external += "3".equals(status) ? 1 : 0;
            } else {
                all++;
                created += s(o, "createTime").startsWith(today) ? 1 : 0;
            }
            arriving += "3".equals(status) && s(o, "checkInTime").startsWith(today) ? 1 : 0;
            leaving += "5".equals(status) && s(o, "checkOutTime").startsWith(today) ? 1 : 0;
        }
        return obj("OrderCount", all, "newOrderCount", created, "checkInOrderCount", arriving,
                "checkOutOrderCount", leaving, "externalOrderCount", external);
    }

    /** The message badge: messages still unhandled ("2"). */
    private static JsonObject messageCount(Call c) {
        int count = 0;
        for (JsonObject m : c.store.table("messages")) {
            count += "2".equals(s(m, "messageStatus")) ? 1 : 0;
        }
        return obj("totalCount", count);
    }

    /** Marks a message handled: messageStatus "2" → "3". */
    private static JsonObject handleMessage(Call c) throws Call.Refusal {
        JsonObject message = c.store.find("messages", "messId", c.str("messId"));
        if (message == null) {
            throw Call.refuse("消息不存在");
        }
        message.addProperty("messageStatus", "3");
        return new JsonObject();
    }

    /** Messages newest first, with their order's details; optional messageStatus/messageType filters. */
    private static JsonObject messages(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(c.store.table("messages"), "messageTime")) {
            if (!c.matches("messageStatus", s(m, "messageStatus")) || !c.matches("messageType", s(m, "messageType"))) {
                continue;
            }
            JsonObject row = m.deepCopy();
            JsonObject o = c.store.find("orders", "orderNo", s(m, "orderNo"));
            if (o != null) {
                row.addProperty("buyRoomProduct", productName(c.store, s(o, "productId")));
                row.addProperty("guestRoomName", roomNames(c.store, o));
                row.addProperty("checkInNightCount", s(o, "night"));
                for (String key : new String[]{"realCheckInTime", "realCheckOutTime", "contactUserName",
                        "payCost", "deposit", "count", "status"}) {
                    row.addProperty(key, s(o, key));
                }
                row.addProperty("phone", s(o, "contactUserPhone"));
                row.addProperty("orderTime", s(o, "createTime"));
            }
            rows.add(row);
        }
        return c.page(rows);
    }

    /** The order's row for a room, or null when the room is not assigned to it. */
    static JsonObject roomRow(JsonObject order, String guestRoomId) {
        for (JsonElement row : arr(order, "rooms")) {
            if (s(row.getAsJsonObject(), "guestRoomId").equals(guestRoomId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** RoomOrderBean: the order as seen from one of its rooms. */
    private static JsonObject roomOrder(Store store, JsonObject o, JsonObject row) {
        JsonObject bean = obj("orderNo", s(o, "orderNo"), "status", s(o, "status"),
                "statusDesc", statusDesc(s(o, "status")), "createTime", s(o, "createTime"),
                "checkInTime", s(o, "checkInTime"), "checkOutTime", s(o, "checkOutTime"),
                "orderTimeStart", s(row, "orderTimeStart"), "orderTimeEnd", s(row, "orderTimeEnd"),
                "night", s(o, "night"), "realCheckInTime", s(o, "realCheckInTime"),
                "realCheckOutTime", s(o, "realCheckOutTime"), "contactUserName", s(o, "contactUserName"),
                "contactUserPhone", s(o, "contactUserPhone"), "productId", s(o, "productId"),
                "productName", productName(store, s(o, "productId")), "count", s(o, "count"),
                "payCost", s(o, "payCost"));
        JsonArray people = new JsonArray();
        for (JsonElement person : arr(o, "contactUserList")) {
            JsonObject p = person.getAsJsonObject();
            people.add(obj("occupantName", s(p, "occupantName"), "idNumber", s(p, "idNumber"),
                    "pictureUrl", s(p, "pictureUrl")));
        }
        bean.add("dataList", people);
        return bean;
    }

    /** Orders assigned to guestRoomId; filters: status list, check-in date range. */
    private static JsonObject roomOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(c.store.table("orders"), "createTime")) {
            JsonObject row = roomRow(o, c.str("guestRoomId"));
            if (row == null || !c.matches("status", s(o, "status"))
                    || !c.inDates("checkInTimeStart", "checkInTimeEnd", s(o, "checkInTime"))) {
                continue;
            }
            rows.add(roomOrder(c.store, o, row));
        }
        return c.page(rows);
    }

    private static JsonObject roomOrderDetail(Call c) throws Call.Refusal {
        JsonObject o = order(c);
        JsonArray rooms = arr(o, "rooms");
        return roomOrder(c.store, o, rooms.size() > 0 ? rooms.get(0).getAsJsonObject() : new JsonObject());
    }
}
