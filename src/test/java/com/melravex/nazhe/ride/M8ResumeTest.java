package com.melravex.nazhe.ride;

import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M8 Resume a reservation or a trip when the app starts again (token login with the stored login, resetView). */
@RunWith(RobolectricTestRunner.class)
public class M8ResumeTest {

    @Test
    public void m8_reservationResumesAfterRestart() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            Rider.tapBike(phone.foreground(), "10000001");
            phone.waitMillis(200);
            phone.tap("ok_btn1");
            Rider.waitFor(phone, "Cancel booking", 3000);

            Rider.restart(phone);
            Rider.waitFor(phone, "Cancel booking", 10000);
            assertTrue(phone.foreground() instanceof BikeMapActivity);
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("深圳青桐路1号", "10000001")));
        }
    }

    @Test
    public void m8_v2TripResumesAfterRestart() throws Exception {
        try (Phone phone = Rider.start(Rider.V2_LAT, Rider.V2_LNG)) {
            Rider.signUp(phone);
            Rider.scan(phone, "10000004");
            Rider.waitFor(phone, "Unlocked", 15000);
            Rider.waitForOpenLock(phone, "10000004");

            // the trip is back with its banner, and the app watches the lock over BLE again
            Rider.restart(phone);
            Rider.waitFor(phone, "0.00", 10000);
            phone.waitMillis(1000);
            phone.shut("10000004");
            Rider.waitFor(phone, "The ride has ended.", 3000);
            assertTrue(Rider.freeBikesForOthers().contains("10000004"));
        }
    }
}
