/*
 * Stand-in for the app's backend (AppServer): the MelraVexApiService endpoints that the app calls,
 * each answered from Model's state. Routes are the paths after /AppServer/app/ without ".do"; "*" is
 * one URL-encoded path value. JSON names follow the app's beans (com.melravex.nazhe.entity).
 */
package com.melravex.stubs.server;

import com.melravex.stubs.server.Model.Bike;
import com.melravex.stubs.server.Model.Fail;
import com.melravex.stubs.server.Model.Reservation;
import com.melravex.stubs.server.Model.Trip;
import com.melravex.stubs.server.Model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melravex.stubs.server.Model.*;

final class Api {
    interface Handler {
        Object handle(Req r);
    }

    /** One request: host (for the URLs handed out), session, flat JSON body or uploaded files, path values. */
    static final class Req {
        final String host, sessionId;
        final Map<String, String> body = new HashMap<>();
        final List<Object[]> files = new ArrayList<>();
        final List<String> args = new ArrayList<>();
        User user;
        String newSession;

        Req(String host, String sessionId) {
            this.host = host;
            this.sessionId = sessionId;
        }

        String base() {
            return "http://" + host + "/";
        }

        String opt(String key) {
            String v = body.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        String s(String key) {
            String v = opt(key);
            if (v == null) {
                throw bad(key);
            }
            return v;
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                throw bad(key);
            }
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                throw bad(key);
            }
        }

        String arg(int n) {
            return args.get(n);
        }

