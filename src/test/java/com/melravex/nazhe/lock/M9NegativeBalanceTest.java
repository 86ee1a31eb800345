package com.melravex.nazhe.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.nazhe.ui.pay.RechargeActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M9: a rider whose balance went below zero is sent from the map to the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class M9NegativeBalanceTest {

    @Test
    public void m9_negativeBalanceOffersRecharge() throws Exception {
        try (Phone p = new Phone()) {
            Rider rider = new Rider("13800000009", "110105199003071239");
            rider.ride(p, "7554F39DC10030A8");
            BackendServer.lock("10000001", Collections.singletonMap("closed", "1")); // 1.00 yuan charged to 0.00
            Rider.openApp(p);
            Rider.signIn(p, rider.phone);

            // closing the promotion lets the map check the balance quietly (LockReconnector)
            p.tap("cancel_view");
            assertTrue(Rider.shows(p, "Your balance is -1.00 yuan"));
            p.tap("Recharge");
            assertEquals(RechargeActivity.class, p.foreground().getClass());
            p.type("recharge_money_input", "");
            assertTrue(p.texts().contains("You owe 1.00 yuan; enter an amount"));

            // the check before a scan (checkIfCanRent); the scan button is hidden while idle
            // (showIdleMode), so its click handler is run directly
            p.back();
            p.foreground().findViewById(R.id.startButton).performClick();
            assertTrue(Rider.shows(p, "Your balance is -1.00 yuan"));
            p.tap("Recharge");
            assertEquals(RechargeActivity.class, p.foreground().getClass());
            p.type("recharge_money_input", "");
            assertTrue(p.texts().contains("You owe 1.00 yuan; enter an amount"));
        }
    }
}
