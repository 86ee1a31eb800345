/*
 * Opens the wallet from the map's user centre and checks four things: a deposit refund and a
 * repeat payment, an Alipay top-up, a top-up the server refuses, and the bill list. The wallet
 * helper signs up a fresh account before each test. So every test starts with a 0.00 balance and a
 * 200.00 deposit, as u4 asserts.
 */
package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.pay.BillListActivity;
import com.melravex.nazhe.ui.pay.MyWalletActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U4-U6: the wallet with the deposit refund, a top-up, the bills (from the map's user centre). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Returns the phone still open. Each caller closes it with try-with-resources.
     */
    private static Phone wallet() throws Exception {
        Phone phone = Rider.freshPhone();
        Rider.signUp(phone, "13800000000");
        phone.tap("centerImage");
        phone.tap("walletLayout");
        phone.waitMillis(500);
        return phone;
    }

    @Test
    public void u4_walletAndDepositRefund() throws Exception {
        try (Phone phone = wallet()) {
            assertEquals(MyWalletActivity.class, phone.foreground().getClass());
            List<String> texts = phone.texts();
            // containsAll does not tell which figure is the balance and which is the deposit, only
            // that both are shown.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("0.00", "200.00", "Refund deposit")));
            phone.tap("Refund deposit");
            // The refund needs this confirmation tap; the wait then lets the wallet reload.
            phone.tap("OK");
            phone.waitMillis(500);
            assertTrue(phone.texts().toString(), phone.texts().contains("Pay deposit"));
            assertTrue(Rider.call("user/queryBalance", "{}").contains("\"cashStatus\":0"));
            phone.tap("Pay deposit"); // again, from the wallet: back to it with the deposit shown
            Rider.payByAlipay(phone, "13800000000", "btnNext");
            assertEquals(MyWalletActivity.class, phone.foreground().getClass());
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("200.00", "Refund deposit")));
        }
    }

    @Test
    public void u5_topUpByAlipay() throws Exception {
        try (Phone phone = wallet()) {
            phone.tap("Top up");
            phone.tap("50 yuan");
            // pay_now is the top-up screen's pay button, where the deposit screen uses btnNext.
            Rider.payByAlipay(phone, "13800000000", "pay_now");
            assertTrue(phone.texts().toString(), phone.texts().contains("Payment succeeded"));
            // Back leaves the result screen for the wallet. The balance there should be the
            // starting 0.00 plus the 50 just paid, shown as 50.00.
            phone.back();
            phone.waitMillis(500);
            assertEquals(MyWalletActivity.class, phone.foreground().getClass());
            assertTrue(phone.texts().toString(), phone.texts().contains("50.00"));
        }
    }

    /** A top-up that the server refuses (amount 0) says that the payment failed. */
    @Test
    public void u5_refusedTopUpSaysSo() throws Exception {
        try (Phone phone = wallet()) {
            phone.tap("Top up");
            // Typing 0 into the amount field replaces the preset amounts like the 50 yuan used
            // above.
            phone.type("recharge_money_input", "0");
            phone.tap("Alipay");
            phone.tap("pay_now");
            // The toast follows the server's answer, not the tap, so the test polls for it instead
            // of reading it at once.
            SignIn.until(phone, () -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void u6_billList() throws Exception {
        try (Phone phone = wallet()) {
            phone.tap("Bills");
            phone.waitMillis(500);
            assertEquals(BillListActivity.class, phone.foreground().getClass());
            // The bill is matched by its Chinese label together with the 200.00 deposit paid
            // during sign-up.
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("押金", "200.00")));
        }
    }
}
