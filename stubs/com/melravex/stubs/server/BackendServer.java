/*
 * Stand-in for the app's backend server (the AppServer/app/...*.do endpoints behind MelraVexApiService),
 * with its SMS gateway, its payment notifications and its GSM link to the locks. Also serves the uploaded
 * files (/v1/tfs/<name>), the APK download and the promotion pages. Start: mvn -q compile exec:exec@backend
 * (port 8090; README "Backend stand-in"). Tests: BackendServer.start(0), then port() and stop().
 */
package com.melravex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    private static volatile BackendServer current;
    private static final Gson GSON = new Gson();

    final Model model;
    final byte[] apk;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        model = new Model();
        apk = buildApk(model.data.latestVersion.versionName);
        api = new Api(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8090);
        BackendServer server = start(port);
        System.out.println("BackendServer listening on port " + server.port());
        Thread.currentThread().join();
    }

    /** Starts a stand-in with fresh state on the port (0 = a free one); it becomes the one the static methods use. */
    public static BackendServer start(int port) throws IOException {
        current = new BackendServer(port);
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- stand-in-only access for tests

    /** The last SMS code sent to the phone, as the person would read it; null if none. */
    public static String smsCode(String phone) {
        Map<String, String> q = new HashMap<>();
        q.put("phone", phone);
        return (String) current.stubCall("sms", q, "code");
    }

    /** The id of the last payment order of the phone's user; null if none. */
    public static String lastOrderId(String phone) {
        Map<String, String> q = new HashMap<>();
        q.put("phone", phone);
        return (String) current.stubCall("pay", q, "orderId");
    }

    /** Marks the order paid (as the payment channel's notification would); false if unknown or already paid. */
    public static boolean confirmPayment(String orderId) {
        synchronized (current.model) {
            return current.model.confirm(orderId);
        }
    }

    /** The push registration id (user/updatePushKey) of the phone's user; null if none. */
    public static String pushKey(String phone) {
        synchronized (current.model) {
            Model.User u = current.model.userByPhone(phone);
            return u == null ? null : u.pushKey;
        }
    }

    /** The app's action log as system/insertAppAction kept it (each entry its fields and "time"), oldest first. */
    public static List<Map<String, String>> appActions() {
        synchronized (current.model) {
            return new ArrayList<>(current.model.appActions);
        }
    }

    /**
     * Reads and changes a lock as its own link would report it: changes may hold closed, online, jammed
     * ("0"/"1"), report ("1" = a GPS report now) and lat/lng. Closing ends the bike's riding trip.
     */
    public static Map<String, Object> lock(String carNo, Map<String, String> changes) {
        Map<String, String> q = new HashMap<>(changes);
        q.put("carNo", carNo);
        return current.stub("lock", q);
    }

    /** The car numbers of the bikes, in the data file's order. */
    public static List<String> carNumbers() {
        synchronized (current.model) {
            List<String> carNos = new ArrayList<>();
            for (Model.Bike b : current.model.bikes.values()) {
                carNos.add(b.devCarNo);
            }
            return carNos;
        }
    }

    /** The secret the server gives for a V1 BLE lock command on the bike (curTime in ms), as system/queryEncryptKey does. */
    public static String secret(String carNo, String keySource, int index, int transId, long curTime) {
        synchronized (current.model) {
            return current.model.secret(current.model.bike(carNo), keySource, index, transId, curTime);
        }
    }

    /** The reports the app has sent (user/report/create, dev/reportTransFault), oldest first: their fields and kind. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> reports() {
        return (List<Map<String, String>>) current.stub("reports", new HashMap<String, String>()).get("reports");
    }

    private Object stubCall(String what, Map<String, String> q, String key) {
        try {
            return stub(what, q).get(key);
        } catch (Model.Fail e) {
            return null;
        }
    }

    private Map<String, Object> stub(String what, Map<String, String> q) {
        synchronized (model) {
            model.sweep();
            Map<String, Object> m = new LinkedHashMap<>();
            if (what.equals("sms")) {
                Model.Sms s = model.sms.get(q.get("phone"));
                if (s == null) {
                    throw new Model.Fail("404", "no SMS to that phone");
                }
                m.put("phone", q.get("phone"));
                m.put("code", s.code);
                m.put("type", s.type);
                m.put("sentAt", s.sentAt);
            } else if (what.equals("pay")) {
                Model.User u = model.userByPhone(String.valueOf(q.get("phone")));
                Model.Order last = null;
                for (Model.Order o : model.orders.values()) {
                    last = u != null && o.userId == u.userId ? o : last;
                }
                if (last == null) {
                    throw new Model.Fail("404", "no order for that phone");
                }
                m.put("orderId", last.orderId);
                m.put("channel", last.channel);
                m.put("amount", last.amount);
                m.put("type", last.type);
                m.put("paid", last.paid);
            } else if (what.equals("pay/confirm")) {
                if (!model.confirm(String.valueOf(q.get("orderId")))) {
                    throw new Model.Fail("409", "unknown or already paid order");
                }
                m.put("orderId", q.get("orderId"));
                m.put("paid", true);
            } else if (what.equals("reports")) {
                List<Map<String, String>> reports = new ArrayList<>();
                for (Map<String, String> r : model.reports) {
                    reports.add(new LinkedHashMap<>(r));
                }
                m.put("reports", reports);
            } else if (what.equals("lock")) {
                Model.Bike b = model.bike(String.valueOf(q.get("carNo")));
                long now = System.currentTimeMillis();
                if (q.containsKey("online")) {
                    b.online = "1".equals(q.get("online"));
                }
                if (q.containsKey("jammed")) {
                    b.jammed = "1".equals(q.get("jammed"));
                }
                if (q.containsKey("lat") && q.containsKey("lng")) {
                    b.gpsLat = Double.parseDouble(q.get("lat"));
                    b.gpsLng = Double.parseDouble(q.get("lng"));
                }
                if ("1".equals(q.get("report"))) {
                    b.lastReport = now;
                }
                if ("1".equals(q.get("closed"))) {
                    model.lockClosed(b, now);
                } else if ("0".equals(q.get("closed"))) {
                    b.closed = false;
                }
                m.put("devCarNo", b.devCarNo);
                m.put("blueId", b.blueId);
                m.put("devMac", b.devMac);
                m.put("devVersion", b.devVersion);
                m.put("encryptKey", b.encryptKey);
                m.put("devPassword", b.devPassword);
                m.put("devPower", b.devPower);
                m.put("closed", b.closed);
                m.put("online", b.online);
                m.put("jammed", b.jammed);
                m.put("maintainStatus", b.maintainStatus);
                m.put("gpsLat", b.gpsLat);
                m.put("gpsLng", b.gpsLng);
                m.put("lastReport", b.lastReport);
                m.put("serverPort", model.data.sysVars.get("serverPort"));
            } else {
                throw new Model.Fail("404", "no such stand-in endpoint");
            }
            return m;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host != null ? host : "127.0.0.1:" + port();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("/AppServer/")) {
                appServer(ex, path, host, body, type);
            } else if (path.startsWith("/stub/")) {
                if (type.startsWith("application/json") && body.length > 0) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                            .getAsJsonObject().entrySet()) {
                        query.put(e.getKey(), e.getValue().getAsString());
                    }
                } else if (body.length > 0) {
                    query.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                try {
                    send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(stub(path.substring(6), query)));
                } catch (Model.Fail f) {
                    JsonObject o = new JsonObject();
                    o.addProperty("error", f.getMessage());
                    send(ex, Integer.parseInt(f.code), "application/json; charset=UTF-8", o.toString());
                }
            } else if (path.startsWith("/v1/tfs/")) {
                Model.StoredFile f;
                synchronized (model) {
                    f = model.files.get(decode(path.substring(8)));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "no such file");
                } else {
                    send(ex, 200, f.contentType, f.data);
                }
            } else if (path.equals("/download/" + apkName())) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/activity/promo.html") || path.equals("/activity/detail.html")) {
                send(ex, 200, "text/html; charset=UTF-8", page(path, "http://" + host + "/"));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void appServer(HttpExchange ex, String path, String host, byte[] body, String type) throws IOException {
        String route = path.substring("/AppServer/".length());
        route = route.startsWith("app/") ? route.substring(4) : route;
        route = route.endsWith(".do") ? route.substring(0, route.length() - 3) : route;
        String[] segments = route.split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = decode(segments[i]);
        }
        Api.Req r = new Api.Req(host, ex.getRequestHeaders().getFirst("SESSION_ID"));
        if (type.startsWith("multipart/")) {
            r.files.addAll(multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "")));
        } else if (body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                r.body.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        JsonObject envelope = new JsonObject();
        try {
            Object result = api.call(segments, r);
            envelope.addProperty("success", true);
            envelope.addProperty("errorCode", "000000");
            envelope.addProperty("message", "OK");
            if (result != null) {
                envelope.add("result", GSON.toJsonTree(result));
            }
        } catch (Model.Fail f) {
            if (f.code.equals("404")) {
                send(ex, 404, "text/plain", "no such endpoint");
                return;
            }
            envelope.addProperty("success", false);
            envelope.addProperty("errorCode", f.code);
            envelope.addProperty("message", f.getMessage());
        }
        if (r.newSession != null) {
            ex.getResponseHeaders().set("SESSION_ID", r.newSession);
        }
        send(ex, 200, "application/json; charset=UTF-8", envelope.toString());
    }

    /** The parts of a multipart body that carry a file name: {file name, content type, bytes}. */
    private static List<Object[]> multipart(byte[] body, String boundary) {
        List<Object[]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = null, contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:") && lower.contains("filename=\"")) {
                    int from = lower.indexOf("filename=\"") + 10;
                    name = line.substring(from, line.indexOf('"', from));
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (name != null) {
                byte[] data = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                parts.add(new Object[]{name, contentType, data});
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Percent-decodes a path segment or form value ("+" stays "+" in paths, as Retrofit sends it). */
    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- served content

    String apkName() {
        return "nazhe-" + model.data.latestVersion.versionName + ".apk";
    }

    /**
     * An APK-shaped zip for the version download, the size of a small release file (about 300 KB, most of it
     * a payload that does not compress), so that the app's download reports each percent.
     */
    private static byte[] buildApk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.melravex.nazhe\" android:versionName=\"" + version + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\nCreated-By: BackendServer stand-in\n".getBytes(StandardCharsets.UTF_8));
            byte[] payload = new byte[300 * 1024];
            new Random(version.hashCode()).nextBytes(payload);
            zip.putNextEntry(new ZipEntry("assets/payload.bin"));
            zip.write(payload);
        }
        return out.toByteArray();
    }

    /** The promotion page (its button calls the app's "activityClick" bridge handler) and the page it opens. */
    private String page(String path, String base) {
        Map<String, String> a = model.data.activity;
        String body = path.endsWith("detail.html") ? "<p>" + a.get("detail") + "</p>"
                : "<p>" + a.get("text") + "</p><button id=\"go\" onclick=\"go()\">" + a.get("button") + "</button>"
                + "<script>function go(){var d=JSON.stringify({httpUrl:'" + base + "activity/detail.html'});"
                + "if(window.WebViewJavascriptBridge){WebViewJavascriptBridge.callHandler('activityClick',d,function(){});}"
                + "else{location.href='" + base + "activity/detail.html';}}</script>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + a.get("title") + "</title></head><body><h1>" + a.get("title") + "</h1>" + body + "</body></html>";
    }
}
