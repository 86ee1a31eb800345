package com.melravex.nazhe.ride;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M3 Scan a bike's QR code (the typed number is M4's way in): the map gets the bike's blue id and lock version. */
@RunWith(RobolectricTestRunner.class)
public class M3ScanBikeTest {

    @Test
    public void m3_scannedCodeStartsTheUnlockOfThatBike() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            Rider.scan(phone, "10000001");
            // back on the map, which turns Bluetooth on and unlocks: the v1 unlock asks the server by the blue id
            assertTrue(phone.foreground() instanceof BikeMapActivity);
            Rider.waitFor(phone, "Unlocking…", 4000);
            // the app's request to the server may still be on its way
            FirstRun.until(phone, () -> !Rider.freeBikesForOthers().contains("10000001"));
            assertFalse(Rider.freeBikesForOthers().contains("10000001"));
        }
    }

    @Test
    public void m3_codeWithoutDashIsRefused() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            phone.tap("startButton");
            phone.waitMillis(500);
            phone.scan("10000001"); // no bike's link and no "-": the map names the code, not a silent stop
            assertTrue(phone.foreground() instanceof BikeMapActivity);
            assertTrue(phone.texts().contains("This bike cannot be identified."));
        }
    }
}
