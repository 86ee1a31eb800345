package com.melravex.nazhe.ride;

import static org.junit.Assert.assertFalse;

import com.melravex.nazhe.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M5 Unlock a v2 bike over BLE only (NazheLockManager): MAC and key from the server, token, lock
 * status, power, trans id, unlock with the password, upload. The rider stands at the bike, its lock in range.
 */
@RunWith(RobolectricTestRunner.class)
public class M5UnlockV2Test {

    @Test
    public void m5_unlockOverBle() throws Exception {
        try (Phone phone = Rider.start(Rider.V2_LAT, Rider.V2_LNG)) {
            Rider.signUp(phone);
            Rider.scan(phone, "10000004");
            Rider.waitFor(phone, "Unlocked", 15000);
            // the ride is on: the server's trip (by the trans id, with the uploaded unlock) and the banner
            Rider.waitForOpenLock(phone, "10000004");
            assertFalse(Rider.freeBikesForOthers().contains("10000004"));
            Rider.waitFor(phone, "0.00", 3000);
        }
    }
}
