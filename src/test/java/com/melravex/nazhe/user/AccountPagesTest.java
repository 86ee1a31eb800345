/*
 * Three Robolectric tests of the user centre's pages. Each one opens a Phone in
 * try-with-resources, signs in with the same number through SignIn.toMap, then moves on by tapping
 * views by id or text and checks the Activity that the tap returns or the foreground. SignIn.until
 * returns nothing and gives up after about 10 s, so each wait is followed by an assertion of the
 * same condition, and that assertion is what fails on a timeout.
 */
package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.WebViewActivity;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.nazhe.ui.setting.AboutActivity;
import com.melravex.nazhe.ui.user.ActMyCreditScoreList;
import com.melravex.nazhe.ui.user.ActMyMessageList;
import com.melravex.nazhe.ui.user.MyCreditScoreAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U11 credit score, U12 messages, U13 settings: the user centre's pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    @Test
    public void u11_creditScoreAndItsHistory() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            phone.tap("centerImage");
            // The tap returns an Activity, and comparing its class shows that the credit-score
            // entry opened this screen.
            assertEquals(MyCreditScoreAct.class, phone.tap("creditScoreLayout").getClass());
            assertTrue(phone.foreground().findViewById(R.id.score_gauge).isShown());
            Activity history = phone.tap("scoreDetailText");
            assertEquals(ActMyCreditScoreList.class, history.getClass());
            // the app fills the history with ten example rows (it has no score records)
            SignIn.until(phone, () -> rows(history.getWindow().getDecorView()) == 10);
            // This assertion repeats the wait's condition because until gives up silently; a count
            // other than 10 fails here.
            assertEquals(10, rows(history.getWindow().getDecorView()));
        }
    }

    @Test
    public void u12_messagesAndTheirLink() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            // the messages entry of the user centre is for staff; others reach the list from a push
            phone.deliver(phone.launcherIntent().putExtra("msgType", "10005"));
            // The launcher intent's extra sends the app to the message list, and the wait lasts
            // until the message title appears there.
            SignIn.until(phone, () -> phone.texts().contains("欢迎使用"));
            assertEquals(ActMyMessageList.class, phone.foreground().getClass());
            assertTrue(phone.texts().contains("注册成功，实名认证并缴纳押金后即可用车。"));
            WebViewActivity web = (WebViewActivity) phone.tap("欢迎使用");
            assertEquals(System.getProperty(Phone.BASE_URL) + "activity/promo.html", web.binding.webView.getUrl());
        }
    }

    @Test
    public void u13_settingsHelpUpdateAboutAndLogOut() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            phone.tap("centerImage");
            phone.tap("settingLayout");
            assertEquals(WebViewActivity.class, phone.tap("instructionLayout").getClass());
            assertTrue(phone.texts().contains("How to use"));
            // Going back returns to the settings screen, where the next entry is tapped.
            phone.back();
            assertEquals(AboutActivity.class, phone.tap("aboutLayout").getClass());
            assertTrue(phone.texts().contains("Version 1.0.0"));
            phone.back();
            phone.tap("checkUpdateLayout");
            SignIn.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));
            assertTrue(phone.texts().contains("发现新版本 2.0.0"));
            // The left button declines the update, which closes the dialog before the log-out tap.
            phone.tap("dialogLeftBtn");

            phone.tap("logoutBtn");
            SignIn.until(phone, () -> phone.foreground() instanceof BikeMapActivity);
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
            // Once signed out, the user-centre button leads to the registration screen and not to
            // the user centre.
            assertEquals(ActivityRegistAndVerify.class, phone.tap("centerImage").getClass()); // signed out
        }
    }

    /** The rows a list shows. */
    private static int rows(View view) {
        // A RecyclerView counts as its adapter's item count and is not searched further, so its
        // children are not counted a second time.
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int rows = 0;
        // Other views count nothing themselves, and a ViewGroup adds up its children. A decor view
        // with one RecyclerView of 10 items therefore gives 10.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows += rows(((ViewGroup) view).getChildAt(i));
            }
        }
        return rows;
    }
}
