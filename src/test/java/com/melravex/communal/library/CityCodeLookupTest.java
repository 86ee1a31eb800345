/*
 * Checks CityQuery against the bundled city table through the Robolectric application context. A
 * full name with the 市 suffix and a bare name both resolve, an empty name yields the Shenzhen
 * code, an unknown name yields null, and the table loads 38 cities.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.melravex.communal.library.module.CitySelect.CityQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L2: city code lookup over raw/citycode. */
@RunWith(RobolectricTestRunner.class)
public class CityCodeLookupTest {
    @Test
    public void looksUpCodesByName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("101280601", CityQuery.getCityCode(context, "深圳市"));
        assertEquals("101280101", CityQuery.getCityCode(context, "广州"));
        assertEquals("101280601", CityQuery.getCityCode(context, ""));
        assertNull(CityQuery.getCityCode(context, "不存在"));
        assertEquals(38, CityQuery.loadAllCities(context).size());
    }
}
