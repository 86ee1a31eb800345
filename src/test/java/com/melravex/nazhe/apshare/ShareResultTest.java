package com.melravex.nazhe.apshare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.user.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U15 the Alipay share result (ShareEntryActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShareResultTest {
    @Test
    public void u15_alipayShareResultIsTakenAndTheAppIsBack() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            // the Alipay app answers a share as the SDK does: the result activity with the result code (0 = shared)
            phone.deliver(new Intent(RuntimeEnvironment.getApplication(), ShareEntryActivity.class).putExtra("errCode", 0));
            assertEquals(BikeMapActivity.class, phone.foreground().getClass());
        }
    }
}
