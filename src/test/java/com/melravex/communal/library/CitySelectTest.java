/*
 * Drives the example city picker end to end. It waits for the list to load, checks the
 * current-city header and the pinyin ordering, filters by typed pinyin, then taps a row. It then
 * checks that the activity finishes with that city's code as its result.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melravex.communal.library.example.CitySelectExampleActivity;
import com.melravex.communal.library.module.CitySelect.CityListAdapter;
import com.melravex.communal.library.module.CitySelect.CityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L3: the city picker (example subclass of BaseCitySelectActivity). */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {
    @Test
    public void listsSortedCitiesFiltersAndReturnsTheChosenOne() throws Exception {
        final CitySelectExampleActivity activity = Robolectric.buildActivity(CitySelectExampleActivity.class).setup().get();
        final ListView list = activity.findViewById(IdResources.listview);
        // The list fills asynchronously, so the main looper is pumped until the adapter has 40
        // rows, two more than the 38 cities. Positions 0 and 1 are not city rows: the first city
        // is read at position 2 both before and after filtering.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 40);
        CityListAdapter adapter = (CityListAdapter) list.getAdapter();
        assertEquals("深圳", ((TextView) activity.findViewById(IdResources.tv_current_city)).getText().toString());
        // sorted by pinyin letter: 北京 (B) comes before 长沙 (C), 重庆 is read "zhong" (Z) last
        assertEquals("B", ((CityModel) adapter.getItem(2)).getSortLetters());
        assertEquals("Z", ((CityModel) adapter.getItem(39)).getSortLetters());

        ((EditText) activity.findViewById(IdResources.filter_edit)).setText("shenz");
        assertEquals(3, adapter.getCount());
        CityModel shenzhen = (CityModel) adapter.getItem(2);
        assertEquals("深圳", shenzhen.getCity());

        // Scrolling to the top and populating the shadow list creates the child views, so child 2
        // is the Shenzhen row whose ll_citys view is clicked.
        list.setSelection(0);
        shadowOf(list).populateItems();
        list.getChildAt(2).findViewById(IdResources.ll_citys).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // This is the same code CityQuery returns for 深圳市.
        assertEquals("101280601", shadowOf(activity).getResultIntent().getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }
}
