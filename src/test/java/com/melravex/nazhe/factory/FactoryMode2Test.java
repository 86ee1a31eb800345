package com.melravex.nazhe.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.factory_mode_v2.ActLockInspection;
import com.melravex.nazhe.ui.factory_mode_v2.ActLockInspection2;
import com.melravex.nazhe.ui.factory_mode_v2.ActLockRepairInspection;
import com.melravex.nazhe.ui.factory_mode_v2.ActScanToConnectBle;
import com.melravex.nazhe.ui.factory_mode_v2.FactoryMode2Activity;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F1-F5 from factory mode II, which the user centre offers to the factory II account 13000000000. There is no
 * Bluetooth lock here: the inspections run up to the connection, which gives up after its 30 s.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryMode2Test {
    private static final String GPS_TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    private static void factoryMode2(Phone phone) throws Exception {
        assertEquals(BikeMapActivity.class, Steps.signIn(phone, "13000000000").getClass());
        phone.tap("centerImage");
        assertEquals(FactoryMode2Activity.class, phone.tap("Factory mode 2").getClass());
    }

    /** Opens the inspection (by its menu entry), scans V2 bike 10000004, whose lock has sent a GPS report. */
    private static void inspect(Phone phone, String entry, Class<?> screen) throws Exception {
        BackendServer.lock("10000004", Collections.singletonMap("report", "1"));
        factoryMode2(phone);
        assertEquals(screen, phone.tap(entry).getClass());
        assertEquals(ActScanToConnectBle.class, phone.waitMillis(1200).getClass());
        phone.scan(Steps.bikeCode("10000004", 2));
        Steps.await(phone, "EB:B2:73:7F:6A:6F"); // the lock's MAC from the server
        assertEquals(screen, phone.foreground().getClass());
        assertTrue(phone.texts().contains("Keys set"));
        assertTrue("the lock's last GPS report", phone.texts().stream().anyMatch(t -> t.matches(GPS_TIME)));
    }

    @Test
    public void f1_factoryMode2MenuAndLogout() throws Exception {
        try (Phone phone = new Phone()) {
            factoryMode2(phone);
            assertTrue(phone.texts().containsAll(java.util.Arrays.asList("Scan to bind bike", "Force bind bike", "Log out",
                    "Lock inspection", "Lock inspection 2", "Lock repair inspection")));
            phone.tap("Log out");
            assertEquals(BikeMapActivity.class, Steps.awaitScreen(phone, BikeMapActivity.class, 5000).getClass());
            assertNull(CustomApplication.getInstance().getLoginResponse());
            assertEquals("logged out: Me asks to sign in", ActivityRegistAndVerify.class, phone.tap("centerImage").getClass());
        }
    }

    @Test
    public void f2_bindLockMacThenForceBindItToABoundBike() throws Exception {
        try (Phone phone = new Phone()) {
            factoryMode2(phone);
            phone.tap("Scan to bind bike");
            phone.scan("A1B2C3D4E5F6");
            phone.scan(Steps.bikeCode("20000001", 2));
            assertTrue(phone.texts().containsAll(java.util.Arrays.asList("Lock MAC: A1B2C3D4E5F6", "Bike number: 20000001")));
            phone.tap("bindButton");
            Steps.await(phone, "Bound successfully");
            assertEquals("A1B2C3D4E5F6", BackendServer.lock("20000001", Collections.emptyMap()).get("devMac"));
            phone.back();
            phone.tap("Force bind bike"); // the same lock onto bike 10000004, which has a lock: only a force bind takes it
            phone.scan(Steps.bikeCode("10000004", 2));
            phone.scan("A1B2C3D4E5F6");
            phone.tap("bindButton");
            Steps.await(phone, "Force bound successfully");
            assertEquals("A1B2C3D4E5F6", BackendServer.lock("10000004", Collections.emptyMap()).get("devMac"));
        }
    }

    @Test
    public void f3_lockInspection2UpToTheConnection() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock inspection 2", ActLockInspection2.class);
            assertEquals(FactoryMode2Activity.class, Steps.awaitScreen(phone, FactoryMode2Activity.class, 40000).getClass());
            assertTrue(phone.texts().contains("Bluetooth connection timed out"));
        }
    }

    @Test
    public void f4_lockInspection1UpToTheConnection() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock inspection", ActLockInspection.class);
            assertEquals(FactoryMode2Activity.class, Steps.awaitScreen(phone, FactoryMode2Activity.class, 40000).getClass());
            assertTrue(phone.texts().contains("Bluetooth connection timed out"));
        }
    }

    @Test
    public void f5_lockRepairInspectionWaitsForTheLock() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock repair inspection", ActLockRepairInspection.class);
            assertFalse("no commands before the lock answers", phone.foreground().findViewById(R.id.btn_tail).isEnabled());
            phone.back(); // the repairer gives up: the link is cut and the screen closes
            assertEquals(FactoryMode2Activity.class, phone.waitMillis(1100).getClass());
        }
    }
}
