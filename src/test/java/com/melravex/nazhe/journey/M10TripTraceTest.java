package com.melravex.nazhe.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M10: after the ride is locked, the trace screen shows the trip's stats and its GPS line. */
@RunWith(RobolectricTestRunner.class)
public class M10TripTraceTest {

    @Test
    public void m10_traceAfterTheRide() throws Exception {
        try (Phone p = new Phone()) {
            Rider rider = new Rider("13800000010", "11010519491231002X");
            int trip = rider.ride(p, "FAE923D5A4FD12AA"); // bike 10000002
            rider.gps(trip, 22.5740, 113.9140);
            rider.gps(trip, 22.5770, 113.9170);
            Rider.openApp(p);
            Rider.signIn(p, rider.phone); // the running ride comes back with the login
            p.tap("cancel_view");
            Rider.slide(p, R.id.slideToUnlockView);
            p.tap("Confirm"); // lock the bike and end the ride (Bluetooth off: by GSM)
            assertTrue(Rider.until(p, () -> p.foreground() instanceof BikeTraceActivity));
            assertTrue(Rider.until(p, () -> Rider.mapOf(p.foreground()).getMapScreenMarkers().size() == 2));

            JsonObject stat = rider.call("dev/queryTransStat/" + trip).getAsJsonObject();
            assertTrue(Rider.shows(p, String.format("%.2f", stat.get("transMile").getAsFloat() / 1000)));
            List<String> texts = p.texts();
            assertTrue(texts.contains(String.format("%.2f", stat.get("transCalorie").getAsFloat())));
            assertTrue(texts.contains(String.format("%.2f", stat.get("actTransCost").getAsFloat())));
            // the line runs from the first GPS point to the last, each end marked
            JsonArray gps = rider.call("dev/queryTransGpsList/" + trip).getAsJsonArray();
            assertTrue(gps.size() >= 2);
            List<Marker> ends = Rider.mapOf(p.foreground()).getMapScreenMarkers();
            assertAt(gps.get(0).getAsJsonObject(), ends.get(0).getPosition());
            assertAt(gps.get(gps.size() - 1).getAsJsonObject(), ends.get(1).getPosition());
        }
    }

    static void assertAt(JsonObject gps, LatLng at) {
        assertEquals(gps.get("gpsLat").getAsDouble(), at.latitude, 1e-9);
        assertEquals(gps.get("gpsLng").getAsDouble(), at.longitude, 1e-9);
    }
}
