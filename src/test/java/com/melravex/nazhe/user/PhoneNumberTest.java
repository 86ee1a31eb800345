package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.nazhe.ui.user.ChangeTelephoneActivity;
import com.melravex.stubs.server.BackendServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** U10 change the phone number (ChangeTelephoneActivity): SMS code to the new number, then sign in again. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTest {
    @Test
    public void u10_changePhoneNumber() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            phone.tap("centerImage");
            phone.tap("avatarImageL");
            phone.tap("priceButton");
            phone.type("newPhoneEdit", "13900000000");
            phone.tap("changeTelephoneRequestBtn");
            // This waits for the loading mask to go, so the request has been answered before the
            // code is read.
            SignIn.loaded(phone);
            // The code sent to the new number is typed into the field with this id.
            phone.type("oldPhoneEdit", phone.smsCode("13900000000"));
            phone.tap("protocolBtn");
            // After the change the app leaves the user centre for the registration screen, which
            // is where sign-in starts again.
            SignIn.until(phone, () -> phone.foreground() instanceof ActivityRegistAndVerify);
            assertEquals(ActivityRegistAndVerify.class, phone.foreground().getClass());

            // again starts at the SMS number field, so it works on this screen without the guide.
            SignIn.again(phone, "13900000000");
            phone.tap("centerImage");
            phone.tap("avatarImageL");
            SignIn.until(phone, () -> phone.texts().contains("13900000000"));
            // the same account (its nickname) under the new number
            assertTrue(phone.texts().containsAll(Arrays.asList("13900000000", "138****0000")));
        }
    }

    @Test
    public void u10_numberOfAnotherAccountIsRefused() throws Exception {
        try (Phone phone = new Phone()) {
            SignIn.toMap(phone, "13800000000");
            phone.tap("centerImage");
            phone.tap("avatarImageL");
            phone.tap("priceButton");
            phone.type("newPhoneEdit", "13000000000");
            phone.tap("changeTelephoneRequestBtn");
            String taken = "This phone number is already used or invalid";
            // The wait ends when the latest toast holds the refusal text.
            SignIn.until(phone, () -> taken.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(taken, ShadowToast.getTextOfLatestToast());
            assertNull(BackendServer.smsCode("13000000000"));
            assertEquals(ChangeTelephoneActivity.class, phone.foreground().getClass());
        }
    }
}
