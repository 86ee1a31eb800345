/*
 * Books bike 10000001 and then cancels the booking, all in one test through the app's screens:
 * start the rider, sign up, tap the bike's marker, read the preview hint, book, check the
 * countdown, cancel. Each step relies on the screen the step before left. After booking and after
 * cancelling, the server's list of free bikes is checked. Closing the phone at the end starts a
 * new process, so the booking does not carry over into other tests.
 */
package com.melravex.nazhe.ride;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melravex.nazhe.start.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2 Bike preview and booking: marker tap, walking route, address and hint; book, countdown; cancel. */
@RunWith(RobolectricTestRunner.class)
public class M2BookBikeTest {

    @Test
    public void m2_previewBookAndCancel() throws Exception {
        try (Phone phone = Rider.start()) {
            Rider.signUp(phone);
            Activity map = phone.foreground();
            Rider.tapBike(map, "10000001");
            phone.waitMillis(200);
            // the hint: the bike's address, its battery 73 %, a 45 m walk of about 1 minute
            List<String> hint = phone.texts();
            // containsAll ignores order and any other texts on screen; the message lists every
            // text shown, so a failure can be read off.
            assertTrue(hint.toString(), hint.containsAll(Arrays.asList("Book", "深圳青桐路1号", "73", "45", "1")));

            phone.tap("ok_btn1");
            phone.waitMillis(1000);
            assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("Cancel booking", "10000001")));
            // The server is asked over plain HTTP as another client would ask, and the answer is
            // the raw response body, so contains is a substring check on it.
            assertFalse(Rider.freeBikesForOthers().contains("10000001"));
            // the five minutes the booking lasts count down
            String left = countdown(phone);
            // Two fixed-width "mm:ss" strings sort the same way as the times they show: "04:55"
            // falls between "04:50" and "05:00". The 10 s margin covers the second already waited.
            assertTrue(left, left.compareTo("04:50") >= 0 && left.compareTo("05:00") <= 0);
            phone.waitMillis(2000);
            // Two seconds later the text must be strictly smaller, for example "04:56" after
            // "04:58".
            assertTrue(countdown(phone).compareTo(left) < 0);

            phone.tap("Cancel booking");
            phone.tap("Confirm");
            phone.waitMillis(1000);
            assertFalse(phone.texts().toString(), phone.texts().contains("Cancel booking"));
            assertTrue(Rider.freeBikesForOthers().contains("10000001"));
        }
    }

    private static String countdown(Phone phone) {
        for (String text : phone.texts()) {
            // The whole text must match; the first text of that form is returned.
            if (text.matches("\\d\\d:\\d\\d")) return text;
        }
        throw new AssertionError("no countdown in " + phone.texts());
    }
}
