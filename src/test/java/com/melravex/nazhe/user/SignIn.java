package com.melravex.nazhe.user;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;

import org.greenrobot.greendao.AbstractDaoSession;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The steps of U1 that the user jobs start from: first start, guide, SMS login, skip verification, map. */
public final class SignIn {
    private SignIn() {
    }

    /**
     * The app as just installed: the process-wide singletons that earlier tests in this JVM left
     * (they hold the previous test's preferences, database and requests) are dropped.
     */
    public static void freshInstall() throws ReflectiveOperationException {
        String[][] singletons = {
                {"com.melravex.communal.library.util.LoginCacheStore", "instance"},
                {"com.melravex.communal.library.module.network.NetworkObserverManager", "instance"},
                {"com.melravex.communal.library.module.upload.UploadManager", "instance"},
                {"com.melravex.nazhe.database.DbManager", "instance"},
                {"com.melravex.nazhe.database.DbManager", "appContext"},
                {"com.melravex.nazhe.base.CustomApplication", "daoSession"},
                {"com.melravex.nazhe.ui.regist_verify_pay.CryptKeyManager", "instance"},
                {"com.melravex.nazhe.map.LocationHelper", "INSTANCE"}};
        for (String[] s : singletons) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            if (field.get(null) instanceof AbstractDaoSession) {
                ((AbstractDaoSession) field.get(null)).getDatabase().close();
            }
            field.set(null, null);
        }
    }

    /** From a fresh install's launcher to the map, signed in with an SMS code; an update offer is declined. */
    public static Activity toMap(Phone phone, String number) throws ReflectiveOperationException {
        freshInstall();
        phone.launch();
        until(phone, () -> phone.foreground().findViewById(R.id.vp_guide) != null); // the first-run guide
        ViewPager pager = phone.foreground().findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1); // the finger's swipe to the last page
        phone.waitMillis(100);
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
