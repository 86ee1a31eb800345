package com.melravex.nazhe.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.stubs.server.BackendServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M13: with the system variable UPLOAD_APP_ACTION on (the stand-in's uploadAppAction "1"), what the
 * lock managers do over BLE is sent to the server's action log.
 */
@RunWith(RobolectricTestRunner.class)
public class M13ActionLogTest {

    @Test
    public void m13_bleLockAttemptIsLoggedOnTheServer() throws Exception {
        try (Phone p = new Phone()) {
            Rider rider = new Rider("13800000013", "110105199003071239");
            int trip = rider.ride(p, "7554F39DC10030A8"); // bike 10000001
            BluetoothAdapter.getDefaultAdapter().enable(); // the rider has Bluetooth on: the lock is looked for over BLE
            Rider.openApp(p);
            Rider.signIn(p, rider.phone);
            p.tap("cancel_view");
            Rider.slide(p, R.id.slideToUnlockView);
            p.tap("Confirm");

            // no lock answers over BLE: the scan times out and GSM takes over; that is logged
            assertTrue(Rider.until(p, () -> !BackendServer.appActions().isEmpty()));
            Map<String, String> action = BackendServer.appActions().get(0);
            assertEquals("" + trip, action.get("transId"));
            assertEquals("1", action.get("devType"));
            assertTrue(action.get("actionDesc").contains("扫描超时"));
            assertEquals("" + rider.userId, action.get("accId"));
        }
    }
}
