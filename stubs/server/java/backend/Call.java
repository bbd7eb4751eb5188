/*
 * Part of the stand-in for the app's backend, which can't be had (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One request, with its JSON body, the logged-in account (null
 * without a valid token) and helpers for reading fields and paging replies.
 */
final class Call {

    /** A refused request: code and the message the app shows. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Store store;
    final JsonObject body;
    JsonObject user;
    /** Extra top-level reply fields, next to code/message/detail. */
    final JsonObject top = new JsonObject();

    Call(Store store, JsonObject body) {
        this.store = store;
        this.body = body;
    }

    static Refusal refuse(String message) {
        return new Refusal("500", message);
    }

    /** A body field as trimmed text; "" when missing or null. */
    String str(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    /** A comma-separated filter ("3,5,") as a set; empty means no filter. */
    Set<String> list(String key) {
        Set<String> values = new LinkedHashSet<>();
        for (String part : str(key).split(",")) {
            if (!part.trim().isEmpty()) {
                values.add(part.trim());
            }
        }
        return values;
    }

    /** True when the filter is empty or holds the value. */
    boolean matches(String key, String value) {
        Set<String> values = list(key);
        return values.isEmpty() || values.contains(value);
    }

    /** True when the date lies within the body's start/end fields (either may be empty). */
    boolean inDates(String startKey, String endKey, String dateText) {
        java.time.LocalDate start = Store.date(str(startKey));
        java.time.LocalDate end = Store.date(str(endKey));
        if (start == null && end == null) {
            return true;
        }
        java.time.LocalDate date = Store.date(dateText);
        return date != null && (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end));
    }

    /** 1-based page number from pageNo or pageIndex. */
    int pageNo() {
        int page = number(str("pageNo").isEmpty() ? str("pageIndex") : str("pageNo"), 1);
        return Math.max(page, 1);
    }

    int pageSize() {
        int size = number(str("pageSize"), 15);
        return size > 0 ? size : 15;
    }

    /** One page of rows as {dataList, pageNo, pages, totalRecordNum}. */
    JsonObject page(List<JsonObject> rows) {
        int size = pageSize();
        int page = pageNo();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("dataList", data);
        reply.addProperty("pageNo", page);
        reply.addProperty("pages", (rows.size() + size - 1) / size);
        reply.addProperty("totalRecordNum", rows.size());
        return reply;
    }

    /** All rows as {dataList} (lists the app does not page). */
    static JsonObject all(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("dataList", data);
        return reply;
    }

    private static int number(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
