package com.lannovia.milai.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The API server's stand-in: a small working server for the app's Retrofit routes
 * (POST form fields to "service/method", reply {"status_code","message","data"}), with its state in
 * memory seeded from api-seed.json, plus the OSS object store that the upload SDK writes to
 * (PUT /bucket/key, read back with GET at the same path).
 * <p>
 * Standalone: {@code main [port]}. In-process (tests): the static methods below, called with JDK
 * types only, so that they work from any class loader.
 */
public final class ApiServer {

    public static final int DEFAULT_PORT = 38217;

    private static ApiServer running;

    private final HttpServer http;
    private final String base;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private Store store;

    private ApiServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(base);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static void main(String[] args) throws Exception {
        startOnce(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API stand-in listening on " + running.base);
        Thread.currentThread().join();
    }

    /**
     * Starts the server on this port unless it runs already. While the port is taken (another
     * run's server), waits for it for up to two minutes.
     */
    public static synchronized void startOnce(int port) throws IOException, InterruptedException {
        if (running != null) {
            return;
        }
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                running = new ApiServer(HttpServer.create(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Back to the seed state: users, orders, codes and uploaded files are dropped. */
    public static void reset() {
        ApiServer s = server();
        synchronized (s) {
            s.store = new Store(s.base);
            s.files.clear();
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public static String smsCode(String phone) {
        ApiServer s = server();
        synchronized (s) {
            return Routes.lastCode(s.store, phone);
        }
    }

    /** Logs this phone in as the app does (a code, then bindStatus); returns the UserInfo JSON. */
    public static String login(String phone) {
        ApiServer s = server();
        synchronized (s) {
            return Routes.login(s.store, phone).toString();
        }
    }

    /** The billing stand-in's one way to "paid": marks this order number paid. */
    public static boolean markPaid(String orderNumber) {
        ApiServer s = server();
        synchronized (s) {
            return Routes.markPaid(s.store, orderNumber);
        }
    }

    /** The whole state as JSON (users, orders, raiders, feedbacks …), for a test to look at. */
    public static String state() {
        ApiServer s = server();
        synchronized (s) {
            return s.store.db.toString();
        }
    }

    private static ApiServer server() {
        if (running == null) {
            throw new IllegalStateException("API stand-in not started");
        }
        return running;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            switch (ex.getRequestMethod()) {
                case "PUT":
                    upload(ex, path, body);
                    return;
                case "GET":
                case "HEAD":
                    byte[] file = files.get(path);
                    if (file == null) {
                        reply(ex, 404, envelope(404, "文件不存在", null));
                    } else {
                        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                        send(ex, 200, file);
                    }
                    return;
                default:
                    Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                    form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                    call(ex, path.substring(1), form);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(500, "服务器错误", null));
        } finally {
            ex.close();
        }
    }

    private void call(HttpExchange ex, String route, Map<String, String> form) throws IOException {
        Routes.Route r = Routes.ALL.get(route);
        if (r == null) {
            reply(ex, 404, envelope(404, "接口不存在", null));
            return;
        }
        Object data;
        String message;
        synchronized (this) {
            Routes.Req req = new Routes.Req(store, form);
            try {
                data = r.call(req);
                message = req.message;
            } catch (Routes.ApiError e) {
                reply(ex, e.code, envelope(e.code, e.getMessage(), null));
                return;
            }
        }
        reply(ex, 200, envelope(200, message, data));
    }

    /** The OSS SDK's PutObject, path style: /bucket/key; replies as OSS does, with the ETag. */
    private void upload(HttpExchange ex, String path, byte[] body) throws IOException {
        if (path.indexOf('/', 1) < 0 || body.length == 0) {
            reply(ex, 400, envelope(400, "缺少文件", null));
            return;
        }
        files.put(path, body);
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(200, -1);
    }

    private String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data == null ? "" : data));
        // Seed pictures are stored as "@/path" and served from this server.
        return o.toString().replace("\"@/", "\"" + base);
    }

    private void reply(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
