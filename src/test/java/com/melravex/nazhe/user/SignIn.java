package com.melravex.nazhe.user;

import android.app.Activity;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;


import java.util.function.BooleanSupplier;

/** The steps of U1 that the user jobs start from: first start, guide, SMS login, skip verification, map. */
public final class SignIn {
    private SignIn() {
    }

    /** From a fresh install's launcher to the map, signed in with an SMS code; an update offer is declined. */
    public static Activity toMap(Phone phone, String number) {
        FirstRun.toGuideEnd(phone);
        phone.tap("button_guideer_login");
        return again(phone, number);
    }

    /** On the sign-in screen: SMS code, skip verification, the map. */
    public static Activity again(Phone phone, String number) {
        phone.type("sms_phone_input", number);
        phone.tap("getCodeButton");
        loaded(phone); // the code is sent
        phone.type("sms_code_input", phone.smsCode(number));
        Activity steps = phone.tap("btnNext");
        until(phone, () -> steps.findViewById(R.id.btnVerifyStep).isShown()); // signed in: the verification step
        phone.tap("ActivityCustomTitleBar_right_title"); // skip verification
        for (int i = 0; i < 15; i++) {
            try {
                phone.tap("dialogLeftBtn"); // not now: the update offer of the map's start
                break;
            } catch (IllegalArgumentException notYet) {
                phone.waitMillis(100);
            }
        }
        return phone.foreground();
    }

    /** Lets time pass on the phone until the condition holds, at most 10 s. */
    public static void until(Phone phone, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            phone.waitMillis(100);
        }
    }

    /** Lets time pass until the screen's loading mask is gone (it takes the taps while it shows). */
    public static void loaded(Phone phone) {
        until(phone, () -> {
            View mask = phone.foreground().findViewById(R.id.mask_layer_view);
            return mask == null || !mask.isShown();
        });
    }
}
