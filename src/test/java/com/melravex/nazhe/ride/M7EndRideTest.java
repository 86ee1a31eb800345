package com.melravex.nazhe.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7 End the ride: a v1 bike is locked by the app over BLE; a v2 trip ends when the lock reports closed. */
@RunWith(RobolectricTestRunner.class)
public class M7EndRideTest {

    @Test
    public void m7_slideToLockEndsTheRideOverBle() throws Exception {
        // v1: bike 10000003's lock, beside the rider, has no GSM link: it is locked over BLE
        try (Phone phone = Rider.start(Rider.OFFLINE_LAT, Rider.OFFLINE_LNG)) {
            Rider.signUp(phone);
            Rider.unlock(phone, "10000003");
            Rider.slideToLock(phone);
            phone.tap("Confirm");
            Rider.waitFor(phone, "The bike is locked.", 15000);
            assertEquals(true, BackendServer.lock("10000003", Collections.emptyMap()).get("closed"));
            assertTrue(Rider.freeBikesForOthers().contains("10000003"));
            // the trace of the ended trip: 0 minutes, 0.00 km, 1.00 yuan
            assertTrue(phone.foreground() instanceof BikeTraceActivity);
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("0.00", "1.00")));
        }
    }

    @Test
    public void m7_v2TripEndsWhenTheLockReportsClosed() throws Exception {
        try (Phone phone = Rider.start(Rider.V2_LAT, Rider.V2_LNG)) {
            Rider.signUp(phone);
            Rider.scan(phone, "10000004");
            Rider.waitFor(phone, "Unlocked", 15000);
            Rider.waitForOpenLock(phone, "10000004");
            Rider.waitFor(phone, "0.00", 3000);
            // the rider shuts the lock by hand; it tells the app over BLE, which ends the trip
            phone.shut("10000004");
            Rider.waitFor(phone, "The ride has ended.", 3000);
            assertTrue(Rider.freeBikesForOthers().contains("10000004"));
            phone.waitMillis(1600);
            assertTrue(phone.foreground() instanceof BikeTraceActivity);
        }
    }
}
