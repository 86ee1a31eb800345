package com.melravex.nazhe.ride;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.BikePositionBean;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.start.Phone;
import com.melravex.stubs.server.BackendServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone for the map jobs: a fresh app process that has shown its guide, a GPS fix where the
 * rider stands, and a rider who signed up as U1-U3 do (SMS login, real-name check, deposit).
 */
final class Rider {
    static final String PHONE = "13800000000";
    /** Where the rider stands: among the stand-in's bikes (10000001 is 45 m away, in BLE range). */
    static final double LAT = 22.5715, LNG = 113.9108;
    /** Where the stand-in's v1 bike 10000003 stands: its lock has no GSM link (offline), only BLE. */
    static final double OFFLINE_LAT = 22.5698, OFFLINE_LNG = 113.9089;
    /** Where the stand-in's v2 bike 10000004 stands. */
    static final double V2_LAT = 22.5745, V2_LNG = 113.9132;

    private Rider() {
    }

    /** The rider at (LAT, LNG) starts the app: see start(lat, lng). */
    static Phone start() throws IOException {
        return start(LAT, LNG);
    }

    /**
     * The app is started from the launcher as a new process by a rider at (lat, lng); the map is in front, the
     * update offer declined. Closing the phone ends the process too, so later tests start without this one's app state.
     */
    static Phone start(double lat, double lng) throws IOException {
        Phone.newProcess();
        LoginCacheStore.getInstance(RuntimeEnvironment.getApplication()).setGuideShown();
        Phone phone = new Phone() {
            @Override
            public void close() {
                super.close();
                Phone.newProcess();
            }
        };
        phone.launch();
        phone.waitMillis(2000);
        phone.gps(lat, lng, 0);
        phone.tap("dialogLeftBtn");
        return phone;
    }

    /** Signs up from the map's account button: SMS login, real-name check and an Alipay deposit. */
    static void signUp(Phone phone) {
        phone.tap("centerImage");
        phone.type("sms_phone_input", PHONE);
        phone.tap("getCodeButton");
        String code = phone.smsCode(PHONE);
        for (int i = 0; i < 50 && phone.texts().contains("Loading…"); i++) {
            phone.waitMillis(100); // the app has the answer too
        }
        phone.type("sms_code_input", code);
        phone.tap("btnNext");
        waitFor(phone, "Real-name verification", 5000);
        phone.type("verify_phone_input", "张三");
        phone.type("verify_code_input", "11010519491231002X");
        phone.tap("gearText");
        phone.tap("160-175cm");
        phone.waitMillis(300);
        phone.tap("btnNext");
        waitFor(phone, "Pay deposit", 5000);
        phone.tap("tv_alipay_chosen");
        PayTask.setResultStatus("9000");
        phone.tap("btnNext");
        waitFor(phone, "Payment succeeded", 5000);
        if (!BackendServer.confirmPayment(BackendServer.lastOrderId(PHONE))) {
            throw new AssertionError("no deposit order to pay");
        }
    }

    /** Taps the map's scan button and holds the bike's QR code (its link ends in the number and 2 check characters) up to the camera. */
    static void scan(Phone phone, String bikeNo) {
        phone.tap("startButton");
        phone.waitMillis(500);
        phone.scan("http://qr.nazhe.example/bike?no=" + bikeNo + "00");
        phone.waitMillis(200);
    }

    /** Taps the map's scan button, then "enter the number", and types the bike's number with the keyboard's Done. */
    static void type(Phone phone, String bikeNo) {
        phone.tap("startButton");
        phone.waitMillis(500);
        phone.tap("leftBtn");
        phone.type("editText", bikeNo);
        phone.enter();
    }

    /** Scans the v1 bike's code and waits until its ride has started (over BLE if its lock is in range, else by GSM). */
    static void unlock(Phone phone, String bikeNo) {
        scan(phone, bikeNo);
        waitFor(phone, "Unlocked", 15000);
        phone.waitMillis(1500);
    }

    /** Slides the map's slide-to-lock thumb from its left end to the right end, as a finger would. */
    static void slideToLock(Phone phone) {
        phone.slide("slideToUnlockView");
        phone.waitMillis(100);
    }

    /** Lets time pass until the screen shows the text, at most maxMillis. */
    static void waitFor(Phone phone, String text, long maxMillis) {
        for (long waited = 0; !phone.texts().contains(text); waited += 200) {
            if (waited > maxMillis) throw new AssertionError("no \"" + text + "\" in " + phone.texts());
            phone.waitMillis(200);
        }
    }

    /** Lets time pass until the server has the bike's lock open (the app's unlock upload has arrived), at most 5 s. */
    static void waitForOpenLock(Phone phone, String bikeNo) {
        for (int waited = 0; (Boolean) BackendServer.lock(bikeNo, Collections.emptyMap()).get("closed"); waited += 100) {
            if (waited > 5000) throw new AssertionError("the lock of " + bikeNo + " is still closed");
            phone.waitMillis(100);
        }
    }

    /** The app is closed, Android ends its process, and the rider starts it again from the launcher. */
    static void restart(Phone phone) throws Exception {
        for (Activity activity; (activity = phone.foreground()) != null; phone.waitMillis(0)) {
            activity.finish();
        }
        CustomApplication.getInstance().setLoginResponse(null);
        Phone.newProcess();
        phone.launch();
    }

    /** The stand-in's answer to anyone asking for the free bikes around the rider (a booked bike is not free). */
    static String freeBikesForOthers() throws IOException {
        URL url = new URL(System.getProperty(Phone.BASE_URL) + "AppServer/app/dev/queryDevLocationList.do");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"gpsLat\":\"" + LAT + "\",\"gpsLng\":\"" + LNG + "\"}").getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static AMap map(Activity activity) {
        return ((BikeMapActivity) activity).binding.mapView.getMap();
    }

    /** The bike numbers the map shows as markers. */
    static List<String> bikesShown(Activity activity) {
        List<String> bikes = new ArrayList<>();
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            if (marker.getObject() instanceof BikePositionBean) {
                bikes.add(((BikePositionBean) marker.getObject()).getDevCarNo());
            }
        }
        return bikes;
    }

    /** The rider's finger on the bike's marker. */
    static void tapBike(Activity activity, String bikeNo) {
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            if (marker.getObject() instanceof BikePositionBean
                    && bikeNo.equals(((BikePositionBean) marker.getObject()).getDevCarNo())) {
                map(activity).tapMarker(marker);
                return;
            }
        }
        throw new AssertionError("no marker for bike " + bikeNo);
    }
}
