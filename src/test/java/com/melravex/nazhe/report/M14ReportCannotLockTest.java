package com.melravex.nazhe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;
import com.melravex.nazhe.ui.report.ReportLockErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M14: a rider who cannot lock reports it during the ride; the server ends the ride and the map clears it. */
@RunWith(RobolectricTestRunner.class)
public class M14ReportCannotLockTest {

    @Test
    public void m14_reportCannotLockEndsTheRide() throws Exception {
        try (Phone p = new Phone()) {
            Rider rider = new Rider("13800000014", "110105199003071239");
            int trip = rider.ride(p, "7554F39DC10030A8");
            rider.gps(trip, 22.5730, 113.9120);
            Rider.openApp(p);
            Rider.signIn(p, rider.phone); // the running ride comes back with the login
            p.tap("cancel_view");
            assertTrue(Rider.shows(p, "0.00")); // the riding banner
            // BikeMapActivity.onCreate hides the report menu (INVISIBLE) and nothing shows it again,
            // so its click handler (request 4) is run directly
            p.foreground().findViewById(R.id.menuImage).performClick();
            p.waitMillis(20);
            assertEquals(ReportLockErrorActivity.class, p.foreground().getClass());
            p.tap("Brake broken");
            p.type("input_field", "The lock will not close");
            p.tap("Submit");

            assertTrue(Rider.shows(p, "Report sent, thank you"));
            assertTrue(Rider.until(p, () -> p.foreground() instanceof BikeTraceActivity));
            JsonElement current = rider.call("user/queryCurTransId");
            assertTrue(current == null || current.isJsonNull());
            assertEquals(2, rider.call("dev/queryTransStat/" + trip).getAsJsonObject().get("transStatus").getAsInt());
            p.back(); // back on the map: idle, no riding banner
            assertEquals(BikeMapActivity.class, p.foreground().getClass());
            assertTrue(p.texts().contains("Refresh"));
            assertTrue(!p.texts().contains("0.00"));
        }
    }
}
