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

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Room types and their daily stock, guest rooms and their daily
 * status, lock devices and binding, lock passwords, walk-in check-ins and assigning rooms to an
 * order. A room is bound when its equipmentId names a device; a room is taken while an order
 * holding it (status 2, 3 or 5) or a check-in record covers the time.
 */
final class RoomApi {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private RoomApi() {
    }

    static void register(BackendServer server) {
        server.on("jkf/queryCorpRoomStatusListForApp", RoomApi::productCalendar);
        server.on("jkf/updateSingleRoomProductStatus", RoomApi::setProductDay);
        server.on("jkf/queryRoomProductListOfApp", c -> Call.all(productRows(c, false)));
        server.on("jkf/queryRoomProductListOfWeb", c -> c.page(productRows(c, true)));
        server.on("jkf/queryRoomProduct", c -> product(c).deepCopy());
        server.on("jkf/queryGuestRoomList", RoomApi::roomsOfProduct);
        server.on("jkf/queryGuestRoomListForApp", RoomApi::rooms);
        server.on("jkf/updateGuestRoomPublish", RoomApi::publish);
        server.on("jkf/deleteGuestRoom", RoomApi::deleteRoom);
        server.on("jkf/queryGuestRoomStatusList", RoomApi::roomCalendar);
        server.on("jkf/updateSingleGuestRoomStatus", RoomApi::setRoomDay);
        server.on("jkf/queryDoorLockDeviceByCorp", RoomApi::freeDevices);
        server.on("jkf/updateDoorLockDeviceToGuestRoom", RoomApi::bind);
        server.on("jkf/queryRoomPasswordPhoneRelation", RoomApi::passwords);
        server.on("jkf/setPassWord", RoomApi::addPassword);
        server.on("jkf/deletePassWordByRelationId", RoomApi::deletePassword);
        server.on("jkf/insertRentRoomByWeb", RoomApi::openRoom);
        server.on("jkf/queryCheckInRecord", RoomApi::checkInRecords);
        server.on("jkf/querySmartCheckInOrderDetail", RoomApi::assignment);
        server.on("jkf/updateGuestRoomNum", RoomApi::assign);
    }

    // ---- lookups and occupancy ----

    private static JsonObject product(Call c) throws Call.Refusal {
        JsonObject product = c.store.find("products", "productId", c.str("productId"));
        if (product == null) {
            throw Call.refuse("房型不存在");
        }
        return product;
    }

    private static JsonObject room(Call c) throws Call.Refusal {
        JsonObject room = c.store.find("rooms", "guestRoomId", c.str("guestRoomId"));
        if (room == null) {
            throw Call.refuse("房间不存在");
        }
        return room;
    }

    /** The device bound to the room, or null. */
    private static JsonObject device(Store store, JsonObject room) {
        String id = s(room, "equipmentId");
        return id.isEmpty() ? null : store.find("devices", "equipmentId", id);
    }

    private static boolean holds(String status) {
        return status.equals("2") || status.equals("3") || status.equals("5");
    }

    /** Statuses whose nights count as sold. */
    private static boolean sold(String status) {
        return holds(status) || status.equals("11") || status.equals("12") || status.equals("23");
    }

    /** An order row's stay: its own times, else check-in day 14:00 to check-out day 12:00. */
    private static LocalDateTime[] stay(JsonObject order, JsonObject row) {
        LocalDateTime start = Store.dateTime(s(row, "orderTimeStart"));
        LocalDateTime end = Store.dateTime(s(row, "orderTimeEnd"));
        LocalDate in = Store.date(s(order, "checkInTime"));
        LocalDate out = Store.date(s(order, "checkOutTime"));
        return new LocalDateTime[]{start != null ? start : in.atTime(14, 0), end != null ? end : out.atTime(12, 0)};
    }

    private static boolean overlaps(LocalDateTime[] stay, LocalDateTime from, LocalDateTime to) {
        return stay[0].isBefore(to) && from.isBefore(stay[1]);
    }

