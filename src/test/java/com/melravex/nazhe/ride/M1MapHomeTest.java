package com.melravex.nazhe.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M1 Map home (no login needed): centred on the rider's GPS fix, the nearby bikes as markers, reloaded when the camera settles. */
@RunWith(RobolectricTestRunner.class)
public class M1MapHomeTest {

    @Test
    public void m1_mapCentresOnTheRiderAndShowsNearbyBikes() throws Exception {
        try (Phone phone = Rider.start()) {
            Activity map = phone.foreground();
            assertTrue(map instanceof BikeMapActivity);
            CameraPosition camera = Rider.map(map).getCameraPosition();
            assertEquals(Rider.LAT, camera.target.latitude, 1e-6);
            assertEquals(Rider.LNG, camera.target.longitude, 1e-6);
            // the free bikes within 3 km, nearest first: not 10000008 (in repair), not 10000009 (another city)
            assertEquals(Arrays.asList("10000001", "10000002", "10000003", "10000004", "10000005", "10000006", "10000007"),
                    loaded(phone, map));

            // the rider drags the map to another city: once the camera settles, that city's bikes are shown
            Rider.map(map).moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(23.1290, 113.2640)));
            phone.waitMillis(100);
            assertEquals(Arrays.asList("10000009"), loaded(phone, map));
        }
    }

    /** The bikes on the map once the server's answer has come (markers go before each reload). */
    private static List<String> loaded(Phone phone, Activity map) {
        for (int i = 0; i < 50 && Rider.bikesShown(map).isEmpty(); i++) phone.waitMillis(100);
        return Rider.bikesShown(map);
    }
}
