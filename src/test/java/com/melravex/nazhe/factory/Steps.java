package com.melravex.nazhe.factory;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;


/** Steps the factory, report and service tests share: past the first-run guide, an SMS login, waiting for a screen. */
public final class Steps {
    private Steps() {
    }

    /** A visitor: the guide's "try it first" to the map, with no login. */
    public static Activity visit(Phone phone) {
        return FirstRun.toMap(phone);
    }

    /** The guide's "log in", then an SMS login as tel: the map for a staff account, real-name verification for a new one. */
    public static Activity signIn(Phone phone, String tel) throws Exception {
        FirstRun.toGuideEnd(phone);
        FirstRun.logIn(phone, tel);
        for (int i = 0; i < 50 && phone.foreground().findViewById(R.id.sms_phone_input) != null; i++) phone.waitMillis(100);
        return phone.foreground();
    }

    /** Lets time pass until the screen shows the text (a toast since the last step counts), at most 5 s. */
    public static void await(Phone phone, String text) {
        for (int i = 0; i < 50 && !phone.texts().contains(text); i++) phone.waitMillis(100);
        assertTrue(phone.texts().toString(), phone.texts().contains(text));
    }

    /** Lets time pass until the screen of that class is in front, at most the given time; returns what is in front. */
    public static Activity awaitScreen(Phone phone, Class<? extends Activity> screen, long millis) {
        for (long t = 0; t < millis && !screen.isInstance(phone.foreground()); t += 100) phone.waitMillis(100);
        return phone.foreground();
    }

    /** A bike's QR code: a link ending in =number_version. */
    public static String bikeCode(String carNo, int version) {
        return "http://www.bikeshare.example/app?no=" + carNo + "_" + version;
    }
}
