/*
 * Walks a new rider through SMS sign-in, real-name verification and the deposit on a Robolectric
 * phone. Each test checks both the screen and the backend's JSON answer. Every test starts from
 * Rider.freshPhone and repeats the earlier steps itself instead of relying on another test. The
 * phone is closed by try-with-resources when the test ends.
 */
package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U1-U3: SMS sign-up, real-name verification with a gear, the deposit (ActivityRegistAndVerify). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void u1_registerBySmsCode() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13800000000");
            assertEquals(ActivityRegistAndVerify.class, phone.foreground().getClass());
            assertTrue(phone.texts().toString(), phone.texts().contains("Real-name verification"));
            // The answer is matched as raw text, so the number must appear with exactly this key
            // and quoting. The first call's answer is the failure message.
            assertTrue(Rider.call("user/queryInfo", "{}"), Rider.call("user/queryInfo", "{}").contains("\"telephone\":\"13800000000\""));
        }
    }

    @Test
    public void u2_realNameWithGear() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13800000000");
            Rider.verify(phone, "11010519491231002X");
            assertTrue(phone.texts().toString(), phone.texts().contains("Deposit: 200.00 yuan"));
            // The deposit text on screen and idCardStatus 1 from the server together show that the
            // ID number was accepted.
            assertTrue(Rider.call("user/queryInfo", "{}").contains("\"idCardStatus\":1"));
        }
    }

    @Test
    public void u3_depositByAlipay() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13800000000");
            Rider.verify(phone, "11010519491231002X");
            // btnNext is the button payByAlipay presses here. The wallet's top-up passes pay_now
            // instead.
            Rider.payByAlipay(phone, "13800000000", "btnNext");
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
            // cashStatus 1 here, against 0 in the cancelled case below, separates a paid deposit
            // from an unpaid one.
            assertTrue(Rider.call("user/queryBalance", "{}"), Rider.call("user/queryBalance", "{}").contains("\"cashStatus\":1"));
        }
    }

    /** No WeChat app, then an Alipay payment the person cancels: the deposit step stays, nothing is paid. */
    @Test
    public void u3_unpaidDepositStays() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13800000000");
            Rider.verify(phone, "11010519491231002X");
            phone.tap("btnNext"); // WeChat Pay is the first choice
            assertTrue(phone.texts().toString(), phone.texts().contains("This WeChat version cannot pay"));
            phone.tap("Alipay");
            phone.tap("btnNext");
            // The wait lets the payment answer reach the screen before its texts are read.
            phone.waitMillis(1000);
            assertTrue(phone.texts().toString(), phone.texts().contains("Payment failed"));
            assertTrue(phone.texts().contains("Pay deposit"));
            assertTrue(Rider.call("user/queryBalance", "{}").contains("\"cashStatus\":0"));
        }
    }
}
