package com.melravex.nazhe.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M6 Ride banner: the GPS position is uploaded while riding, and the trip's stats come every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class M6RideBannerTest {

    @Test
    public void m6_bannerShowsTripStatsAndGpsIsUploaded() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            Rider.unlock(phone, "10000002");
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("--", "0.00")));

            // the rider has ridden 1 km north: the fix reaches the server
            phone.gps(Rider.LAT + 0.009, Rider.LNG, 5f);
            phone.waitMillis(500);
            assertEquals(Rider.LAT + 0.009, (Double) BackendServer.lock("10000002", Collections.emptyMap()).get("gpsLat"), 1e-6);

            // the 10 s poll: battery 68 %, 0 minutes, 1.12 km (from the bike to the rider, then north), 1.00 yuan
            Rider.waitFor(phone, "68%", 11000);
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("0", "1.12", "1.00")));
        }
    }
}
