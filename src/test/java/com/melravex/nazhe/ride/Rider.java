package com.melravex.nazhe.ride;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.BikePositionBean;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.start.Phone;
import com.melravex.stubs.server.BackendServer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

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
    /** Where the rider stands: among the stand-in's bikes (10000001 is 45 m away). */
    static final double LAT = 22.5715, LNG = 113.9108;

    private Rider() {
    }

    /**
     * The app is started from the launcher as a new process; the map is in front, the update offer declined.
     * Closing the phone ends the process too, so later tests start without this one's app state.
     */
    static Phone start() throws IOException {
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
        gpsFix(LAT, LNG, 0);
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
    static void scan(Phone phone, String bikeNo) throws Exception {
        phone.tap("startButton");
        phone.waitMillis(500);
        CaptureFragment scanner = (CaptureFragment) ((FragmentActivity) phone.foreground()).getSupportFragmentManager()
                .findFragmentById(R.id.scan_frame);
        BitMatrix code = new QRCodeWriter().encode("http://qr.nazhe.example/bike?no=" + bikeNo + "00", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        scanner.decode(picture);
        phone.waitMillis(200);
    }

    /** Scans the v1 bike's code and waits until its ride has started (BLE finds no lock, GSM opens it). */
    static void unlock(Phone phone, String bikeNo) throws Exception {
        scan(phone, bikeNo);
        waitFor(phone, "Unlocked", 15000);
        phone.waitMillis(1500);
    }

    /** Slides the map's slide-to-lock thumb from its left end to the right end, as a finger would. */
    static void slideToLock(Phone phone) {
        View slider = ((BikeMapActivity) phone.foreground()).binding.slideToUnlockView;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(now, now, move[0], move[1] == 0 ? y : slider.getWidth(), y, 0);
            slider.dispatchTouchEvent(event);
            event.recycle();
        }
        phone.waitMillis(100);
    }

    /** Lets time pass until the screen shows the text, at most maxMillis. */
    static void waitFor(Phone phone, String text, long maxMillis) {
        waitFor(phone, text, maxMillis, null);
    }

    /** The same, with a v2 lock in range advertising meanwhile. */
    static void waitFor(Phone phone, String text, long maxMillis, V2Lock lock) {
        for (long waited = 0; !phone.texts().contains(text); waited += 200) {
            if (waited > maxMillis) throw new AssertionError("no \"" + text + "\" in " + phone.texts());
            phone.waitMillis(200);
            if (lock != null) lock.advertise();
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

    /** The phone's GPS reports the rider at (lat, lng), moving at speed m/s. */
    static void gpsFix(double lat, double lng, float speed) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setSpeed(speed);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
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
