package com.melravex.nazhe.search_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.R;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.search_address.SearchAddressActivity;
import com.melravex.nazhe.user.SignIn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U16 search a destination, home/company address, search history (SearchAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchAddressTest {
    @Test
    public void u16_searchADestinationAndPickItFromTheHistory() throws Exception {
        try (Phone phone = new Phone()) {
            Activity map = SignIn.toMap(phone, "13800000000");
            // a destination picked in an earlier search (the stand-in's place search finds no places),
            // 150 m from bike 10000009 in Guangzhou
            SearchPosition earlier = new SearchPosition();
            earlier.setTitle("Guangzhou");
            earlier.setSnippet("Yuexiu");
            earlier.setLat(23.1300);
            earlier.setLng(113.2650);
            DbManager.getInstance(map).saveSearchPosition(earlier);

            assertEquals(SearchAddressActivity.class, phone.tap("startFlagImage").getClass());
            SignIn.until(phone, () -> phone.texts().contains("Guangzhou"));
            assertTrue(phone.texts().containsAll(Arrays.asList("Set home address", "Set company address", "Guangzhou", "Yuexiu")));
            phone.type("search_input_edit", "Coffee"); // the results page in place of the history
            assertFalse(phone.texts().contains("Set home address"));
            phone.tap("eraseLayoutView");
            assertTrue(phone.texts().contains("Guangzhou"));

            phone.tap("Guangzhou");
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
            AMap amap = ((MapView) map.findViewById(R.id.mapView)).getMap();
            SignIn.until(phone, () -> !amap.getMapScreenMarkers().isEmpty()); // the map moved there: its bikes
            Marker bike = amap.getMapScreenMarkers().get(0);
            assertEquals(23.1291, bike.getPosition().latitude, 1e-6);
            assertEquals(113.2644, bike.getPosition().longitude, 1e-6);

            phone.tap("startFlagImage");
            SignIn.until(phone, () -> phone.texts().contains("Guangzhou"));
            phone.tap("Clear history");
            assertFalse(phone.texts().contains("Guangzhou"));
        }
    }
}
