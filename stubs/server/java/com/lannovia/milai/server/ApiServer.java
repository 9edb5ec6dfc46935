// Stand-in for the app's API server, which cannot be had: a small working server for the app's Retrofit
// routes (POST form fields to "service/method", reply {"status_code","message","data"}), with its state
// in memory seeded from api-seed.json, plus the object store that the OSS upload SDK writes to, and the
// seed's links (pictures, the banners' pages, silent audio clips).
//
// Uploads: for an IP endpoint the SDK (2.9.5) PUTs "//key" (no bucket in the path) with the Host header
// set from ClientConfiguration.setIpWithHeader; the file is kept under its key and served back with GET
// at base_url + key (base_url = this server + bucket + "/"). A plain socket server, since the JDK's
// HttpServer refuses a path that starts with "//".
//
// Standalone: main [port]. In-process (tests): the static methods below, called with JDK types only, so
// that they work from any class loader.
package com.lannovia.milai.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class ApiServer {

    public static final int DEFAULT_PORT = 38217;

    private static ApiServer running;

    private final ServerSocket socket;
    private final String base;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private Store store;

    private ApiServer(ServerSocket socket) {
        this.socket = socket;
        this.base = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        this.store = new Store(base);
        pool.execute(this::accept);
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
            ServerSocket s = new ServerSocket();
            try {
                s.setReuseAddress(true);
                s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                running = new ApiServer(s);
                return;
            } catch (BindException e) {
                s.close();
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
        return locked(s -> Routes.lastCode(s.store, phone));
    }

    /** Logs this phone in as the app does (a code, then bindStatus); returns the UserInfo JSON. */
    public static String login(String phone) {
        return locked(s -> Routes.login(s.store, phone).toString());
    }

    /** The billing stand-in's one way to "paid": marks this order number paid. */
    public static boolean markPaid(String orderNumber) {
        return locked(s -> Routes.markPaid(s.store, orderNumber));
    }

    /** The whole state as JSON (users, orders, raiders, feedbacks …), for a test to look at. */
    public static String state() {
        return locked(s -> s.store.db.toString());
    }

    /** Runs this on the running server while holding its lock, as the routes run. */
    private static <T> T locked(Function<ApiServer, T> f) {
        ApiServer s = server();
        synchronized (s) {
            return f.apply(s);
        }
    }

    private static ApiServer server() {
        if (running == null) {
            throw new IllegalStateException("API stand-in not started");
        }
        return running;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection: request line, headers, a Content-Length body; then closes. */
    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[Store.toInt(headers.getOrDefault("content-length", "0"))];
            for (int off = 0, n; off < body.length && (n = in.read(body, off, body.length - off)) > 0; ) {
                off += n;
            }
            if (request.length < 2) {
                return;
            }
            String target = request[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            handle(c.getOutputStream(), request[0], path, q < 0 ? "" : target.substring(q + 1), body);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void handle(OutputStream out, String method, String path, String query, byte[] body) throws IOException {
        switch (method) {
            case "PUT":
                // OSS accepts a zero-byte object; this stub refuses an empty PUT with 400 instead.
                if (body.length == 0) {
                    json(out, 400, envelope(400, "缺少文件", null));
                    return;
                }
                files.put(fileKey(path), body);
                send(out, 200, "text/plain", new byte[0], "ETag: \"" + md5(body) + "\"\r\nx-oss-request-id: "
                        + Long.toHexString(System.nanoTime()) + "\r\n");
                return;
            case "GET":
                byte[] file = files.get(fileKey(path));
                JsonObject page = path.startsWith("/page/") ? store.obj("pages").getAsJsonObject(path.substring(6)) : null;
                int seconds = path.endsWith(".wav") ? duration("@" + path) : 0;
                if (file == null && path.startsWith("/img/")) {
                    // The seed's pictures: a plain solid picture each, in a colour of its own.
                    send(out, 200, "image/png", picture(path), "");
                } else if (file == null && page != null) {
                    send(out, 200, "text/html; charset=utf-8", page(page), "");
                } else if (file == null && seconds > 0) {
                    send(out, 200, "audio/wav", silence(seconds), "");
                } else if (file == null) {
                    json(out, 404, envelope(404, "文件不存在", null));
                } else {
                    // OSS serves back the Content-Type given at upload; this stub ignores it and
                    // sends image/png for a ".png" key, else image/jpeg.
                    send(out, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file, "");
                }
                return;
            default:
                Map<String, String> form = parseForm(query);
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                call(out, path.substring(1), form);
        }
    }

    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.3f, 0.95f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A banner's or ad's page: its title and text from the seed. */
    private static byte[] page(JsonObject p) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.s(p, "title") + "</title></head><body><h3>"
                + Store.s(p, "title") + "</h3><p>" + Store.s(p, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The seconds that the seed gives the clip at this link (the video_duration beside it in an item), or 0. */
    private int duration(String link) {
        for (JsonObject item : store.all("items", i -> true)) {
            for (JsonElement child : item.getAsJsonArray("children")) {
                if (link.equals(Store.s(child.getAsJsonObject(), "content"))) {
                    return Store.n(child.getAsJsonObject(), "video_duration");
                }
            }
        }
        return 0;
    }

    /** A silent clip of this many seconds, as a WAV file (8 kHz, 8-bit mono). */
    private static byte[] silence(int seconds) {
        int n = seconds * 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        Arrays.fill(wav.array(), 44, 44 + n, (byte) 0x80);
        return wav.array();
    }

    /** An object's key: the path without its leading slashes and, in path style, the bucket. */
    private String fileKey(String path) {
        String key = path.replaceFirst("^/+", "");
        String bucket = Store.s(store.obj("oss"), "bucket") + "/";
        return key.startsWith(bucket) ? key.substring(bucket.length()) : key;
    }

    private void call(OutputStream out, String route, Map<String, String> form) throws IOException {
        Routes.Route r = Routes.ALL.get(route);
        if (r == null) {
            json(out, 404, envelope(404, "接口不存在", null));
            return;
        }
        String reply;
        int status = 200;
        synchronized (this) {
            Routes.Req req = new Routes.Req(store, form);
            try {
                Object data = r.call(req);
                reply = envelope(200, req.message, data);
            } catch (Routes.ApiError e) {
                status = e.code;
                reply = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = envelope(500, "服务器错误", null);
            }
        }
        json(out, status, reply);
    }

    private String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        o.add("data", Store.json(data));
        // Seed pictures are stored as "@/path" and served from this server.
        return o.toString().replace("\"@/", "\"" + base);
    }

    private static void json(OutputStream out, int status, String json) throws IOException {
        send(out, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), "");
    }

    private static void send(OutputStream out, int status, String type, byte[] body, String headers) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\n" + headers + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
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
