package com.melravex.nazhe.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F1-F5 from factory mode II, which the user centre offers to the factory II account 13000000000. */
@RunWith(RobolectricTestRunner.class)
public class FactoryMode2Test {
    private static final String GPS_TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    private static void factoryMode2(Phone phone) throws Exception {
        assertEquals(BikeMapActivity.class, Steps.signIn(phone, "13000000000").getClass());
        phone.tap("centerImage");
        assertEquals(FactoryMode2Activity.class, phone.tap("Factory mode 2").getClass());
    }

    /**
     * At v2 bike 10000004, whose lock is in range with its factory key and password: opens the inspection (by its
     * menu entry) and scans the bike; the lock is connected and read (token, lock status, battery 99).
     */
    private static void inspect(Phone phone, String entry, Class<?> screen) throws Exception {
        phone.gps(22.5745, 113.9132, 0);
        factoryMode2(phone);
        assertEquals(screen, phone.tap(entry).getClass());
        assertEquals(ActScanToConnectBle.class, phone.waitMillis(1200).getClass());
        phone.scan(Steps.bikeCode("10000004", 2));
        Steps.await(phone, "99");
        assertEquals(screen, phone.foreground().getClass());
    }

    /** Changes the lock's key and password: the server now holds the new ones, which the unlock tests then use. */
    private static void changeKeys(Phone phone) {
        phone.tap("Change keys");
        Steps.await(phone, "Keys changed and saved");
        Map<String, Object> lock = BackendServer.lock("10000004", Collections.emptyMap());
        assertFalse(lock.toString(), "209B23962D18FC1879ED7B2F2729A35B".equals(lock.get("encryptKey"))
                || "303030303030".equals(lock.get("devPassword")));
    }

    /** The lock opens (with the key and password the server holds), and the tester shuts it by hand. */
    private static void unlock(Phone phone, String button) {
        phone.tap(button);
        Steps.await(phone, "Open");
        assertFalse((Boolean) BackendServer.lock("10000004", Collections.emptyMap()).get("closed"));
        phone.shut("10000004");
    }

    /** Whether the screen shows the time of the lock's last GPS report, as the server's GPS check gives it. */
    private static boolean gpsTimeShown(Phone phone) {
        phone.waitMillis(500);
        return phone.texts().stream().anyMatch(t -> t.matches(GPS_TIME));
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
    public void f3_lockInspection2ChangesTheKeysThenTestsUnlockAndGps() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock inspection 2", ActLockInspection2.class);
            assertTrue(phone.texts().contains("Keys not set"));
            changeKeys(phone);
            for (int i = 0; i < 3; i++) unlock(phone, "Test unlock");
            phone.tap("GPS check"); // the lock reports its position to the server, whose GPS check passes
            assertTrue(gpsTimeShown(phone));
            phone.tap("GPS check");
            Steps.await(phone, "The lock passed. Go on to the next lock.");
        }
    }

    @Test
    public void f4_lockInspection1WritesTheServerAddressChangesTheKeysThenTestsUnlockAndGps() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock inspection", ActLockInspection.class);
            Steps.await(phone, "Server 127,0,0,1:16568"); // the app's server address, written into the lock and read back
            assertTrue(phone.texts().contains("Server address written"));
            changeKeys(phone);
            unlock(phone, "Test unlock");
            phone.tap("GPS check");
            Steps.await(phone, "Close the lock by hand. Did it lock? Then go on to the next lock.");
            assertTrue(gpsTimeShown(phone));
        }
    }

    @Test
    public void f5_lockRepairInspectionRunsEachCommand() throws Exception {
        try (Phone phone = new Phone()) {
            inspect(phone, "Lock repair inspection", ActLockRepairInspection.class);
            changeKeys(phone);
            unlock(phone, "Unlock");
            phone.tap("GPS check");
            assertTrue(gpsTimeShown(phone));
            phone.tap("Write server IP");
            Steps.await(phone, "Server address written");
            phone.tap("Read server IP");
            Steps.await(phone, "Server 127,0,0,1:16568");
            phone.tap("Motor reset");
            Steps.await(phone, "Motor reset done");
        }
    }
}
