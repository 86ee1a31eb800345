/*
 * Runs U16 in one test: sign in to the map, search a destination, pick a result, then set home and
 * company addresses from the history page and clear the history. The map activity is kept from
 * sign-in, because picking a place brings that same map back to the front. SignIn.until is used
 * wherever the app loads content after a step, instead of fixed waits.
 */
package com.melravex.nazhe.search_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.search_address.SearchAddressActivity;
import com.melravex.nazhe.user.SignIn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** U16 search a destination, home/company address, search history (SearchAddressActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start's phone: the history's three places and its "Clear history" fit
public class SearchAddressTest {
    @Test
    public void u16_searchADestinationSetHomeAndCompanyClearTheHistory() throws Exception {
        try (Phone phone = new Phone()) {
            // The map activity is kept here because the search page hands control back to it
            // later.
            Activity map = SignIn.toMap(phone, "13800000000");
            // tap returns the activity in front after the tap, which must be exactly the search
            // page.
            assertEquals(SearchAddressActivity.class, phone.tap("startFlagImage").getClass());
            phone.type("search_input_edit", "咖啡");
            // While text is typed, the results replace the page's history.
            assertTrue(phone.texts().containsAll(Arrays.asList("海月咖啡馆", "广东省深圳市海月路8号", "青桐咖啡屋")));
            assertFalse(phone.texts().contains("Set home address")); // the results page in place of the history
            phone.type("search_input_edit", "火车站"); // no such place: the last results are gone
            // An exact, ordered list: only the Clear button and the typed text may remain, so any
            // leftover result makes the test fail.
            assertEquals(Arrays.asList("Clear", "火车站"), phone.texts());
            phone.type("search_input_edit", "荔香");

            phone.tap("荔香咖啡馆"); // in Guangzhou, 390 m from bike 10000009
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
            // The map view is read by its id from the map activity saved at sign-in.
            AMap amap = ((MapView) map.findViewById(R.id.mapView)).getMap();
            // The markers appear only after the camera has moved and the bikes of that place have
            // loaded.
            SignIn.until(phone, () -> !amap.getMapScreenMarkers().isEmpty()); // the map moved there: its bikes
            // Only the first marker is checked; it must lie at 23.1291, 113.2644.
            Marker bike = amap.getMapScreenMarkers().get(0);
            assertEquals(23.1291, bike.getPosition().latitude, 1e-6);
            assertEquals(113.2644, bike.getPosition().longitude, 1e-6);

            phone.tap("startFlagImage");
            // Opening the search page again shows the history, which loads after the page opens.
            SignIn.until(phone, () -> phone.texts().contains("Set home address"));
            assertTrue(phone.texts().containsAll(Arrays.asList("Set company address", "荔香咖啡馆", "广东省广州市荔香路20号")));
            phone.tap("homeLayout");
            phone.type("search_input_edit", "公园");
            phone.tap("金沙湾公园");
            // Once home is chosen, its "Set home address" entry gives way to the chosen place, and
            // the history page returns.
            SignIn.until(phone, () -> phone.texts().contains("Clear history") && !phone.texts().contains("Set home address"));
            phone.tap("companyLayout");
            phone.type("search_input_edit", "科技园");
            phone.tap("星河科技园");
            SignIn.until(phone, () -> phone.texts().contains("Clear history") && !phone.texts().contains("Set company address"));
            // The history holds home, company and the earlier destination together.
            assertTrue(phone.texts().containsAll(Arrays.asList("金沙湾公园", "星河科技园", "荔香咖啡馆")));

            phone.tap("Clear history");
            // Clearing removes only the searched destinations.
            assertFalse(phone.texts().contains("荔香咖啡馆"));
            assertTrue(phone.texts().containsAll(Arrays.asList("金沙湾公园", "星河科技园"))); // home and company stay
        }
    }
}
