package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.factory_mode_v2.FactoryMode2Activity;
import com.melravex.nazhe.ui.journey.JourneyDetailsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U7-U8: trip history and details, the user centre's totals and role entries (after a trip through the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @Test
    public void u7_tripHistoryAndDetails() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signUp(phone, "13800000000");
            Rider.ride(phone);
            phone.tap("centerImage");
            assertFalse(phone.texts().toString(), phone.texts().contains("Factory mode 2")); // no role: no factory entry
            phone.tap("My trips");
            phone.waitMillis(500);
            // The waits before and after this tap let the list and then the details load before
            // the next step reads them.
            phone.tap("iconImage");
            phone.waitMillis(500);
            assertEquals(JourneyDetailsActivity.class, phone.foreground().getClass());
            List<String> texts = phone.texts();
            // containsAll ignores order and position, so this proves only that the trip id and
            // both figures are shown somewhere. 1.51 also appears in u8's totals after the same
            // kind of ride.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10000001", "1.51", "1.00")));
        }
    }

    @Test
    public void u8_userCentreTotalsAndFactoryEntry() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13000000000"); // the stand-in's factory II account
            Rider.ride(phone);
            phone.tap("centerImage");
            phone.waitMillis(500);
            List<String> texts = phone.texts();
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1.51", "Factory mode 2")));
            // contains compares whole strings, so the "Factory mode 2" shown above does not count
            // as "Factory mode".
            assertFalse(texts.contains("Factory mode") || texts.contains("My messages"));
            phone.tap("Factory mode 2");
            assertEquals(FactoryMode2Activity.class, phone.foreground().getClass());
        }
    }

    /** The stand-in's admin (factory I, admin type 1): messages but no factory II entry; all maintenance choices. */
    @Test
    public void u8_adminEntries() throws Exception {
        try (Phone phone = Rider.freshPhone()) {
            Rider.signIn(phone, "13100000001");
            // There is no ride here, so the entries depend on the account alone.
            phone.tap("centerImage");
            List<String> texts = phone.texts();
            assertTrue(texts.toString(), texts.contains("My messages"));
            assertFalse(texts.contains("Factory mode 2") || texts.contains("Factory mode"));
            phone.tap("ActivityCustomTitleBar_right_title"); // the title bar's icon
            // The maintenance choices are read only after the title-bar tap has opened them.
            assertTrue(phone.texts().toString(), phone.texts().containsAll(
                    Arrays.asList("Start maintenance", "Finish maintenance", "Start repair")));
        }
    }
}
