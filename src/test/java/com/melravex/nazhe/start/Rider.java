package com.melravex.nazhe.start;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.stubs.server.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * A rider's second phone: talks to the backend stand-in (at {@value Phone#BASE_URL}) as the same account,
 * to bring the account to where a job starts (verified, deposit paid, a ride open or ended) without
 * going through screens that other jobs test.
 */
public class Rider {
    public final String phone;
    public final int userId;
    private final String session;

    /** Signs the account in by SMS code (creating it), verifies it and pays the deposit. */
    public Rider(String phone, String idCard) throws IOException {
        this.phone = phone;
        post(null, "system/sms/send", "telephone", phone, "type", "1", "zone", "86");
        HttpURLConnection login = open(null, "user/firstLogin", "telephone", phone, "code", BackendServer.smsCode(phone), "zone", "86");
        userId = result(login).getAsJsonObject().get("userId").getAsInt();
        session = login.getHeaderField("SESSION_ID");
        call("user/verifyIdCard", "realName", "Rider", "idCard", idCard, "gears", "1");
        call("alipay/pay/200.00/1.do");
        BackendServer.confirmPayment(BackendServer.lastOrderId(phone));
    }

    /**
     * Opens the app on a phone that has run it before (the first-run guide seen): the launcher routes
     * to the map, where the update offer of the stand-in's newer version is declined; the promotion
     * popup follows (tests close it by its cancel_view).
     */
    public static void openApp(Phone p) {
        LoginCacheStore.getInstance(RuntimeEnvironment.getApplication()).setGuideShown();
        p.launch();
        shows(p, "取消");
        p.tap("取消");
        until(p, () -> p.lines().contains("#cancel_view")); // then the promotion comes up
    }

    /**
     * Signs the phone's user in as a person does from the map: the user centre sends a signed-out user to
     * the SMS login, a fresh code is typed in, and the app goes back to the map.
     */
    public static void signIn(Phone p, String phone) {
        String before = BackendServer.smsCode(phone);
        p.tap("centerImage");
        p.type("sms_phone_input", phone);
        p.tap("getCodeButton");
        until(p, () -> p.texts().stream().anyMatch(t -> t.matches("\\d+s"))); // the countdown: the request is answered
        until(p, () -> !p.smsCode(phone).equals(before)); // the code the app asked for, not the second phone's
        p.type("sms_code_input", p.smsCode(phone));
        p.tap("btnNext");
        until(p, () -> p.foreground() instanceof BikeMapActivity);
    }

    /** Lets time pass until the condition holds, at most 15 s; whether it held. */
    public static boolean until(Phone p, BooleanSupplier condition) {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) p.waitMillis(20);
        return condition.getAsBoolean();
    }

    /** Lets time pass until a text on the screen contains the words, at most 15 s; whether one did. */
    public static boolean shows(Phone p, String words) {
        return until(p, () -> p.texts().stream().anyMatch(t -> t.contains(words)));
    }

    /** Drags the slider (the view with that id) from its start to its end, as a finger does, once it is shown. */
    public static void slide(Phone p, int id) {
        View slider = p.foreground().findViewById(id);
        until(p, slider::isShown);
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, slider.getWidth() - 1}, {MotionEvent.ACTION_UP, slider.getWidth() - 1}};
        for (int[] move : moves) {
            MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), move[0], move[1], y, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
        p.waitMillis(20);
    }

    /** The map of the activity's map view (the AMap stand-in keeps its markers). */
    public static AMap mapOf(Activity activity) {
        List<View> views = new ArrayList<>(Collections.singletonList(activity.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof MapView) return ((MapView) views.get(i)).getMap();
            if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) views.add(((ViewGroup) views.get(i)).getChildAt(c));
            }
        }
        throw new IllegalStateException("no map view on " + activity);
    }

    /** Opens a ride on a v1 bike by the server's GSM unlock and lets time pass till the lock is open; the trip id. */
    public int ride(Phone p, String blueId) throws IOException {
        int transId = call("dev/updateUnLockStatus/" + blueId + "/1").getAsJsonObject().get("transId").getAsInt();
        until(p, () -> {
            try {
                return call("dev/queryTransLockStatus/" + transId).getAsInt() == 1;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return transId;
    }

    /** A GPS point of the running ride, as the app uploads it. */
    public void gps(int transId, double lat, double lng) throws IOException {
        call("dev/createGps", "transId", "" + transId, "gpsLat", "" + lat, "gpsLng", "" + lng);
    }

    /** The stand-in's answer ("result") to an AppServer call of this account: a POST when it has a body. */
    public JsonElement call(String path, String... body) throws IOException {
        return body.length == 0 ? result(open(session, path)) : post(session, path, body);
    }

    private static JsonElement post(String session, String path, String... body) throws IOException {
        return result(open(session, path, body));
    }

    private static HttpURLConnection open(String session, String path, String... body) throws IOException {
        String url = System.getProperty(Phone.BASE_URL) + "AppServer/app/" + (path.endsWith(".do") ? path : path + ".do");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (session != null) c.setRequestProperty("SESSION_ID", session);
        if (body.length > 0) {
            JsonObject json = new JsonObject();
            for (int i = 0; i < body.length; i += 2) json.addProperty(body[i], body[i + 1]);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static JsonElement result(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject envelope = new JsonParser().parse(s.next()).getAsJsonObject();
            if (!envelope.get("success").getAsBoolean()) throw new IOException(c.getURL() + ": " + envelope);
            return envelope.get("result");
        }
    }
}
