/*
 * Drives the type 1 admin account through the maintenance screens and checks each bike's
 * maintainStatus on the server after every scan. Each scan goes through scanBike, which waits for
 * the server's answer before the test reads the status. Two bikes are put into maintenance and
 * must each read 6. Finishing maintenance on one of them must bring it back to 0.
 */
package com.melravex.nazhe.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.factory_mode_mantenance.ActScanToUpdateDeviceMaintain;
import com.melravex.nazhe.ui.factory_mode_mantenance.ScanTypeChoseActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F7: the maintenance status of bikes, set by the admin (type 1) account 13100000001 from the user centre's title icon. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * Reads the bike's maintainStatus by calling BackendServer.lock with an empty map. A missing
     * entry fails when it is unboxed to int.
     */
    private static int maintainStatus(String carNo) {
        return (Integer) BackendServer.lock(carNo, Collections.emptyMap()).get("maintainStatus");
    }

    /** Scans the bike on the status screen and waits for the server's answer. */
    private static void scanBike(Phone phone, String carNo) throws Exception {
        phone.scan(Steps.bikeCode(carNo, 1));
        // The "submitting" line must already be shown straight after the scan, before any time
        // passes.
        assertTrue(phone.texts().contains("Bike " + carNo + ": submitting"));
        // Steps.await polls 50 times at 100 ms, so the server has about 5 s to answer "Done".
        Steps.await(phone, "Done");
    }

    @Test
    public void f7_startMaintenanceOfTwoBikesThenFinishIt() throws Exception {
        try (Phone phone = new Phone()) {
            assertEquals(BikeMapActivity.class, Steps.signIn(phone, "13100000001").getClass());
            phone.tap("centerImage");
            assertEquals(ScanTypeChoseActivity.class, phone.tap("ActivityCustomTitleBar_right_title").getClass());
            assertTrue(phone.texts().containsAll(Arrays.asList("Start maintenance", "Finish maintenance", "Start repair")));
            assertEquals(ActScanToUpdateDeviceMaintain.class, phone.tap("Start maintenance").getClass());
            scanBike(phone, "10000002");
            assertEquals(6, maintainStatus("10000002"));
            phone.waitMillis(2500); // the scanner comes back for the next bike
            scanBike(phone, "10000006");
            assertEquals(6, maintainStatus("10000006"));
            // Back returns to the choice of scan types, where "Finish maintenance" is offered.
            phone.back();
            phone.tap("Finish maintenance");
            scanBike(phone, "10000002");
            assertEquals("back in service", 0, maintainStatus("10000002"));
        }
    }
}
