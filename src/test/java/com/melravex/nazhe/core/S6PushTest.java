/*
 * Logs in a verified account, waits until the backend holds a push key for that phone number, and
 * checks that the key equals the JPush registration id. It then delivers a notification-opened
 * intent carrying a message type and expects the launcher first and the message list after it.
 */
package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.LaunchActivity;
import com.melravex.nazhe.ui.user.ActMyMessageList;
import com.melravex.stubs.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** S6: the map sends the push registration id of a logged-in user; a tapped push opens its target through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class S6PushTest {
    @Test
    public void s6_registrationIdSentAndPushOpensMessages() throws Exception {
        String phoneNo = "13000000000"; // verified, no deposit needed: the SMS login ends on the map
        try (Phone phone = new Phone()) {
            FirstRun.toGuideEnd(phone);
            FirstRun.logIn(phone, phoneNo);
            // until returns the foreground activity once the condition holds, which must then be
            // the map.
            assertEquals(BikeMapActivity.class, FirstRun.until(phone, () -> BackendServer.pushKey(phoneNo) != null).getClass());
            String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
            // Requiring a non-empty id first means the equality below compares a real
            // registration.
            assertFalse(id.isEmpty());
            assertEquals(id, BackendServer.pushKey(phoneNo));

            // The extra is a JSON string whose msgType 10005 is expected to route through the
            // launcher to the message list.
            Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"10005\"}");
            assertEquals(LaunchActivity.class, phone.deliver(push).getClass());
            // Waits for the launcher to hand over before checking which screen it opened.
            assertEquals(ActMyMessageList.class, FirstRun.until(phone, () -> !(phone.foreground() instanceof LaunchActivity)).getClass());
        }
    }
}