        int argInt(int n) {
            try {
                return Integer.parseInt(args.get(n));
            } catch (NumberFormatException e) {
                throw bad("path value " + args.get(n));
            }
        }
    }

    static Fail bad(String what) {
        return new Fail("000002", "missing or bad " + what);
    }

    private final BackendServer server;
    private final Model m;
    private final List<Object[]> routes = new ArrayList<>();

    Api(BackendServer server) {
        this.server = server;
        this.m = server.model;
        account();
        money();
        bikes();
        trips();
        factory();
        system();
    }

    private void on(String pattern, boolean needsUser, Handler h) {
        routes.add(new Object[]{pattern.split("/", -1), needsUser, h});
    }

    Object call(String[] path, Req r) {
        for (Object[] route : routes) {
            String[] p = (String[]) route[0];
            boolean match = p.length == path.length;
            for (int i = 0; match && i < p.length; i++) {
                match = p[i].equals("*") || p[i].equals(path[i]);
            }
            if (!match) {
                continue;
            }
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) {
                    r.args.add(path[i]);
                }
            }
            synchronized (m) {
                m.sweep();
                r.user = m.sessionUser(r.sessionId);
                if ((Boolean) route[1] && r.user == null) {
                    throw new Fail("000001", "no valid session");
                }
                return ((Handler) route[2]).handle(r);
            }
        }
        throw new Fail("404", "no such endpoint");
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("user/queryCryptKey", false, r -> m.hex(16));
        on("system/sms/send", false, r -> {
            String phone = r.s("telephone"), type = r.s("type");
            if (!phone.matches("\\d{5,15}")) {
                throw bad("telephone");
            }
            long now = System.currentTimeMillis();
            Model.Sms s = m.sms.get(phone);
            if (s != null && !s.used && s.type.equals(type) && now - s.sentAt < SMS_RESEND_S * 1000) {
                return SMS_RESEND_S - (now - s.sentAt) / 1000;
            }
            s = new Model.Sms();
            s.code = String.format("%06d", m.random.nextInt(1000000));
            s.type = type;
            s.sentAt = now;
            m.sms.put(phone, s);
            return SMS_RESEND_S;
        });
        on("user/firstLogin", false, r -> {
            String phone = r.s("telephone");
            m.useSmsCode(phone, "1", r.s("code"));
            User u = m.userByPhone(phone);
            u = u != null ? u : m.createUser(phone);
            u.token = m.hex(16);
            return login(u, r);
        });
        on("user/tokenLogin", false, r -> {
            User u = m.userByToken(r.opt("token"));
            if (u == null) {
                throw new Fail("001002", "unknown token");
            }
            return login(u, r);
        });
        on("user/logout", false, r -> {
            m.sessions.remove(r.sessionId);
            return null;
        });
        on("user/updateToken", true, r -> {
            r.user.pushToken = r.opt("token");
            r.user.cityCode = r.opt("cityCode");
            return null;
        });
        on("user/updatePushKey/*", true, r -> {
            r.user.pushKey = r.arg(0);
            return null;
        });
        on("user/verifyIdCard", true, r -> {
            User u = r.user;
            String name = r.s("realName"), id = r.s("idCard").toUpperCase();
            if (!idCardValid(id)) {
                throw new Fail("001004", "invalid ID card number");
            }
            for (User other : m.users.values()) {
                if (other != u && id.equals(other.idCard)) {
                    throw new Fail("001005", "ID card used by another account");
                }
            }
            u.realName = name;
            u.idCard = id;
            u.idCardStatus = ID_PASS;
            u.gears = r.opt("gears") != null ? r.i("gears") : u.gears;
            if (u.cashStatus == CASH_NEVER && Double.parseDouble(m.data.sysVars.get("cashValue")) <= 0) {
                u.cashStatus = CASH_NO_DEPOSIT_REQUIRED;
            }
            return u.idCardStatus;
        });
        on("user/verifyAccountIfExist/*/*", true, r -> {
            checkPhoneChange(r.user, r.arg(0), r.arg(1));
            return null;
        });
        on("user/updateTelephone", true, r -> {
            String newTele = r.s("newTele");
            checkPhoneChange(r.user, r.s("oldTele"), newTele);
            m.useSmsCode(newTele, "2", r.s("code"));
            r.user.telephone = newTele;
            return null;
        });
        on("user/updateNickName/*", true, r -> {
            if (r.arg(0).trim().isEmpty()) {
                throw bad("nickName");
            }
            r.user.nickName = r.arg(0).trim();
            return null;
        });
        on("user/updateHeight/*/*", true, r -> {
            r.user.height = r.arg(0);
            r.user.gears = r.argInt(1);
            return null;
        });
        on("user/updateHeadPhoto/*", true, r -> {
            String name = r.arg(0).substring(r.arg(0).lastIndexOf('/') + 1);
            if (!m.files.containsKey(name)) {
                throw bad("headPhoto");
            }
            r.user.headPhoto = name;
            return photo(r.user, r);
        });
        on("user/queryInfo", true, r -> obj("headPhoto", photo(r.user, r), "nickName", r.user.nickName,
                "telephone", r.user.telephone, "idCardStatus", r.user.idCardStatus, "height", r.user.height));
        on("user/queryGearsList", false, r -> m.data.gears);
        on("user/queryUsrMsg/*/*", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Model.Msg msg : page(r.user.messages, r)) {
                list.add(obj("msgTitle", msg.title, "msgCtime", date(msg.time), "msgContent", msg.content,
                        "msgUrl", msg.path == null ? null : r.base() + msg.path));
            }
            return list;
        });
        on("user/queryUsualAdd", true, r -> r.user.addresses);
        on("user/usualAdd/create", true, r -> {
            r.user.addresses.add(obj("address", r.s("address"), "addDesc", r.opt("addDesc"), "lng", r.d("lng"), "lat", r.d("lat")));
            return null;
        });
        on("user/queryRideData", true, r -> {
            double meters = 0;
            for (Trip t : m.trips.values()) {
                meters += t.userId == r.user.userId && t.status == TRIP_ENDED ? m.meters(t) : 0;
            }
            return obj("headPhoto", photo(r.user, r), "nickName", r.user.nickName, "totalMile", meters,
                    "totalCarbon", round2(meters / 1000 * 0.12), "totalCalorie", round2(meters * 0.03));
        });
    }

    private Map<String, Object> login(User u, Req r) {
        r.newSession = m.newSession(u);
        u.device = new HashMap<>(r.body);
        u.device.remove("code");
        Map<String, Object> bean = obj("userId", u.userId, "headPhoto", photo(u, r), "token", u.token,
                "nickName", u.nickName, "telephone", u.telephone, "idCardStatus", u.idCardStatus,
                "cashStatus", u.cashStatus, "gears", u.gears, "userType", u.userType, "adminType", u.adminType);
        Trip t = m.openTripOf(u, TRIP_RIDING);
        if (t != null) {
            bean.put("transInfo", transInfo(t));
        }
        Reservation res = m.reservationOf(u);
        if (res != null) {
            bean.put("reserveInfo", obj("reserveId", res.reserveId, "devCarNo", m.bikes.get(res.devId).devCarNo,
                    "address", res.address, "lat", res.lat, "lng", res.lng, "restTime", res.expiresAt - System.currentTimeMillis()));
        }
        return bean;
    }

    private void checkPhoneChange(User u, String oldTele, String newTele) {
        if (!u.telephone.equals(oldTele)) {
            throw new Fail("001006", "old telephone is not the account's");
        }
        if (!newTele.matches("\\d{5,15}") || m.userByPhone(newTele) != null) {
            throw new Fail("001003", "new telephone already used or invalid");
        }
    }

    /** An 18-character resident ID number with its ISO 7064 MOD 11-2 check character. */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private String photo(User u, Req r) {
        return u.headPhoto == null ? null : r.base() + "v1/tfs/" + u.headPhoto;
    }

    // ---------------------------------------------------------------- money

    private void money() {
        on("user/queryBalance", true, r -> obj("balance", r.user.balance, "cashValue", r.user.deposit, "cashStatus", r.user.cashStatus));
        on("user/checkIfCanRent", true, r -> {
            m.checkRider(r.user, false);
            return r.user.balance;
        });
        on("wx/pay/*/*", true, r -> order(r, "wx"));
        on("alipay/pay/*/*", true, r -> order(r, "alipay"));
        on("user/refundCash", true, r -> {
            User u = r.user;
            if (u.cashStatus != CASH_PASS) {
                throw new Fail("001011", "no deposit to refund");
            }
            if (u.balance < 0) {
                throw new Fail("001012", "negative balance: pay it first");
            }
            if (System.currentTimeMillis() - u.depositTime > 365L * 24 * 3600 * 1000) {
                throw new Fail("001010", "deposit older than a year: refund through customer service");
            }
            if (m.openTripOf(u, TRIP_RIDING) != null) {
                throw new Fail("021001", "a trip is running");
            }
            double amount = u.deposit;
            u.cashStatus = CASH_NEVER;
            u.deposit = 0;
            m.bill(u, "押金退还", -amount);
            m.message(u, "押金退还", "押金 " + String.format("%.2f", amount) + " 元已退还。", null);
            return amount;
        });
        on("user/queryBillDetail/*/*", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Model.Bill b : page(r.user.bills, r)) {
                list.add(obj("payName", b.payName, "payTime", b.payTime, "amount", b.amount));
            }
            return list;
        });
    }

    /** Creates an unpaid order (type 0 = recharge, 1 = deposit); only the stand-in's confirm pays it. */
    private Object order(Req r, String channel) {
        double amount;
        try {
            amount = Double.parseDouble(r.arg(0));
        } catch (NumberFormatException e) {
            throw bad("amount");
        }
        int type = r.argInt(1);
        User u = r.user;
        if (!(amount > 0) || amount > 10000 || (type != 0 && type != 1)) {
            throw new Fail("001020", "bad payment amount or type");
        }
        if (type == 1) {
            if (u.idCardStatus != ID_PASS) {
                throw new Fail("00100i", "identity not verified");
            }
            if (u.cashStatus == CASH_PASS) {
                throw new Fail("001014", "deposit already paid");
            }
            if (Math.abs(amount - Double.parseDouble(m.data.sysVars.get("cashValue"))) > 0.005) {
                throw new Fail("001020", "deposit amount is not cashValue");
            }
        }
        Model.Order o = new Model.Order();
        o.orderId = "P" + System.currentTimeMillis() + (m.nextId++);
        o.channel = channel;
        o.userId = u.userId;
        o.type = type;
        o.amount = round2(amount);
        m.orders.put(o.orderId, o);
        if (channel.equals("wx")) {
            return obj("out_trade_no", o.orderId, "prepay_id", "wx" + m.hex(12), "nonce_str", m.hex(8),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay");
        }
        return obj("out_trade_no", o.orderId, "key", "out_trade_no=" + o.orderId + "&total_amount="
                + String.format("%.2f", o.amount) + "&subject=" + (type == 1 ? "deposit" : "recharge") + "&nonce=" + m.hex(8));
    }

    // ---------------------------------------------------------------- bikes, reservations

    private void bikes() {
        on("dev/queryDevLocationList", false, r -> {
            final double lat = r.d("gpsLat"), lng = r.d("gpsLng");
            List<Bike> near = new ArrayList<>();
            for (Bike b : m.bikes.values()) {
                if (m.free(b, r.user) && b.devCarNo != null && distance(lat, lng, b.gpsLat, b.gpsLng) <= 3000) {
                    near.add(b);
                }
            }
            near.sort(Comparator.comparingDouble(b -> distance(lat, lng, b.gpsLat, b.gpsLng)));
            List<Object> list = new ArrayList<>();
            for (Bike b : near.subList(0, Math.min(100, near.size()))) {
                list.add(obj("devId", b.devId, "gpsLat", b.gpsLat, "gpsLng", b.gpsLng, "devImei", b.devImei,
                        "devCarNo", b.devCarNo, "devPower", b.devPower));
            }
            return list;
        });
        on("dev/queryDeviceBlueId/*", true, r -> {
            Bike b = m.bike(r.arg(0));
            return obj("blueId", b.blueId, "devId", b.devId, "devMac", b.devMac, "devPassword", b.devPassword,
                    "encryptKey", b.encryptKey, "devCarNo", b.devCarNo, "devVersion", b.devVersion);
        });
        on("dev/getDevCarNo/*", true, r -> m.bike(r.arg(0)).devCarNo);
        on("dev/devReserve", true, r -> {
            User u = r.user;
            m.checkRider(u, true);
            Bike b = m.bike(r.s("reserveDevId"));
            if (m.openTripOf(u, TRIP_RIDING) != null) {
                throw new Fail("021001", "a trip is running");
            }
            if (m.reservationOf(u) != null) {
                throw new Fail("021003", "a reservation is active");
            }
            m.checkFree(b, u);
            Reservation res = new Reservation();
            res.reserveId = m.nextId++;
            res.userId = u.userId;
            res.devId = b.devId;
            res.address = r.opt("reserveAddress");
            res.lat = r.opt("reserveLat") != null ? r.d("reserveLat") : b.gpsLat;
            res.lng = r.opt("reserveLng") != null ? r.d("reserveLng") : b.gpsLng;
            res.expiresAt = System.currentTimeMillis() + Long.parseLong(m.data.sysVars.get("reserveExpireTime"));
            m.reservations.put(res.reserveId, res);
            return res.reserveId;
        });
        on("dev/cancelReserve/*", true, r -> {
            Reservation res = m.reservations.get(r.argInt(0));
            if (res == null || !res.active || res.userId != r.user.userId) {
                throw new Fail("021003", "no such active reservation");
            }
            res.active = false;
            return null;
        });
    }

    // ---------------------------------------------------------------- trips, locks

    private void trips() {
        on("user/queryCurTransId", true, r -> {
            Trip t = m.openTripOf(r.user, TRIP_RIDING);
            return t == null ? null : transInfo(t);
        });
        // V1 unlock: opens (or repeats) the attempt; an online lock gets the GSM unlock command at once
        on("dev/updateUnLockStatus/*/*", true, r -> {
            Bike b = m.bike(r.arg(0));
            r.argInt(1);
            Trip t = m.openTrip(r.user, b);
            if (b.online && t.status == TRIP_OPENING && !t.gsmUnlockSent) {
                m.gsmCommand(b, t, true);
                t.gsmUnlockSent = true;
            }
            return obj("transId", t.transId, "devId", b.devId, "transStatus", t.status == TRIP_RIDING ? 1 : 0,
                    "isOnline", b.online ? 1 : 0);
        });
        on("system/queryEncryptKey", true, r -> {
            Bike b = m.bike(r.s("blueId"));
            Trip t = null;
            if (r.opt("transId") != null) {
                t = m.tripOf(r.user, r.i("transId"));
                if (t.status == TRIP_ENDED) {
                    throw new Fail("000009", "already locked");
                }
            } else {
                Trip riding = m.openTripOf(r.user, TRIP_RIDING), opening = m.openTripOf(r.user, TRIP_OPENING);
                t = riding != null && riding.devId == b.devId ? riding : opening != null && opening.devId == b.devId ? opening : null;
            }
            int transId = t == null ? 0 : t.transId, index = ++b.keyIndex;
            long now = System.currentTimeMillis();
            String keySource = r.opt("keySource") == null ? "" : r.opt("keySource");
            return obj("index", index, "transId", transId, "curTime", now, "flag", t != null && t.gsmUnlockSent ? 1 : 0,
                    "secret", m.secret(b, keySource, index, transId, now));
        });
        on("dev/queryTransLockStatus/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            return t.status == TRIP_RIDING ? 1 : t.status == TRIP_ENDED ? 2 : 0;
        });
        on("dev/queryTransLockStatus/*/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            return obj("devTransResult", r.argInt(1) == TRANS_LOCK ? t.lockResult : t.unlockResult,
                    "devVersion", m.bikes.get(t.devId).devVersion);
        });
        // the app's BLE result: transType 1 unlocked, 2 locked; an errorCode only records the failure
        on("dev/updateDevTransInfo", true, r -> {
            Trip t = m.tripOf(r.user, r.i("transId"));
            String type = r.s("transType");
            if (r.opt("errorCode") != null) {
                t.bleError = r.i("errorCode");
            } else if ("1".equals(type) && t.status == TRIP_OPENING) {
                m.startRiding(t, System.currentTimeMillis(), num(r, "transLat"), num(r, "transLng"));
            } else if ("2".equals(type) && t.status == TRIP_RIDING) {
                locked(r, t, num(r, "transLat"), num(r, "transLng"));
            }
            return null;
        });
        // V1 GSM lock: result 1 = command sent to the lock (or the trip is already over)
        on("dev/updateLockStatus/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            Bike b = m.bikes.get(t.devId);
            if (t.status == TRIP_OPENING) {
                m.cancel(t);
            } else if (t.status == TRIP_RIDING) {
                if (!b.online) {
                    throw new Fail("020003", "lock offline");
                }
                if (b.cmdOpen == null) {
                    t.lockResult = RESULT_PENDING;
                    m.gsmCommand(b, t, false);
                }
            }
            return 1;
        });
        on("dev/syncMtDevStatus", true, r -> {
            Bike b = m.bike(r.s("devMac"));
            if ("2".equals(r.s("devLockStatus"))) {
                m.lockClosed(b, System.currentTimeMillis());
            } else {
                b.closed = false;
            }
            return null;
        });
        on("dev/queryMtDevUnLockInfo/*", true, r -> {
            Bike b = m.bike(r.arg(0));
            Trip t = m.openTrip(r.user, b);
            return obj("transId", t.transId, "devId", b.devId, "isOnline", b.online ? 1 : 0,
                    "transStatus", t.status == TRIP_RIDING ? 1 : 0, "devMac", b.devMac, "devPassword", b.devPassword,
                    "encryptKey", b.encryptKey);
        });
        on("dev/updateMtUnLockStauts", true, r -> {
            Trip t = m.tripOf(r.user, r.i("transId"));
            if (t.status == TRIP_OPENING) {
                m.startRiding(t, System.currentTimeMillis(), num(r, "transLat"), num(r, "transLng"));
            }
            return null;
        });
        on("dev/updateMtLockUpStatus/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            if (t.status == TRIP_RIDING) {
                locked(r, t, Double.NaN, Double.NaN);
            } else if (t.status == TRIP_OPENING) {
                m.cancel(t);
            }
            return null;
        });
        on("dev/createGps", true, r -> {
            Trip t = m.tripOf(r.user, r.i("transId"));
            if (t.status == TRIP_RIDING) {
                m.addPoint(t, r.d("gpsLat"), r.d("gpsLng"), System.currentTimeMillis());
            }
            return null;
        });
        on("dev/queryTransStat/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            Bike b = m.bikes.get(t.devId);
            double meters = m.meters(t), cost = m.cost(t);
            return obj("devPower", b.devPower, "transTime", m.seconds(t), "transMile", meters, "transCost", cost,
                    "actTransCost", cost, "transCalorie", round2(meters * 0.03), "transCarNo", b.devCarNo, "transStatus", t.status);
        });
        on("dev/queryTransGpsList/*", true, r -> {
            Trip t = m.tripOf(r.user, r.argInt(0));
            List<Object> list = new ArrayList<>();
            double[] prev = null;
            for (double[] p : t.points) {
                double speed = prev == null || p[2] <= prev[2] ? 0 : distance(prev[0], prev[1], p[0], p[1]) * 1000 / (p[2] - prev[2]);
                list.add(obj("gpsLat", p[0], "gpsLng", p[1], "gpsSpeed", round2(speed),
                        "gpsDirect", prev == null ? 0 : round2(bearing(prev[0], prev[1], p[0], p[1]))));
                prev = p;
            }
            return list;
        });
        on("dev/queryUsrTransList/*/*", true, r -> {
            List<Trip> ended = new ArrayList<>();
            for (Trip t : m.trips.values()) {
                if (t.userId == r.user.userId && t.status == TRIP_ENDED) {
                    ended.add(t);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Trip t : page(ended, r)) {
                list.add(obj("transId", t.transId, "transStartDate", date(t.start), "transEndDate", date(t.end)));
            }
            return list;
        });
        // "cannot lock": the fault is recorded and the trip ends where it is
        on("dev/reportTransFault", true, r -> {
            Trip t = m.tripOf(r.user, r.i("transId"));
            t.fault = r.s("faultType") + ";" + (r.opt("faultDesc") == null ? "" : r.opt("faultDesc"));
            report(r, "transFault");
            if (t.status == TRIP_RIDING) {
                m.endTrip(t, System.currentTimeMillis());
            } else if (t.status == TRIP_OPENING) {
                m.cancel(t);
            }
            return null;
        });
        on("user/report/create", true, r -> {
            r.s("reportType");
            if (r.opt("reportPics") != null) {
                for (String name : r.opt("reportPics").split(";")) {
                    if (!name.isEmpty() && !m.files.containsKey(name)) {
                        throw bad("reportPics " + name);
                    }
                }
            }
            return report(r, "report");
        });
    }

    private static double num(Req r, String key) {
        return r.opt(key) == null ? Double.NaN : r.d(key);
    }

    /** The lock reported closed through the app: the trip ends at the given point (if any). */
    private void locked(Req r, Trip t, double lat, double lng) {
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            m.addPoint(t, lat, lng, System.currentTimeMillis());
        }
        m.lockClosed(m.bikes.get(t.devId), System.currentTimeMillis());
    }

    private int report(Req r, String kind) {
        Map<String, String> rep = new LinkedHashMap<>(r.body);
        rep.put("kind", kind);
        rep.put("userId", String.valueOf(r.user.userId));
        rep.put("time", date(System.currentTimeMillis()));
        m.reports.add(rep);
        return m.reports.size();
    }

    private Map<String, Object> transInfo(Trip t) {
        Bike b = m.bikes.get(t.devId);
        return obj("transId", t.transId, "blueId", b.blueId, "deviceVersion", b.devVersion, "deviceId", b.devId,
                "deviceMac", b.devMac, "encryptKey", b.encryptKey);
    }

    // ---------------------------------------------------------------- factory and maintenance

    private void factory() {
        on("dev/deviceBindByMac", true, r -> bind(r, true));
        on("dev/deviceBindByDevImei", true, r -> bind(r, false));
        on("AppAdmin/aw/device/create", true, r -> {
            checkFactory(r.user);
            Bike b = find(r.s("blueId"), "blueId");
            b = b != null ? b : newBike(1);
            b.blueId = r.s("blueId");
            b.awKey = r.s("encryptKey");
            b.devMac = r.opt("mac") != null ? mac(r.s("mac")) : b.devMac;
            return b.devId;
        });
        on("dev/queryNearReportGps/*", true, r -> {
            checkFactory(r.user);
            Bike b = m.bike(mac(r.arg(0)));
            if (b.lastReport == 0) {
                throw new Fail("020005", "the lock has not reported GPS");
            }
            return obj("gpsTime", date(b.lastReport));
        });
        on("dev/updateDeviceMaintain", true, r -> {
            int status = r.i("maintainStatus"), admin = r.user.adminType;
            boolean allowed = admin == 1 && status >= 6 && status <= 8
                    || (admin == 5 || admin == 7) && (status == 6 || status == 8) || admin == 6 && status == 7;
            if (!allowed) {
                throw new Fail("002001", "not allowed for this admin type");
            }
            Bike b = m.bike(r.s("devCarNo"));
            b.maintainStatus = status == 7 ? 0 : status;
            for (Reservation res : m.reservations.values()) {
                res.active &= res.devId != b.devId || status == 7;
            }
            return null;
        });
    }

    /** Binds a lock (by MAC for V2, by IMEI for V1) to a car number; devBindType "1" forces a rebind. */
    private Object bind(Req r, boolean byMac) {
        checkFactory(r.user);
        String id = byMac ? mac(r.s("devMac")) : r.s("devImei"), carNo = r.s("devCarNo");
        Bike lock = find(id, byMac ? "devMac" : "devImei"), bike = find(carNo, "devCarNo");
        if (lock == null || lock != bike) {
            boolean taken = lock != null && lock.devCarNo != null
                    || bike != null && (byMac ? bike.devMac : bike.devImei) != null;
            if (taken && !"1".equals(r.opt("devBindType"))) {
                throw new Fail("020004", "lock or bike already bound");
            }
            if (lock != null && bike != null) {
                if (byMac) {
                    lock.devMac = null;
                } else {
                    lock.devImei = null;
                }
            }
            bike = bike != null ? bike : lock != null ? lock : newBike(byMac ? 2 : 1);
            bike.devCarNo = carNo;
            if (byMac) {
                bike.devMac = id;
                bike.blueId = bike.blueId != null ? bike.blueId : id;
            } else {
                bike.devImei = id;
            }
        }
        bike.encryptKey = r.opt("devEncryptKey") != null ? r.s("devEncryptKey") : bike.encryptKey;
        bike.devPassword = r.opt("devPassword") != null ? r.s("devPassword") : bike.devPassword;
        return bike.devId;
    }

    private Bike find(String value, String field) {
        for (Bike b : m.bikes.values()) {
            String v = field.equals("devMac") ? b.devMac : field.equals("devImei") ? b.devImei
                    : field.equals("blueId") ? b.blueId : b.devCarNo;
            if (value.equalsIgnoreCase(v)) {
                return b;
            }
        }
        return null;
    }

    private Bike newBike(int version) {
        Bike b = new Bike();
        b.devId = m.nextId++;
        b.devVersion = version;
        b.devPower = 100;
        m.bikes.put(b.devId, b);
        return b;
    }

    private static String mac(String raw) {
        String mac = raw.replace(":", "").toUpperCase();
        if (!mac.matches("[0-9A-F]{12}")) {
            throw bad("MAC " + raw);
        }
        return mac;
    }

    private static void checkFactory(User u) {
        if (u.userType == 0) {
            throw new Fail("002001", "factory accounts only");
        }
    }

    // ---------------------------------------------------------------- system

    private void system() {
        on("system/querySysVar", false, r -> {
            Map<String, Object> vars = new LinkedHashMap<>(m.data.sysVars);
            vars.put("serverIp", r.host.replaceAll(":\\d+$", ""));
            return vars;
        });
        on("system/queryQAList", false, r -> m.data.questions);
        on("activity/queryActivity", false, r -> obj("activityAddress", r.base() + "activity/promo.html"));
        on("system/findLatestVersion/*", false, r -> {
            Model.Version v = m.data.latestVersion;
            if (compareVersions(v.versionName, r.arg(0)) <= 0) {
                return null;
            }
            return obj("isForceUpgrade", v.isForceUpgrade, "isEnd", v.isEnd, "forceUpgradeTime", v.forceUpgradeTime,
                    "description", v.description, "versionName", v.versionName,
                    "uploadUrl", r.base() + "download/" + server.apkName(), "versionSize", server.apk.length);
        });
        on("system/insertAppAction", false, r -> {
            Map<String, String> action = new LinkedHashMap<>(r.body);
            action.put("time", date(System.currentTimeMillis()));
            m.appActions.add(action);
            return null;
        });
        // stores each uploaded file under a new name; the names come back in order (shown from /v1/tfs/<name>)
        on("file/multipleUpload", false, r -> {
            if (r.files.isEmpty()) {
                throw bad("files");
            }
            List<String> names = new ArrayList<>();
            for (Object[] f : r.files) {
                String original = ((String) f[0]).toLowerCase();
                String ext = original.matches(".*\\.[a-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : "";
                Model.StoredFile file = new Model.StoredFile();
                file.contentType = (String) f[1];
                file.data = (byte[]) f[2];
                String name = m.hex(8) + ext;
                m.files.put(name, file);
                names.add(name);
            }
            return names;
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0, q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---------------------------------------------------------------- helpers

    /** Page pageIndex (from 0) of size pageSize, newest first, from path values 0 and 1. */
    private static <T> List<T> page(List<T> oldestFirst, Req r) {
        List<T> newest = new ArrayList<>(oldestFirst);
        Collections.reverse(newest);
        int size = Math.max(0, r.argInt(1)), from = Math.min(newest.size(), Math.max(0, r.argInt(0)) * size);
        return newest.subList(from, Math.min(newest.size(), from + size));
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                map.put((String) kv[i], kv[i + 1]);
            }
        }
        return map;
    }
}
