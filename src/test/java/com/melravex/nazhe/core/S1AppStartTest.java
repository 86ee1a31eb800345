package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.R;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.GuideActivity;
import com.melravex.nazhe.ui.LaunchActivity;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the launcher loads the system variables, shows the guide on the first run and logs in by token once a login is stored. */
@RunWith(RobolectricTestRunner.class)
public class S1AppStartTest {
    @Test
    public void s1_guideOnFirstRunThenTokenLoginWithStoredLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String verifyStep = app.getString(R.string.upload_verify_file);
        try (Phone phone = new Phone()) {
            assertEquals(LaunchActivity.class, phone.launch().getClass());
            assertEquals(GuideActivity.class, phone.waitMillis(1600).getClass());

            // a new account's SMS login (U1) stores the login and goes on to real-name verification
            FirstRun.swipeToLastPage(phone);
            FirstRun.logIn(phone, "13800000001");
            FirstRun.until(phone, () -> phone.texts().contains(verifyStep));

            // the app is closed and started again: the stored login logs in by token, and the
            // server's answer (not verified yet) leads to the same step; a failed one to the SMS form
            assertNull(phone.deliver(new Intent("ACTION_FINISH_ALL")));
            assertEquals(LaunchActivity.class, phone.launch().getClass());
            assertEquals(ActivityRegistAndVerify.class, FirstRun.until(phone, () -> phone.texts().contains(verifyStep)).getClass());
            assertEquals("200.00", LoginCacheStore.getInstance(app).getString("CASH_VALUE", null)); // the stand-in's cashValue
        }
    }

    @Test
    public void s1_failedTokenLoginFallsBackToTheSmsForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (Phone phone = new Phone()) {
            // a login stored as the SMS login stores it, whose token the server does not know (any longer)
            LoginCacheStore.getInstance(app).setGuideShown();
            LoginModel stale = new LoginModel();
            stale.setTocken("0123456789abcdef");
            stale.setIs_logged(true);
            DbManager.getInstance(app).saveLoginModel(stale);

            phone.launch();
            FirstRun.until(phone, () -> phone.texts().contains("Login expired, please log in again"));
            assertEquals(ActivityRegistAndVerify.class, FirstRun.until(phone, () -> phone.texts().contains("Get code")).getClass());
        }
    }
}