    /** Whether a stay takes the night of this day (or starts and ends on it). */
    private static boolean covers(LocalDateTime[] stay, LocalDate day) {
        LocalDate start = stay[0].toLocalDate();
        return !day.isBefore(start) && (day.isBefore(stay[1].toLocalDate()) || day.equals(start));
    }

    /** What else takes the room within [from, to), or null when it is free. */
    private static String busy(Store store, String roomId, LocalDateTime from, LocalDateTime to, String exceptOrderNo) {
        for (JsonObject o : store.table("orders")) {
            JsonObject row = OrderApi.roomRow(o, roomId);
            if (row != null && holds(s(o, "status")) && !s(o, "orderNo").equals(exceptOrderNo)
                    && overlaps(stay(o, row), from, to)) {
                return "订单" + s(o, "orderNo");
            }
        }
        for (JsonObject record : store.table("checkIns")) {
            if (s(record, "guestRoomId").equals(roomId) && overlaps(recordStay(record), from, to)) {
                return "入住人" + s(record, "occupantName");
            }
        }
        return null;
    }

    private static LocalDateTime[] recordStay(JsonObject record) {
        return new LocalDateTime[]{Store.dateTime(s(record, "orderTimeStart")), Store.dateTime(s(record, "orderTimeEnd"))};
    }

    /** RoomManageBean for one room. */
    private static JsonObject roomRow(Store store, JsonObject room) {
        JsonObject device = device(store, room);
        LocalDateTime now = LocalDateTime.now();
        String id = s(room, "guestRoomId");
        return obj("guestRoomId", id, "guestRoomName", s(room, "guestRoomName"),
                "productId", s(room, "productId"), "productName", OrderApi.productName(store, s(room, "productId")),
                "createTime", s(room, "createTime"), "sort", s(room, "sort"), "placeType", s(room, "placeType"),
                "publishStatus", s(room, "publishStatus"), "bindStatus", device == null ? "0" : "1",
                "deviceType", s(device, "deviceType"), "equipmentNo", s(device, "equipmentNo"),
                "equipmentCode", s(device, "equipmentCode"), "QRCode", s(device, "QRCode"),
                "bindTime", device == null ? "" : s(room, "bindTime"),
                "haveOrder", busy(store, id, now, now.plusMinutes(1), null) == null ? "0" : "1");
    }

    // ---- room types ----

    private static int roomCount(Store store, String productId) {
        int count = 0;
        for (JsonObject room : store.table("rooms")) {
            count += s(room, "productId").equals(productId) ? 1 : 0;
        }
        return count;
    }

