package com.melravex.nazhe.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.ActCustomQRCodeScan;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.factory_mode_v1.ActLockMotorReset;
import com.melravex.nazhe.ui.factory_mode_v1.ActivityLockInfo;
import com.melravex.nazhe.ui.factory_mode_v1.FactoryMode1Activity;
import com.melravex.nazhe.ui.factory_mode_v2.ActScanToConnectBle;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5 (motor reset) and F6 from factory mode I, which the user centre offers to admin types 5 and 6 (13100000005). */
@RunWith(RobolectricTestRunner.class)
public class FactoryMode1Test {
    /**
     * signIn returns the foreground activity, which must be the map before the user centre is
     * tapped and its feedbackLayout entry opens factory mode I.
     */
    private static void factoryMode1(Phone phone) throws Exception {
        assertEquals(BikeMapActivity.class, Steps.signIn(phone, "13100000005").getClass());
        phone.tap("centerImage");
        assertEquals(FactoryMode1Activity.class, phone.tap("feedbackLayout").getClass());
    }

    /** Scans the lock's IMEI code and the bike's code on the (re)bind screen, then submits. */
    private static void bindByImei(Phone phone, String imei, String carNo) throws Exception {
        // The scans must come in this order, IMEI code first and then the bike code. For
        // "865067030009999-AB-CD" the screen is expected to show only "IMEI: 865067030009999",
        // without the suffix.
        phone.tap("get_bluetooth_button");
        phone.scan(imei + "-AB-CD");
        phone.tap("get_car_number_button");
        phone.scan(Steps.bikeCode(carNo, 1));
        assertTrue(phone.texts().containsAll(Arrays.asList("IMEI: " + imei, "Bike number: " + carNo)));
        phone.tap("submit_button");
        // Only after this text appears is the binding expected in the backend's lock record.
        Steps.await(phone, "Bound successfully");
    }

    @Test
    public void f6_bindAndRebindByImeiAndShowALocksBleId() throws Exception {
        try (Phone phone = new Phone()) {
            factoryMode1(phone);
            phone.tap("Bind bike (IMEI)");
            bindByImei(phone, "865067030009999", "20000001");
            // The lock record is looked up by IMEI, and its devCarNo now names the first bike,
            // 20000001.
            assertEquals("20000001", BackendServer.lock("865067030009999", Collections.emptyMap()).get("devCarNo"));
            phone.back();
            phone.tap("Rebind bike (IMEI)"); // the same lock onto bike 10000002, which has one
            bindByImei(phone, "865067030009999", "10000002");
            // The rebind moved the same IMEI from 20000001 to 10000002.
            assertEquals("10000002", BackendServer.lock("865067030009999", Collections.emptyMap()).get("devCarNo"));
            phone.back();
            assertEquals(ActivityLockInfo.class, phone.tap("Lock Bluetooth ID").getClass());
            // The lock info screen hands over to the scanner after about a second, so 1100 ms is
            // waited before scanning.
            assertEquals(ActCustomQRCodeScan.class, phone.waitMillis(1100).getClass());
            phone.scan(Steps.bikeCode("10000001", 1));
            // Waits until the lock's Bluetooth id for bike 10000001 is shown, with the info screen
            // back in front.
            Steps.await(phone, "7554F39DC10030A8");
            assertEquals(ActivityLockInfo.class, phone.foreground().getClass());
            assertTrue("the version", phone.texts().contains("1"));
        }
    }

    @Test
    public void f5_motorResetAtTheBike() throws Exception {
        try (Phone phone = new Phone()) {
            // The position is set before sign-in so that the bike's lock is in range when the
            // reset screen connects.
            phone.gps(22.5745, 113.9132, 0); // at v2 bike 10000004, its lock in range
            factoryMode1(phone);
            assertEquals(ActLockMotorReset.class, phone.tap("Motor reset").getClass());
            assertEquals(ActScanToConnectBle.class, phone.waitMillis(1200).getClass());
            phone.scan(Steps.bikeCode("10000004", 2));
            // The lock has been read once the battery value 99 appears.
            Steps.await(phone, "99"); // the lock is read: token, lock status, battery
            // Of the lock commands, only unlock and motor reset stay enabled, so second_button
            // must be disabled.
            assertFalse("only unlock and motor reset", phone.foreground().findViewById(R.id.second_button).isEnabled());
            phone.tap("Motor reset");
            Steps.await(phone, "Motor reset done");
        }
    }
}
