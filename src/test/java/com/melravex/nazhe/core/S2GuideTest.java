package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.GuideActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S2: the first-run guide pages to its buttons; "Try it first" opens the map and the guide is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class S2GuideTest {
    @Test
    public void s2_guidePagesThenExperience() throws Exception {
        try (Phone phone = new Phone()) {
            phone.launch();
            assertEquals(GuideActivity.class, phone.waitMillis(1600).getClass());
            assertFalse(phone.texts().contains("Try it first"));

            FirstRun.swipeToLastPage(phone);
            assertTrue(phone.texts().containsAll(Arrays.asList("Log in", "Register", "Try it first")));
            assertEquals(BikeMapActivity.class, phone.tap("Try it first").getClass());

            // started again with no stored login: straight to the map
            phone.deliver(new Intent("ACTION_FINISH_ALL"));
            phone.launch();
            assertEquals(BikeMapActivity.class, phone.waitMillis(1600).getClass());
        }
    }
}
