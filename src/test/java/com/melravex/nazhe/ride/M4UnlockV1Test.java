package com.melravex.nazhe.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * M4 Unlock a v1 bike, its number typed in (M3's other way): BLE first, which finds no lock here (no
 * device in range), then GSM through the server; a GSM result still pending is polled.
 */
@RunWith(RobolectricTestRunner.class)
public class M4UnlockV1Test {

    @Test
    public void m4_unlockByGsmWhenBleFindsNoLock() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            phone.tap("startButton");
            phone.waitMillis(500);
            phone.tap("leftBtn");
            phone.type("editText", "10000002");
            ((TextView) phone.foreground().findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
            Rider.waitFor(phone, "Unlocking…", 4000);

            // the BLE scan gives up after 4 s, the GSM unlock opens the lock and the ride starts
            Rider.waitFor(phone, "Unlocked", 10000);
            assertEquals(false, BackendServer.lock("10000002", Collections.emptyMap()).get("closed"));
            phone.waitMillis(1500);
            BikeMapActivity map = (BikeMapActivity) phone.foreground();
            assertTrue(phone.texts().toString(), phone.texts().contains("0.00"));
            assertEquals(View.VISIBLE, map.binding.slideToUnlockView.getVisibility());
        }
    }

    /** The lock takes no GSM command: the polled result says failed, the rider sees so and the map is idle. */
    @Test
    public void m4_jammedLockFailsWhenThePolledGsmResultSaysSo() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            BackendServer.lock("10000002", Collections.singletonMap("jammed", "1"));
            Rider.scan(phone, "10000002");
            Rider.waitFor(phone, "gsm解锁结果有响应,开锁失败", 15000);
            assertEquals(true, BackendServer.lock("10000002", Collections.emptyMap()).get("closed"));
            assertEquals(View.VISIBLE, ((BikeMapActivity) phone.foreground()).binding.startButton.getVisibility());
        }
    }
}
