// Stand-in for the shop's back end (POST <host>/api.html with a form parameter "method", GET
// <host>/api/common/jshopconf): a small server on 127.0.0.1 that does the work of each method on
// state it keeps in memory, seeded from seed.json.
package standin.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * HTTP front of the shop: parses requests, hands them to {@link ShopApi} and writes the JSON reply
 * {@code {code, status, msg, data}}. Success has code 200 and status true; a request that needs a
 * user but carries no valid token gets code 14007 (the code JsonCallback treats as logged out);
 * any other failure gets code 10000 and status false with the reason in msg.
 */
public class ShopServer {
    public static final int OK = 200;
    public static final int LOGGED_OUT = 14007;
    public static final int ERROR = 10000;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    final ShopState state;
    final ShopApi api;

    private ShopServer(HttpServer http) {
        this.http = http;
        this.state = new ShopState(this);
        this.api = new ShopApi(state);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopServer s = new ShopServer(http);
            http.createContext("/api.html", s::api);
            http.createContext("/api/common/jshopconf", ex -> s.send(ex, 200, "application/json",
                    GSON.toJson(s.state.settings()).getBytes(StandardCharsets.UTF_8)));
            http.createContext("/img/", s::image);
            http.createContext("/video/", ex -> s.send(ex, 200, "video/mp4", VIDEO));
            http.createContext("/h5/article", ex -> s.send(ex, 200, "text/html; charset=utf-8",
                    ("<html><body><p>" + ex.getRequestURI().getQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public HttpServer http() {
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last sign-in code sent by "sms" to the number (what a user reads on the phone), or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** Sets the shop's delay (seed "ship_after_seconds") before it ships paid orders and reviews after-sales. */
    public void setShipAfterSeconds(long seconds) {
        synchronized (state) {
            state.shop.addProperty("ship_after_seconds", seconds);
        }
    }

    /** Switches the shop's update notice (seed "version", user.version) on for the listed app versions, e.g. "1.0". */
    public void offerUpdate(String versions) {
        synchronized (state) {
            state.seed.getAsJsonObject("version").addProperty("is_gengxin_open", 1);
            state.seed.getAsJsonObject("version").addProperty("gengxin_banben", versions);
        }
    }

    /**
     * The merchant's refusal of an after-sale still awaiting its review, with the reason the buyer reads (the shop's
     * own side: the app has no call for it). The buyer may then ask for platform intervention.
     */
    public void refuseAfterSale(String afterSalesId, String reason) {
        synchronized (state) {
            ShopState.AfterSale a = state.afterSales.get(afterSalesId);
            if (a == null || a.status != 1) throw new IllegalStateException("no after-sale awaiting review: " + afterSalesId);
            a.status = 4;
            a.refusal = reason;
            a.checkTime = ShopState.now();
            state.afterStatus(a, ShopUserApi.AFTER_STATUS[4]);
        }
    }

    /**
     * Lists count more goods (copies of the seed's first goods under new ids, named after it with 上新1, 上新2, ...), as the
     * merchant adds goods: enough for a list that the app loads page by page to have a next page.
     */
    public void addGoods(int count) {
        synchronized (state) {
            JsonObject first = state.seed.getAsJsonArray("goods").get(0).getAsJsonObject();
            for (int i = 1; i <= count; i++) {
                JsonObject g = first.deepCopy();
                g.addProperty("id", Collections.max(state.goods.keySet()) + 1);
                g.addProperty("name", first.get("name").getAsString() + " 上新" + i);
                state.addGoods(g);
            }
        }
    }

    /** Base address, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + s.url() + "/api.html");
    }

    private void api(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            ShopApi.Req r = parse(ex);
            reply = api.call(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = ShopApi.fail(ERROR, "server error: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file by its name, else the placeholder PNG. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length()).replace(".png", "");
        byte[] b;
        synchronized (state) {
            b = state.files.get(name);
        }
        send(ex, 200, "image/png", b == null ? PNG : b);
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Reads query, url-encoded and multipart parameters (files go to Req.files). */
    private ShopApi.Req parse(HttpExchange ex) throws IOException {
        ShopApi.Req r = new ShopApi.Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            // A repeated name keeps the last non-empty value.
            if (!v.isEmpty() || !into.containsKey(k)) into.put(k, v);
        }
    }

    private static void multipart(byte[] body, String boundary, ShopApi.Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    r.files.put(name, value);
                    r.fileNames.put(name, file);
                } else {
                    r.params.put(name, new String(value, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        in.transferTo(o);
        return o.toByteArray();
    }

    /** Placeholder video bytes. */
    static final byte[] VIDEO = "placeholder video".getBytes(StandardCharsets.US_ASCII);

    /** A 4x4 grey PNG drawn in code. */
    static final byte[] PNG = png();

    private static byte[] png() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16; i++) img.setRGB(i % 4, i / 4, 0xC8C8C8);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    /** Shorthand for building JSON objects: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

}
