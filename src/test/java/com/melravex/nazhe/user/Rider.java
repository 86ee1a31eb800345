package com.melravex.nazhe.user;


import com.alipay.sdk.app.PayTask;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.stubs.server.BackendServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/** What the U tests do first: a freshly installed app, a signed-up user, a finished trip. */
final class Rider {
    private Rider() {
    }

    /** A phone with the app as just installed, and the Alipay stand-in back to "not paid". */
    static Phone freshPhone() throws Exception {
        PayTask.setResultStatus("6001");
        return new Phone();
    }

    /** From the first start: the guide's last page, "Log in", the SMS code the stand-in texted. */
    static void signIn(Phone phone, String telephone) throws Exception {
        FirstRun.toGuideEnd(phone);
        FirstRun.logIn(phone, telephone);
        phone.waitMillis(1000);
    }

    /** Real-name verification with the second gear (step 1 of the registration). */
    static void verify(Phone phone, String idNumber) {
        phone.type("verify_phone_input", "Zhang San");
        phone.type("verify_code_input", idNumber);
        phone.tap("gearText");
        phone.tap("160-175cm");
        phone.waitMillis(200);
        phone.tap("btnNext");
        phone.waitMillis(1000);
    }

    /**
     * Pays by Alipay: the stand-in's order is paid (as Alipay's notice to the server would) before the app
     * hears 9000 from the Alipay stand-in. The app takes the order's reply only when the main looper
     * runs, so the order is awaited without running it.
     */
    static void payByAlipay(Phone phone, String telephone, String payButton) throws InterruptedException {
        String before = BackendServer.lastOrderId(telephone);
        PayTask.setResultStatus("9000");
        phone.tap("Alipay");
        phone.tap(payButton);
        String order = before;
        for (int i = 0; i < 500 && (order == null || order.equals(before)); i++) {
            Thread.sleep(10);
            order = BackendServer.lastOrderId(telephone);
        }
        BackendServer.confirmPayment(order);
        phone.waitMillis(1000);
        PayTask.setResultStatus("6001");
    }

    /** A new user with a deposit, on the map. */
    static void signUp(Phone phone, String telephone) throws Exception {
        signIn(phone, telephone);
        verify(phone, "11010519491231002X");
        payByAlipay(phone, telephone, "btnNext");
        phone.waitMillis(1000);
    }

    /**
     * A finished trip on bike 10000001 by the user logged in on the phone, through the stand-in in the
     * app's session: the GSM unlock, one GPS point about 1.5 km away, then the lock reports closed.
     */
    static void ride(Phone phone) throws IOException {
        Matcher trip = Pattern.compile("\"transId\":(\\d+)").matcher(call("dev/updateUnLockStatus/7554F39DC10030A8/2", "{}"));
        if (!trip.find()) throw new IOException("no trip opened");
        phone.waitMillis(2500); // the stand-in's GSM delay: the lock opens
        call("dev/createGps", "{\"transId\":\"" + trip.group(1) + "\",\"gpsLat\":\"22.5812\",\"gpsLng\":\"113.9205\"}");
        Map<String, String> lock = new HashMap<>();
        lock.put("closed", "1");
        BackendServer.lock("10000001", lock);
    }

    /** An AppServer call in the session of the user logged in on the phone; the reply's JSON. */
    static String call(String path, String body) throws IOException {
        String session = LoginCacheStore.getInstance(RuntimeEnvironment.getApplication()).getString("SESSION_ID", "-1");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(Phone.BASE_URL) + "AppServer/app/" + path + ".do").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("SESSION_ID", session);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