    /**
     * A room type's record for one day, made on first use: stock = its rooms, remaining = stock
     * less the rooms sold that night, weekend price on Friday/Saturday, then the seed's
     * productDays overrides.
     */
    private static JsonObject productDay(Store store, JsonObject product, LocalDate day) {
        String id = s(product, "productId");
        String key = "productDay|" + id + "|" + day;
        JsonObject entry = store.memo.get(key);
        if (entry != null) {
            return entry;
        }
        int stock = roomCount(store, id);
        int booked = 0;
        for (JsonObject o : store.table("orders")) {
            LocalDate in = Store.date(s(o, "checkInTime"));
            LocalDate out = Store.date(s(o, "checkOutTime"));
            if (s(o, "productId").equals(id) && sold(s(o, "status")) && in != null && out != null
                    && !day.isBefore(in) && day.isBefore(out)) {
                booked += (int) Store.num(s(o, "count")).doubleValue();
            }
        }
        boolean weekend = day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.SATURDAY;
        String price = weekend && !s(product, "weekendPrice").isEmpty() ? s(product, "weekendPrice") : s(product, "price");
        entry = obj("statusId", id + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE), "productId", id,
                "name", s(product, "name"), "realTime", day.format(Store.DAY),
                "week", WEEK[day.getDayOfWeek().getValue() - 1], "reserveCount", stock,
                "remainingCount", Math.max(0, stock - booked), "price", price, "status", "1", "isNew", "");
        for (JsonObject override : store.table("productDays")) {
            if (s(override, "productId").equals(id) && s(override, "realTime").equals(day.format(Store.DAY))) {
                for (String field : override.keySet()) {
                    entry.add(field, override.get(field));
                }
            }
        }
        store.memo.put(key, entry);
        return entry;
    }

    /** The days from the body's start to end field (default: a week from today). */
    private static List<LocalDate> days(Call c, String startKey, String endKey) throws Call.Refusal {
        LocalDate start = Store.date(c.str(startKey));
        LocalDate end = Store.date(c.str(endKey));
        start = start != null ? start : c.store.today;
        end = end != null ? end : start.plusDays(6);
        if (end.isBefore(start)) {
            throw Call.refuse("结束日期不能早于开始日期");
        }
        if (ChronoUnit.DAYS.between(start, end) > 92) {
            throw Call.refuse("查询的日期范围不能超过 93 天");
        }
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    private static JsonObject productCalendar(Call c) throws Call.Refusal {
        List<LocalDate> days = days(c, "realTimeStart", "realTimeEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : c.store.table("products")) {
            JsonArray dates = new JsonArray();
            for (LocalDate day : days) {
                dates.add(productDay(c.store, product, day).deepCopy());
            }
            rows.add(obj("productId", s(product, "productId"), "name", s(product, "name"),
                    "publishStatus", s(product, "publishStatus"), "roomDateList", dates));
        }
        return Call.all(rows);
    }

    /** Sets one day of a room type: status "1" on sale / "0" off, remainingCount 0..reserveCount. */
    private static JsonObject setProductDay(Call c) throws Call.Refusal {
        JsonObject product = product(c);
        LocalDate day = Store.date(c.str("realTime"));
        if (day == null) {
            throw Call.refuse("日期错误");
        }
        String status = c.str("status");
        if (!status.equals("0") && !status.equals("1")) {
            throw Call.refuse("房态错误");
        }
        JsonObject entry = productDay(c.store, product, day);
        int reserve = Integer.parseInt(s(entry, "reserveCount"));
        int remaining;
        try {
            remaining = Integer.parseInt(c.str("remainingCount"));
        } catch (NumberFormatException e) {
            remaining = -1;
        }
        if (remaining < 0 || remaining > reserve) {
            throw Call.refuse("剩余房量须在 0 到 " + reserve + " 之间");
        }
        entry.addProperty("status", status);
        entry.addProperty("remainingCount", String.valueOf(remaining));
        return new JsonObject();
    }

    /** RoomProductBean rows; the web list may filter by name. */
    private static List<JsonObject> productRows(Call c, boolean byName) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : c.store.table("products")) {
            if (byName && !s(product, "name").contains(c.str("name"))) {
                continue;
            }
            int soldCount = 0;
            for (JsonObject o : c.store.table("orders")) {
                soldCount += s(o, "productId").equals(s(product, "productId")) && sold(s(o, "status")) ? 1 : 0;
            }
            rows.add(obj("productId", s(product, "productId"), "name", s(product, "name"),
                    "publishStatus", s(product, "publishStatus"), "pictureUrl", s(product, "pictureUrl"),
                    "starClass", s(product, "starClass"), "countSold", soldCount));
        }
        return rows;
    }

    // ---- guest rooms ----

    private static JsonObject roomsOfProduct(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : c.store.table("rooms")) {
            if (c.matches("productId", s(room, "productId"))) {
                rows.add(roomRow(c.store, room));
            }
        }
        return Call.all(rows);
    }

    /**
     * Filters: keyWord (room, room type or lock number), orderTimeStart/End (created between),
     * deviceType, bindStatus and productId lists.
     */
    private static JsonObject rooms(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        String keyWord = c.str("keyWord");
        for (JsonObject room : c.store.table("rooms")) {
            JsonObject row = roomRow(c.store, room);
            boolean text = s(row, "guestRoomName").contains(keyWord) || s(row, "productName").contains(keyWord)
                    || s(row, "equipmentNo").contains(keyWord);
            if (text && c.inDates("orderTimeStart", "orderTimeEnd", s(row, "createTime"))
                    && c.matches("deviceType", s(row, "deviceType")) && c.matches("bindStatus", s(row, "bindStatus"))
                    && c.matches("productId", s(row, "productId"))) {
                rows.add(row);
            }
        }
        return c.page(rows);
    }

    private static JsonObject publish(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        String status = c.str("publishStatus");
        if (!status.equals("0") && !status.equals("1")) {
            throw Call.refuse("发布状态错误");
        }
        room.addProperty("publishStatus", status);
        return new JsonObject();
    }

    /** Refused while an order holds the room or a check-in has not ended; frees its lock. */
    private static JsonObject deleteRoom(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        String id = s(room, "guestRoomId");
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject o : c.store.table("orders")) {
            if (holds(s(o, "status")) && OrderApi.roomRow(o, id) != null) {
                throw Call.refuse("房间有未完成的订单（" + s(o, "orderNo") + "），不能删除");
            }
        }
        for (JsonObject record : c.store.table("checkIns")) {
            if (s(record, "guestRoomId").equals(id) && recordStay(record)[1].isAfter(now)) {
                throw Call.refuse("房间有未结束的入住登记，不能删除");
            }
        }
        dropPasswords(c.store, id);
        c.store.table("rooms").remove(room);
        return new JsonObject();
    }

    /** GuestRoomStatusBean per day: "1" 已售 when a stay takes the night, "2" 关房 when closed, else "0". */
    private static String roomDay(Store store, JsonObject room, LocalDate day) {
        String id = s(room, "guestRoomId");
        for (JsonObject o : store.table("orders")) {
            JsonObject row = OrderApi.roomRow(o, id);
            if (row != null && sold(s(o, "status")) && covers(stay(o, row), day)) {
                return "1";
            }
        }
        for (JsonObject record : store.table("checkIns")) {
            if (s(record, "guestRoomId").equals(id) && covers(recordStay(record), day)) {
                return "1";
            }
        }
        for (JsonElement closed : arr(room, "closedDates")) {
            if (closed.getAsString().equals(day.format(Store.DAY))) {
                return "2";
            }
        }
        return "0";
    }

    private static JsonObject roomCalendar(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate day : days(c, "realTimeStart", "realTimeEnd")) {
            String date = day.format(Store.DAY);
            rows.add(obj("guestRoomId", s(room, "guestRoomId"), "realTime", date,
                    "roomStatusId", s(room, "guestRoomId") + "-" + date, "status", roomDay(c.store, room, day)));
        }
        return Call.all(rows);
    }

    /** Opens ("0") or closes ("2") a room for a day; a sold day cannot change. */
    private static JsonObject setRoomDay(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        LocalDate day = Store.date(c.str("realTime"));
        String status = c.str("status");
        if (day == null) {
            throw Call.refuse("日期错误");
        }
        if (!status.equals("0") && !status.equals("2")) {
            throw Call.refuse("房态错误");
        }
        if (roomDay(c.store, room, day).equals("1")) {
            throw Call.refuse("该日房间已售出，不能修改房态");
        }
        JsonArray closed = arr(room, "closedDates");
        JsonArray kept = new JsonArray();
        for (JsonElement date : closed) {
            if (!date.getAsString().equals(day.format(Store.DAY))) {
                kept.add(date);
            }
        }
        if (status.equals("2")) {
            kept.add(day.format(Store.DAY));
        }
        room.add("closedDates", kept);
        return new JsonObject();
    }

    // ---- locks and passwords ----

    /** Devices not bound to any room, by deviceType and part of equipmentNo. */
    private static JsonObject freeDevices(Call c) {
        Set<String> bound = new HashSet<>();
        for (JsonObject room : c.store.table("rooms")) {
            bound.add(s(room, "equipmentId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : c.store.table("devices")) {
            if (!bound.contains(s(device, "equipmentId")) && c.matches("deviceType", s(device, "deviceType"))
                    && s(device, "equipmentNo").contains(c.str("equipmentNo"))) {
                rows.add(device.deepCopy());
            }
        }
        return Call.all(rows);
    }

    /** equipmentId binds that device to the room; "" unbinds, freeing the device and dropping its passwords. */
    private static JsonObject bind(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        String equipmentId = c.str("equipmentId");
        if (equipmentId.isEmpty()) {
            if (device(c.store, room) == null) {
                throw Call.refuse("房间未绑定设备");
            }
            dropPasswords(c.store, s(room, "guestRoomId"));
            room.addProperty("equipmentId", "");
            room.addProperty("bindTime", "");
            return new JsonObject();
        }
        JsonObject device = c.store.find("devices", "equipmentId", equipmentId);
        if (device == null) {
            throw Call.refuse("设备不存在");
        }
        if (!c.str("deviceType").isEmpty() && !c.str("deviceType").equals(s(device, "deviceType"))) {
            throw Call.refuse("设备类型不符");
        }
        if (device(c.store, room) != null) {
            throw Call.refuse("房间已绑定设备，请先解绑");
        }
        if (c.store.find("rooms", "equipmentId", equipmentId) != null) {
            throw Call.refuse("该设备已绑定其他房间");
        }
        room.addProperty("equipmentId", equipmentId);
        room.addProperty("bindTime", Store.now());
        return new JsonObject();
    }

    private static void dropPasswords(Store store, String guestRoomId) {
        store.table("passwords").removeIf(p -> s(p, "guestRoomId").equals(guestRoomId));
    }

    /** A room's lock passwords, newest first; 临时 passwords vanish ten minutes after they are made. */
    private static JsonObject passwords(Call c) {
        LocalDateTime now = LocalDateTime.now();
        for (Iterator<JsonObject> it = c.store.table("passwords").iterator(); it.hasNext(); ) {
            JsonObject p = it.next();
            LocalDateTime end = Store.dateTime(s(p, "orderTimeEnd"));
            if (s(p, "isTemp").equals("1") && end != null && end.isBefore(now)) {
                it.remove();
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : OrderApi.newestFirst(c.store.table("passwords"), "indate")) {
            if (s(p, "guestRoomId").equals(c.str("guestRoomId"))) {
                rows.add(p.deepCopy());
            }
        }
        return c.page(rows);
    }

    /**
     * type "1": 临时, valid ten minutes from now (isTemp "1"); type "0" with both dates: 有效期
     * (isTemp "2"); type "0" without: 永久 (isTemp "0"). Needs a bound door lock.
     */
    private static JsonObject addPassword(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        JsonObject device = device(c.store, room);
        if (device == null || !s(device, "deviceType").equals("1")) {
            throw Call.refuse("房间未绑定门锁");
        }
        String password = c.str("password");
        if (!password.matches("\\d{6}")) {
            throw Call.refuse("请输入 6 位数字密码");
        }
        for (JsonObject p : c.store.table("passwords")) {
            if (s(p, "guestRoomId").equals(s(room, "guestRoomId")) && s(p, "password").equals(password)) {
                throw Call.refuse("该密码已存在，请换一个");
            }
        }
        String start = c.str("orderTimeStart");
        String end = c.str("orderTimeEnd");
        String isTemp;
        if (c.str("type").equals("1")) {
            isTemp = "1";
            LocalDateTime now = LocalDateTime.now();
            start = now.format(Store.DOT_MINUTE);
            end = now.plusMinutes(10).format(Store.DOT_MINUTE);
        } else if (c.str("type").equals("0")) {
            if (!start.isEmpty() && !end.isEmpty()) {
                LocalDateTime from = Store.dateTime(start);
                LocalDateTime to = Store.dateTime(end);
                if (from == null || to == null || !to.isAfter(from)) {
                    throw Call.refuse("有效期错误");
                }
                isTemp = "2";
            } else {
                isTemp = "0";
                start = "";
                end = "";
            }
        } else {
            throw Call.refuse("密码类型错误");
        }
        c.store.table("passwords").add(obj("relationId", c.store.newId("PW"), "guestRoomId", s(room, "guestRoomId"),
                "equipmentNo", s(device, "equipmentNo"), "password", password, "phone", c.str("phone"),
                "isTemp", isTemp, "orderTimeStart", start, "orderTimeEnd", end, "indate", Store.now()));
        return obj("content", password);
    }

    private static JsonObject deletePassword(Call c) throws Call.Refusal {
        JsonObject p = c.store.find("passwords", "relationId", c.str("relationId"));
        if (p == null) {
            throw Call.refuse("密码不存在或已失效");
        }
        c.store.table("passwords").remove(p);
        return new JsonObject();
    }

    // ---- walk-in check-in ----

    /**
     * Registers a stay on a bound room (recordWay "1" 到店登记 needs an ID number). The reply's
     * content is the access code: a new door password for a door lock, the given padlock password
     * for a padlock.
     */
    private static JsonObject openRoom(Call c) throws Call.Refusal {
        JsonObject room = room(c);
        JsonObject device = device(c.store, room);
        if (device == null) {
            throw Call.refuse("房间未绑定设备，不能开房");
        }
        if (c.str("occupantName").isEmpty()) {
            throw Call.refuse("请输入入住人姓名");
        }
        if (c.str("recordWay").equals("1") && c.str("occupantIdNumber").isEmpty()) {
            throw Call.refuse("请输入身份证号码");
        }
        LocalDateTime from = Store.dateTime(c.str("orderTimeStart"));
        LocalDateTime to = Store.dateTime(c.str("orderTimeEnd"));
        if (from == null || to == null || !to.isAfter(from)) {
            throw Call.refuse("结束时间须晚于开始时间");
        }
        boolean padlock = s(device, "deviceType").equals("2");
        if (padlock && c.str("padlockPassword").isEmpty()) {
            throw Call.refuse("请输入挂锁密码");
        }
        String taken = busy(c.store, s(room, "guestRoomId"), from, to, null);
        if (taken != null) {
            throw Call.refuse("该时段房间已被占用（" + taken + "）");
        }
        String code = padlock ? c.str("padlockPassword") : c.store.digits(6);
        if (!padlock) {
            c.store.table("passwords").add(obj("relationId", c.store.newId("PW"),
                    "guestRoomId", s(room, "guestRoomId"), "equipmentNo", s(device, "equipmentNo"),
                    "password", code, "phone", c.str("occupantPhone"), "isTemp", "2",
                    "orderTimeStart", from.format(Store.DOT_MINUTE), "orderTimeEnd", to.format(Store.DOT_MINUTE),
                    "indate", Store.now()));
        }
        c.store.table("checkIns").add(obj("recordId", c.store.newId("CI"), "guestRoomId", s(room, "guestRoomId"),
                "recordWay", c.str("recordWay"), "occupantName", c.str("occupantName"),
                "occupantPhone", c.str("occupantPhone"), "occupantIdNumber", c.str("occupantIdNumber"),
                "orderTimeStart", c.str("orderTimeStart"), "orderTimeEnd", c.str("orderTimeEnd"),
                "padlockPassword", c.str("padlockPassword"), "remark", c.str("remark"), "createTime", Store.now()));
        return obj("content", code);
    }

    private static JsonObject checkInRecords(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : OrderApi.newestFirst(c.store.table("checkIns"), "orderTimeStart")) {
            if (s(record, "guestRoomId").equals(c.str("guestRoomId"))) {
                JsonObject room = c.store.find("rooms", "guestRoomId", s(record, "guestRoomId"));
                JsonObject row = record.deepCopy();
                row.addProperty("guestRoomName", s(room, "guestRoomName"));
                row.addProperty("productName", OrderApi.productName(c.store, s(room, "productId")));
                rows.add(row);
            }
        }
        return Call.all(rows);
    }

    // ---- assigning rooms to an order ----

    /** SmartOrderBean: the order with its assigned rooms; assignedCount = rooms to assign. */
    private static JsonObject assignment(Call c) throws Call.Refusal {
        JsonObject o = OrderApi.order(c);
        JsonArray rows = new JsonArray();
        for (JsonElement element : arr(o, "rooms")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            JsonObject room = c.store.find("rooms", "guestRoomId", s(row, "guestRoomId"));
            row.addProperty("guestRoomName", room != null ? s(room, "guestRoomName") : s(row, "guestRoomName"));
            row.addProperty("deviceType", s(device(c.store, room), "deviceType"));
            rows.add(row);
        }
        return obj("orderNo", s(o, "orderNo"), "orderType", s(o, "orderType"), "productId", s(o, "productId"),
                "productName", OrderApi.productName(c.store, s(o, "productId")),
                "checkInTime", s(o, "checkInTime"), "checkOutTime", s(o, "checkOutTime"), "night", s(o, "night"),
                "count", s(o, "count"), "assignedCount", s(o, "count"), "dataList", rows);
    }

    /** "yyyy-MM-dd HH:mm" from a row time's date and the picked minute (else its own time, else fallback). */
    private static String rowTime(String time, String minute, String fallbackDay, String fallbackClock) {
        String day = time.length() >= 10 ? time.substring(0, 10) : fallbackDay;
        String clock = minute.matches("\\d{2}:\\d{2}") ? minute : time.length() >= 16 ? time.substring(11, 16) : fallbackClock;
        return day + " " + clock;
    }

    /**
     * Stores the order's room rows (replacing earlier ones). Refused for an order not awaiting or
     * in its stay, for more rooms than booked, a room twice, a padlock without password, or a room
     * taken by someone else at that time.
     */
    private static JsonObject assign(Call c) throws Call.Refusal {
        JsonObject o = OrderApi.order(c);
        if (!s(o, "status").equals("3") && !s(o, "status").equals("5")) {
            throw Call.refuse("该订单状态不能分配房间");
        }
        JsonArray sent = arr(c.body, "dataList");
        if (sent.size() == 0) {
            throw Call.refuse("请选择房间");
        }
        if (sent.size() > Store.num(s(o, "count")).intValue()) {
            throw Call.refuse("分配的房间数不能超过预订的 " + s(o, "count") + " 间");
        }
        Set<String> seen = new HashSet<>();
        JsonArray rows = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject row = element.getAsJsonObject();
            JsonObject room = c.store.find("rooms", "guestRoomId", s(row, "guestRoomId"));
            if (room == null) {
                throw Call.refuse("房间不存在");
            }
            String name = s(room, "guestRoomName");
            if (!seen.add(s(room, "guestRoomId"))) {
                throw Call.refuse("房间" + name + "重复分配");
            }
            String deviceType = s(device(c.store, room), "deviceType");
            if (deviceType.equals("2") && s(row, "padlockPassword").isEmpty()) {
                throw Call.refuse("请输入房间" + name + "的挂锁密码");
            }
            String start = rowTime(s(row, "orderTimeStart"), s(row, "startMinute"), s(o, "checkInTime"), "14:00");
            String end = rowTime(s(row, "orderTimeEnd"), s(row, "endMinute"), s(o, "checkOutTime"), "12:00");
            LocalDateTime from = Store.dateTime(start);
            LocalDateTime to = Store.dateTime(end);
            if (from == null || to == null || !to.isAfter(from)) {
                throw Call.refuse("房间" + name + "的入住时间错误");
            }
            String taken = busy(c.store, s(room, "guestRoomId"), from, to, s(o, "orderNo"));
            if (taken != null) {
                throw Call.refuse("房间" + name + "该时段已被占用（" + taken + "）");
            }
            rows.add(obj("guestRoomId", s(room, "guestRoomId"), "guestRoomName", name, "deviceType", deviceType,
                    "padlockPassword", s(row, "padlockPassword"), "remark", s(row, "remark"),
                    "orderTimeStart", start, "orderTimeEnd", end, "startMinute", start.substring(11),
                    "endMinute", end.substring(11), "saleMethod", s(row, "saleMethod")));
        }
        o.add("rooms", rows);
        return new JsonObject();
    }
}
