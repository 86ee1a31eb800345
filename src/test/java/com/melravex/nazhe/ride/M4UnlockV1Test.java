package com.melravex.nazhe.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M4 Unlock a v1 bike, its number typed in (M3's other way): BLE first, which opens the lock when it is in range;
 * else GSM through the server, whose result is polled.
 */
@RunWith(RobolectricTestRunner.class)
public class M4UnlockV1Test {

    @Test
    public void m4_unlockOverBleWhenTheLockIsInRange() throws Exception {
        // the rider beside bike 10000003, whose lock has no GSM link: only BLE can open it
        try (Phone phone = Rider.start(Rider.OFFLINE_LAT, Rider.OFFLINE_LNG)) {
            Rider.signUp(phone);
            Rider.type(phone, "10000003");
            Rider.waitFor(phone, "Unlocked", 15000);
            assertEquals(false, BackendServer.lock("10000003", Collections.emptyMap()).get("closed"));
            Rider.waitFor(phone, "0.00", 3000); // the ride has started
        }
    }

    @Test
    public void m4_unlockByGsmWhenTheLockIsOutOfRange() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            Rider.type(phone, "10000002"); // 122 m away
            Rider.waitFor(phone, "Unlocking…", 4000);

            // the BLE scan gives up after 4 s, the GSM unlock opens the lock and the ride starts
            Rider.waitFor(phone, "Unlocked", 10000);
            assertEquals(false, BackendServer.lock("10000002", Collections.emptyMap()).get("closed"));
            phone.waitMillis(1500);
            BikeMapActivity map = (BikeMapActivity) phone.foreground();
            assertTrue(phone.texts().toString(), phone.texts().contains("0.00"));
            assertEquals(View.VISIBLE, map.binding.slideToUnlockView.getVisibility());
        }
    }

    /** The lock takes no GSM command: the polled result says failed, the rider sees so and the map is idle. */
    @Test
    public void m4_jammedLockFailsWhenThePolledGsmResultSaysSo() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            BackendServer.lock("10000002", Collections.singletonMap("jammed", "1"));
            Rider.scan(phone, "10000002");
            Rider.waitFor(phone, "gsm解锁结果有响应,开锁失败", 15000);
            assertEquals(true, BackendServer.lock("10000002", Collections.emptyMap()).get("closed"));
            assertEquals(View.VISIBLE, ((BikeMapActivity) phone.foreground()).binding.startButton.getVisibility());
        }
    }
}
