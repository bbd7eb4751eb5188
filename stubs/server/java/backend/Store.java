/*
 * Part of the stand-in for the app's backend, which can't be had (see BackendServer).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory state, loaded from backend/seed.json. Seed arrays
 * become tables of JSON records (keys are the app's bean field names); seed objects (corp, init,
 * appUpdate) are single records. Seed strings may hold day offsets: "{d+2}" becomes the date two
 * days from today as yyyy-MM-dd, "{p-1}" yesterday as yyyy.MM.dd.
 */
final class Store {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DOT_MINUTE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");
    private static final Pattern OFFSET = Pattern.compile("\\{([dp])([+-]\\d+)\\}");

    final LocalDate today = LocalDate.now();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> singles = new HashMap<>();
    /** Records made on first use, e.g. a room type's stock on one day. */
    final Map<String, JsonObject> memo = new HashMap<>();
    /** token -> userId of the live sessions. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> verification code not yet used. */
    final Map<String, String> codes = new HashMap<>();
    /** phone -> last code sent (kept after use, for tests). */
    final Map<String, String> lastCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            seed = new Gson().fromJson(new String(BackendServer.readAll(in), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement value = resolveDates(e.getValue());
            if (value.isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : value.getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            } else if (value.isJsonObject()) {
                singles.put(e.getKey(), value.getAsJsonObject());
            }
        }
    }

    private JsonElement resolveDates(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(resolveDates(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = OFFSET.matcher(element.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                LocalDate day = today.plusDays(Integer.parseInt(m.group(2).replace("+", "")));
                m.appendReplacement(out, day.format(m.group(1).equals("d") ? DAY : DateTimeFormatter.ofPattern("yyyy.MM.dd")));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return element;
    }

    /** The live rows of a seed table (empty if the seed has none). */
    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    JsonObject single(String name) {
        return singles.get(name);
    }

    /** The first row whose field equals the value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Random digits, e.g. a verification code or a door password. */
    String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A field as text; "" when missing or null. */
    static String s(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** A field's array, or an empty one. */
    static JsonArray arr(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Builds an object from key/value pairs; values are strings or JSON elements. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else {
                o.addProperty((String) pairs[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static BigDecimal num(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Sums a money field over rows, as "0.00". */
    static String sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            total = total.add(num(s(row, key)));
        }
        return money(total);
    }

    /** The date at the start of a text ("yyyy-MM-dd…", "yyyy.MM.dd…" or "yyyy/MM/dd…"), or null. */
    static LocalDate date(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(text.substring(0, 10).replace('.', '-').replace('/', '-'), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A date with an optional "HH:mm[:ss]" part; a bare date means its start. Null if unreadable. */
    static LocalDateTime dateTime(String text) {
        LocalDate day = date(text);
        if (day == null) {
            return null;
        }
        String clock = text.length() >= 16 ? text.substring(11, 16) : "00:00";
        try {
            return LocalDateTime.of(day, java.time.LocalTime.parse(clock));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
