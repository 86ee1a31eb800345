/*
 * Stand-in for the app's backend (AppServer): its database and the GSM link to the locks. Holds the
 * in-memory state of BackendServer (users, sessions, SMS codes, bikes and locks, reservations, trips,
 * orders, bills, messages, files, reports) and the rules that change it. Values: README "Backend stand-in".
 */
package com.melravex.stubs.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Model {
    // values shared with the app (README "Backend stand-in")
    static final int ID_NEVER = 0, ID_PASS = 1;
    static final int CASH_NEVER = 0, CASH_PASS = 1, CASH_NO_DEPOSIT_REQUIRED = 2;
    static final int TRIP_OPENING = 0, TRIP_RIDING = 1, TRIP_ENDED = 2, TRIP_CANCELLED = 3;
    static final int RESULT_PENDING = 0, RESULT_SUCCESS = 1, RESULT_FAILED = 2;
    static final int TRANS_UNLOCK = 1, TRANS_LOCK = 2;
    static final long OPENING_TIMEOUT_MS = 120000, SMS_VALID_MS = 300000, SMS_RESEND_S = 60;
    static final long SESSION_IDLE_MS = Long.getLong("melravex.stub.sessionIdleMs", 30 * 60000L);
    static final long GSM_DELAY_MS = Long.getLong("melravex.stub.gsmDelayMs", 2000L);
    static final String DATA = "com/melravex/stubs/server/backend-data.json";

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        int userId, gears, idCardStatus, cashStatus, userType, adminType;
        String telephone, token, nickName, headPhoto, height, realName, idCard, pushKey, pushToken, cityCode;
        double balance, deposit;
        long depositTime;
        Map<String, String> device;
        final List<Bill> bills = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
    }

    static final class Bike {
        int devId, devVersion, devPower, maintainStatus, keyIndex;
        String devCarNo, blueId, devMac, devImei, encryptKey, devPassword, awKey;
        double gpsLat, gpsLng;
        boolean online = true, closed = true, jammed;
        long lastReport;
        // the GSM command on its way to the lock: open or close, due at cmdAt, for trip cmdTrip
        Boolean cmdOpen;
        long cmdAt;
        int cmdTrip;
    }

    static final class Trip {
        int transId, userId, devId, status, unlockResult, lockResult, bleError;
        long created, start, end;
        boolean gsmUnlockSent;
        double cost;
        String fault;
        final List<double[]> points = new ArrayList<>(); // lat, lng, time ms
    }

    static final class Reservation {
        int reserveId, userId, devId;
        String address;
        double lat, lng;
        long expiresAt;
        boolean active = true;
    }

    static final class Order {
        String orderId, channel;
        int userId, type;
        double amount;
        boolean paid;
    }

    static final class Bill {
        String payName;
        long payTime;
        double amount;
    }

    static final class Msg {
        String title, content, path;
        long time;
    }

    static final class Sms {
        String code, type;
        long sentAt;
        boolean used;
    }

    static final class StoredFile {
        String contentType;
        byte[] data;
    }

    static final class Gear {
        int gears, stHeight, endHeight;
        String seatDesc;
    }

    static final class Version {
        String versionName, description;
        int isForceUpgrade, isEnd;
        long forceUpgradeTime;
    }

    /** The data file: configuration, staff accounts and the bikes with their locks. */
    static final class Data {
        Map<String, String> sysVars;
        List<Gear> gears;
        List<Map<String, String>> questions;
        Version latestVersion;
        Map<String, String> activity;
        List<User> staff;
        List<Bike> bikes;
    }

    final Data data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Object[]> sessions = new HashMap<>(); // id -> {userId, lastSeen}
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Integer, Bike> bikes = new LinkedHashMap<>();
    final Map<Integer, Trip> trips = new LinkedHashMap<>();
    final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> appActions = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 1;

    Model() throws IOException {
        data = load();
        for (User u : data.staff) {
            u.userId = nextId++;
            users.put(u.userId, u);
        }
        for (Bike b : data.bikes) {
            bikes.put(b.devId, b);
            nextId = Math.max(nextId, b.devId + 1);
        }
    }

    /** Reads the data file from the class path, else from the file named by melravex.stub.data or stubs/. */
    private static Data load() throws IOException {
        InputStream in = Model.class.getClassLoader().getResourceAsStream(DATA);
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("melravex.stub.data", "stubs/" + DATA)));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    // ---------------------------------------------------------------- sessions, users, codes

    String newSession(User u) {
        String id = hex(16);
        sessions.put(id, new Object[]{u.userId, System.currentTimeMillis()});
        return id;
    }

    User sessionUser(String id) {
        Object[] s = id == null ? null : sessions.get(id);
        long now = System.currentTimeMillis();
        if (s == null || now - (Long) s[1] > SESSION_IDLE_MS) {
            return null;
        }
        s[1] = now;
        return users.get((Integer) s[0]);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.telephone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userByToken(String token) {
        for (User u : users.values()) {
            if (token != null && !token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String phone) {
        User u = new User();
        u.userId = nextId++;
        u.telephone = phone;
        u.nickName = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        users.put(u.userId, u);
        message(u, "欢迎使用", "注册成功，实名认证并缴纳押金后即可用车。", "activity/promo.html");
        return u;
    }

    /** Checks and uses up the last code sent to the phone for that purpose (type). */
    void useSmsCode(String phone, String type, String code) {
        Sms s = sms.get(phone);
        if (s == null || s.used || !s.type.equals(type) || !s.code.equals(code)
                || System.currentTimeMillis() - s.sentAt > SMS_VALID_MS) {
            throw new Fail("001001", "wrong or expired SMS code");
        }
        s.used = true;
    }

    void message(User u, String title, String content, String path) {
        Msg m = new Msg();
        m.title = title;
        m.content = content;
        m.path = path;
        m.time = System.currentTimeMillis();
        u.messages.add(m);
    }

    void bill(User u, String name, double amount) {
        Bill b = new Bill();
        b.payName = name;
        b.payTime = System.currentTimeMillis();
        b.amount = round2(amount);
        u.bills.add(b);
    }

    /** Credits a paid order (the payment notification of the real server). */
    boolean confirm(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        User u = users.get(o.userId);
        if (o.type == 1) {
            u.cashStatus = CASH_PASS;
            u.deposit = o.amount;
            u.depositTime = System.currentTimeMillis();
            bill(u, "押金", o.amount);
        } else {
            u.balance = round2(u.balance + o.amount);
            bill(u, "余额充值", o.amount);
        }
        message(u, "支付成功", "订单 " + o.orderId + " 已支付 " + String.format("%.2f", o.amount) + " 元。", null);
        return true;
    }

    // ---------------------------------------------------------------- bikes, locks, trips

    /** Finds a bike by blue id, MAC, car number, IMEI or device id. */
    Bike bike(String key) {
        for (Bike b : bikes.values()) {
            if (key.equalsIgnoreCase(b.blueId) || key.equalsIgnoreCase(b.devMac) || key.equals(b.devCarNo)
                    || key.equals(b.devImei) || key.equals(String.valueOf(b.devId))) {
                return b;
            }
        }
        throw new Fail("020001", "no such bike");
    }

    /** Applies what is due: lock commands that reached the lock, lapsed reservations and unlock attempts. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (Bike b : bikes.values()) {
            if (b.cmdOpen != null && now >= b.cmdAt) {
                Trip t = trips.get(b.cmdTrip);
                boolean open = b.cmdOpen;
                b.cmdOpen = null;
                if (b.jammed) {
                    if (open) {
                        t.unlockResult = RESULT_FAILED;
                    } else {
                        t.lockResult = RESULT_FAILED;
                    }
                } else if (open) {
                    if (t.status == TRIP_OPENING) {
                        startRiding(t, b.cmdAt, Double.NaN, Double.NaN);
                    }
                } else {
                    t.lockResult = RESULT_SUCCESS;
                    lockClosed(b, b.cmdAt);
                }
            }
        }
        for (Reservation r : reservations.values()) {
            if (r.active && now >= r.expiresAt) {
                r.active = false;
            }
        }
        for (Trip t : trips.values()) {
            Bike b = bikes.get(t.devId);
            if (t.status == TRIP_OPENING && now - t.created > OPENING_TIMEOUT_MS
                    && (b.cmdOpen == null || b.cmdTrip != t.transId)) {
                cancel(t);
            }
        }
    }

    Trip openTripOf(User u, int status) {
        for (Trip t : trips.values()) {
            if (t.userId == u.userId && t.status == status) {
                return t;
            }
        }
        return null;
    }

    Trip tripOf(User u, int transId) {
        Trip t = trips.get(transId);
        if (t == null || t.userId != u.userId) {
            throw new Fail("021002", "no such trip");
        }
        return t;
    }

    Reservation reservationOf(User u) {
        for (Reservation r : reservations.values()) {
            if (r.active && r.userId == u.userId) {
                return r;
            }
        }
        return null;
    }

    /** Fails unless the user may ride: identity checked, deposit paid, and (strict) no debt. */
    void checkRider(User u, boolean strict) {
        if (u.idCardStatus != ID_PASS) {
            throw new Fail("00100i", "identity not verified");
        }
        if (u.cashStatus != CASH_PASS && u.cashStatus != CASH_NO_DEPOSIT_REQUIRED) {
            throw new Fail("00100j", "no deposit");
        }
        if (strict && u.balance < 0) {
            throw new Fail("001013", "negative balance");
        }
    }

    /** Whether the bike is in service and neither ridden nor reserved by someone other than u (may be null). */
    boolean free(Bike b, User u) {
        int me = u == null ? -1 : u.userId;
        boolean busy = b.maintainStatus == 6 || b.maintainStatus == 8;
        for (Trip t : trips.values()) {
            busy |= t.devId == b.devId && t.userId != me && (t.status == TRIP_OPENING || t.status == TRIP_RIDING);
        }
        for (Reservation r : reservations.values()) {
            busy |= r.active && r.devId == b.devId && r.userId != me;
        }
        return !busy;
    }

    void checkFree(Bike b, User u) {
        if (!free(b, u)) {
            throw new Fail("021013", "bike not available");
        }
    }

    /** The user's unlock attempt on the bike: the same trip while it is open, else a new one. */
    Trip openTrip(User u, Bike b) {
        checkRider(u, true);
        Trip riding = openTripOf(u, TRIP_RIDING);
        if (riding != null && riding.devId != b.devId) {
            throw new Fail("021001", "another trip is running");
        }
        if (riding != null) {
            return riding;
        }
        Trip t = openTripOf(u, TRIP_OPENING);
        if (t != null && t.devId == b.devId) {
            return t;
        }
        if (t != null) {
            cancel(t);
        }
        checkFree(b, u);
        Reservation r = reservationOf(u);
        if (r != null) {
            r.active = false;
        }
        t = new Trip();
        t.transId = nextId++;
        t.userId = u.userId;
        t.devId = b.devId;
        t.created = System.currentTimeMillis();
        trips.put(t.transId, t);
        return t;
    }

    /** Drops an unlock attempt that never opened the lock, with its GSM command if still on its way. */
    void cancel(Trip t) {
        Bike b = bikes.get(t.devId);
        t.status = TRIP_CANCELLED;
        if (b.cmdOpen != null && b.cmdTrip == t.transId) {
            b.cmdOpen = null;
        }
    }

    /** Sends a GSM command to the lock; the lock carries it out GSM_DELAY_MS later (see sweep). */
    void gsmCommand(Bike b, Trip t, boolean open) {
        b.cmdOpen = open;
        b.cmdAt = System.currentTimeMillis() + GSM_DELAY_MS;
        b.cmdTrip = t.transId;
    }

    void startRiding(Trip t, long time, double lat, double lng) {
        Bike b = bikes.get(t.devId);
        t.status = TRIP_RIDING;
        t.start = time;
        t.unlockResult = RESULT_SUCCESS;
        b.closed = false;
        t.points.add(new double[]{Double.isNaN(lat) ? b.gpsLat : lat, Double.isNaN(lng) ? b.gpsLng : lng, time});
    }

    /** The lock reports closed: its riding trip ends. */
    void lockClosed(Bike b, long time) {
        b.closed = true;
        for (Trip t : trips.values()) {
            if (t.devId == b.devId && t.status == TRIP_RIDING) {
                t.lockResult = RESULT_SUCCESS;
                endTrip(t, time);
            }
        }
    }

    /** Ends a riding trip: stats, charge, bill, message; the bike stays where the trip ended. */
    void endTrip(Trip t, long time) {
        if (t.status != TRIP_RIDING) {
            return;
        }
        t.status = TRIP_ENDED;
        t.end = time;
        t.cost = tariff(seconds(t));
        User u = users.get(t.userId);
        Bike b = bikes.get(t.devId);
        u.balance = round2(u.balance - t.cost);
        bill(u, "骑行消费", -t.cost);
        message(u, "行程结束", "本次骑行 " + seconds(t) / 60 + " 分钟，费用 " + String.format("%.2f", t.cost) + " 元。", null);
        double[] last = t.points.get(t.points.size() - 1);
        b.gpsLat = last[0];
        b.gpsLng = last[1];
    }

    void addPoint(Trip t, double lat, double lng, long time) {
        Bike b = bikes.get(t.devId);
        t.points.add(new double[]{lat, lng, time});
        b.gpsLat = lat;
        b.gpsLng = lng;
    }

    long seconds(Trip t) {
        if (t.status == TRIP_OPENING || t.status == TRIP_CANCELLED) {
            return 0;
        }
        return ((t.status == TRIP_ENDED ? t.end : System.currentTimeMillis()) - t.start) / 1000;
    }

    double meters(Trip t) {
        double m = 0;
        for (int i = 1; i < t.points.size(); i++) {
            m += distance(t.points.get(i - 1)[0], t.points.get(i - 1)[1], t.points.get(i)[0], t.points.get(i)[1]);
        }
        return Math.round(m);
    }

    /** The tariff: billingRule (yuan) per started hour, at least one hour once riding. */
    double tariff(long seconds) {
        return round2(Double.parseDouble(data.sysVars.get("billingRule")) * Math.max(1, (seconds + 3599) / 3600));
    }

    double cost(Trip t) {
        return t.status == TRIP_ENDED ? t.cost : t.status == TRIP_RIDING ? tariff(seconds(t)) : 0;
    }

    /** The secret for a V1 BLE lock command: HMAC-SHA256 over "keySource:index:transId:seconds", first 16 bytes: 32 hex digits. */
    String secret(Bike b, String keySource, int index, int transId, long curTime) {
        try {
            byte[] key = b.awKey != null ? b.awKey.getBytes(StandardCharsets.UTF_8) : unhex(b.encryptKey);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] d = mac.doFinal((keySource + ":" + index + ":" + transId + ":" + curTime / 1000).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                s.append(String.format("%02X", d[i]));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double y = Math.sin(Math.toRadians(lng2 - lng1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
