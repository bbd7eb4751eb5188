/*
 * Stand-in for the app's backend, which can't be had: a small in-memory server (JDK
 * com.sun.net.httpserver + Gson) answering every path the app posts to, with the app's envelope
 * {"code","message","detail"}: "200" on success, "500" with a readable message on a refusal,
 * "401" when the token is unknown or logged out. Each start loads a fresh state from
 * backend/seed.json. Files under /files/ are made here: any *.png is a small generated picture,
 * app.apk a placeholder download. Verification codes are "sent" by printing them to stdout.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Entry points: start(port), baseUrl(), stop(), lastCode(phone) and main([port]).
 */
public final class BackendServer {

    /** One endpoint: turns a call into the reply payload, or refuses it. */
    interface Handler {
        JsonElement handle(Call call) throws Call.Refusal;
    }

    private static final Gson GSON = new Gson();

    final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Paths served without a session. */
    private final Set<String> open = new HashSet<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        AccountApi.register(this);
        OrderApi.register(this);
        RoomApi.register(this);
        ShopApi.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with a fresh state. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:port/", ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    /** Registers an endpoint that needs a logged-in token. */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers an endpoint that works without a session. */
    void open(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            JsonObject body = readBody(exchange);
            Handler handler = routes.get(path);
            JsonObject reply;
            if (handler == null) {
                reply = envelope("404", "接口不存在：" + path, null);
            } else {
                synchronized (store) {
                    reply = call(path, handler, body);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    GSON.toJson(withUrls(reply.deepCopy())).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(String path, Handler handler, JsonObject body) {
        Call call = new Call(store, body);
        String userId = store.tokens.get(call.str("token"));
        call.user = userId == null ? null : store.find("accounts", "userId", userId);
        if (call.user == null && !open.contains(path)) {
            return envelope("401", "登录已失效，请重新登录", null);
        }
        try {
            JsonElement detail = handler.handle(call);
            JsonObject reply = envelope("200", "成功", detail == null ? new JsonObject() : detail);
            for (Map.Entry<String, JsonElement> e : call.top.entrySet()) {
                reply.add(e.getKey(), e.getValue());
            }
            return reply;
        } catch (Call.Refusal refusal) {
            return envelope(refusal.code, refusal.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("500", "服务器错误：" + e, null);
        }
    }

    private static JsonObject envelope(String code, String message, JsonElement detail) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (detail != null) {
            reply.add("detail", detail);
        }
        return reply;
    }

    /** Makes the seed's "/files/..." paths absolute on this server. */
    private JsonElement withUrls(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(withUrls(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withUrls(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl() + element.getAsString().substring(1));
        }
        return element;
    }

    /**
     * Reads the body as raw JSON, URL-encoded JSON (starting with %7B) or form pairs; query
     * parameters are added for keys the body lacks.
     */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.regionMatches(true, 0, "%7B", 0, 3)) {
            text = URLDecoder.decode(text, "UTF-8").trim();
        }
        JsonObject body = new JsonObject();
        if (text.startsWith("{")) {
            try {
                body = GSON.fromJson(text, JsonObject.class);
            } catch (RuntimeException ignored) {
                // an unreadable body counts as empty
            }
        } else {
            addForm(body, text);
        }
        addForm(body, exchange.getRequestURI().getRawQuery());
        return body;
    }

    private static void addForm(JsonObject body, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty() && !body.has(key)) {
                body.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void serveFile(HttpExchange exchange, String name) throws IOException {
        if (name.endsWith(".png")) {
            send(exchange, 200, "image/png", picture(name));
        } else if (name.equals("app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive",
                    "placeholder apk of version 1.2.2".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A small one-colour PNG whose colour follows the file name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
