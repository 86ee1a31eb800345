package com.melravex.nazhe.start;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.melravex.communal.library.IdResources;

import java.util.concurrent.Callable;

/** The app's first run as a person goes through it: the guide (swiped to its last page), then "Try it first" or a login. */
public final class FirstRun {
    private FirstRun() {
    }

    /** Swipes the guide's pager to its last page, as a finger does. */
    public static void swipeToLastPage(Phone phone) {
        ViewPager pager = phone.foreground().findViewById(IdResources.vp_guide);
        for (int page = 0; pager.getCurrentItem() < pager.getAdapter().getCount() - 1; page++) {
            if (page > 5) throw new AssertionError("the guide does not page on a swipe");
            phone.swipe("vp_guide");
            phone.waitMillis(400);
        }
    }

    /** Lets time pass until the condition holds (at most 10 s); returns the activity in front. */
    public static Activity until(Phone phone, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) phone.waitMillis(100);
        if (!done.call()) throw new AssertionError("timed out on " + phone.foreground() + " " + phone.texts());
        return phone.foreground();
    }

    /** From the launcher to the first-run guide's last page. */
    public static void toGuideEnd(Phone phone) {
        phone.launch();
        phone.waitMillis(1600);
        swipeToLastPage(phone);
    }

    /** From the guide's last page: "Log in" and an SMS login (U1) of the phone number. */
    public static void logIn(Phone phone, String phoneNo) throws Exception {
        phone.tap("Log in");
        phone.type("sms_phone_input", phoneNo);
        phone.tap("Get code");
        until(phone, () -> !phone.texts().contains("Get code")); // sent: the loading cover is gone, the countdown runs
        phone.type("sms_code_input", phone.smsCode(phoneNo));
        phone.tap("btnNext");
    }

    /** From the launcher past the first-run guide with "Try it first": the map, with no login. */
    public static Activity toMap(Phone phone) {
        toGuideEnd(phone);
        return phone.tap("Try it first");
    }
}
