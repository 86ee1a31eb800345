/*
 * Rides bike 10000001 with two recorded GPS points and closes its lock on the server. The test
 * fetches the trip's stats and GPS list before the app opens, then signs in and opens the track
 * map from the map screen. The printed distance is transMile divided by 1000 with two decimals, so
 * 1234 becomes "1.23". With the filter on, exactly two markers must sit on the first and last GPS
 * points. Tapping "Locate" must put a marker on every point.
 */
package com.melravex.nazhe.journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.nazhe.ui.journey.MapActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M11: the track map from the map screen shows the newest trip; the filter switches line and point markers. */
@RunWith(RobolectricTestRunner.class)
public class M11TrackMapTest {

    @Test
    public void m11_trackMapMarkersAndFilter() throws Exception {
        try (Phone p = new Phone()) {
            Rider rider = new Rider("13800000011", "110105199003071239");
            int trip = rider.ride(p, "7554F39DC10030A8"); // bike 10000001
            rider.gps(trip, 22.5730, 113.9120);
            rider.gps(trip, 22.5750, 113.9150);
            // Sets the bike's lock to closed on the server before the app opens, so the trip is
            // already finished when the track map loads it.
            BackendServer.lock("10000001", Collections.singletonMap("closed", "1"));
            JsonObject stat = rider.call("dev/queryTransStat/" + trip).getAsJsonObject();
            JsonArray gps = rider.call("dev/queryTransGpsList/" + trip).getAsJsonArray();
            Rider.openApp(p);
            Rider.signIn(p, rider.phone);

            p.tap("amountImage");
            assertEquals(MapActivity.class, p.foreground().getClass());
            assertTrue(Rider.shows(p, String.format("%.2f", stat.get("transMile").getAsFloat() / 1000)));
            assertTrue(p.texts().contains(String.format("%.2f", stat.get("actTransCost").getAsFloat())));
            AMap map = Rider.mapOf(p.foreground());
            // filter on (the start): the route line, its first and last points flagged
            assertTrue(Rider.until(p, () -> hasMarkerAt(map, gps.get(0)) && hasMarkerAt(map, gps.get(gps.size() - 1))));
            // Exactly two means no other marker may be on screen while the filter is on.
            assertEquals(2, map.getMapScreenMarkers().size());

            p.tap("Locate"); // filter off: a marker on every GPS point
            // At least as many markers as points are required, so extra markers do not fail the
            // count; the loop then requires each point to be matched.
            assertTrue(Rider.until(p, () -> map.getMapScreenMarkers().size() >= gps.size()));
            for (JsonElement point : gps) assertTrue(hasMarkerAt(map, point));
        }
    }

    /**
     * Compares marker positions with the server's coordinates using exact double equality, so a
     * point only matches if its latitude and longitude reach the map unrounded. It returns false
     * when no marker is on screen.
     */
    private static boolean hasMarkerAt(AMap map, JsonElement gps) {
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition().latitude == gps.getAsJsonObject().get("gpsLat").getAsDouble()
                    && marker.getPosition().longitude == gps.getAsJsonObject().get("gpsLng").getAsDouble()) return true;
        }
        return false;
    }
}
