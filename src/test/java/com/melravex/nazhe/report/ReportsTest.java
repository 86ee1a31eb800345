/*
 * Three report forms in the customer-service hall are filled in by a signed-in rider and sent to
 * BackendServer. openReport signs in a new rider, skips real-name verification, opens the chosen
 * entry and scans bike 10000001. addPhoto puts a small PNG in the gallery and picks it through
 * ImageChooseActivity. submitted sends the form and returns the one report the server holds. Two
 * tests first submit an incomplete form to see its message, and submitted's single-report check
 * also proves that the refused attempt sent nothing.
 */
package com.melravex.nazhe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.GridView;

import com.melravex.nazhe.factory.Steps;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.customer_service.ServiceMainActivity;
import com.melravex.nazhe.ui.image.ImageChooseActivity;
import com.melravex.stubs.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R1-R3: reports from the customer-service hall by a signed-in rider, to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /** A new rider signs in, opens the hall and the report (entry's id or text), waits for the form (ready), scans bike 10000001. */
    private static void openReport(Phone phone, String entry, String ready) throws Exception {
        Steps.signIn(phone, "13800000123");
        // The title bar's right button is the skip on the verification screen a new account lands
        // on.
        phone.tap("ActivityCustomTitleBar_right_title"); // "Skip" the real-name verification
        assertEquals(ServiceMainActivity.class, phone.tap("customerServiceImage").getClass());
        phone.tap(entry);
        // The ready text shows that the form has loaded. Steps.await gives it about 5 s.
        Steps.await(phone, ready);
        phone.tap("scan_qrcode");
        phone.scan(Steps.bikeCode("10000001", 1));
        // The bike number line confirms that the scanned code was read and filled into the form.
        Steps.await(phone, "Bike number: 10000001");
    }

    /** A new photo in the gallery, an add-photo view tapped (by id), and the photo picked; the grid then shows count photos. */
    private static void addPhoto(Phone phone, String add, String name, int count) throws Exception {
        // Each call writes its own 8×8 PNG under the app's files folder, so r1 passes two
        // different names to get two photos.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.photo(file);
        assertEquals(ImageChooseActivity.class, phone.tap(add).getClass());
        phone.pick(file);
        // The grid holds the photos plus one add cell. After the second photo, count 2 means 3
        // cells.
        assertEquals("the photos and the add cell", count + 1, ((GridView) phone.foreground().findViewById(com.melravex.nazhe.R.id.grid_view)).getAdapter().getCount());
    }

    private static Map<String, String> submitted(Phone phone) {
        phone.tap("btn_commit");
        Steps.await(phone, "Report sent, thank you");
        // awaitScreen returns whatever is in front after at most 2 s, so the class check fails if
        // the hall has not come back.
        assertEquals(ServiceMainActivity.class, Steps.awaitScreen(phone, ServiceMainActivity.class, 2000).getClass());
        List<Map<String, String>> reports = BackendServer.reports();
        // Exactly one report is expected, so each test may only submit successfully once.
        assertEquals(1, reports.size());
        assertEquals("10000001", reports.get(0).get("deviceNum"));
        return reports.get(0);
    }

    @Test
    public void r1_reportBrokenBike() throws Exception {
        try (Phone phone = new Phone()) {
            openReport(phone, "Report a fault", "Report a broken bike");
            phone.tap("Cannot unlock");
            phone.tap("Cannot lock");
            phone.type("input_field", "The lock will not close");
            addPhoto(phone, "iv_add_img", "bike.png", 1);
            addPhoto(phone, "iv_add_img", "lock.png", 2);
            Map<String, String> report = submitted(phone);
            // The two tapped categories reach the server together as "1;2".
            assertEquals("1;2", report.get("reportType"));
            assertEquals("The lock will not close", report.get("reportDesc"));
        }
    }

    @Test
    public void r2_illegalParkingNeedsAPhoto() throws Exception {
        try (Phone phone = new Phone()) {
            openReport(phone, "Report illegal parking", "Add a photo");
            // Submitting with no photo must be refused with a message.
            phone.tap("btn_commit");
            assertTrue(phone.texts().contains("Please add at least one photo"));
            addPhoto(phone, "rl_hint", "bike.png", 1); // the grid's add cell
            Map<String, String> report = submitted(phone);
            assertEquals("11", report.get("reportType"));
            // The uploaded picture's name must be 16 lowercase hex characters plus ".png". A
            // failure prints the name actually sent.
            assertTrue(report.get("reportPics"), report.get("reportPics").matches("[0-9a-f]{16}\\.png"));
        }
    }

    @Test
    public void r3_unlockFailureNeedsADescription() throws Exception {
        try (Phone phone = new Phone()) {
            // This entry is opened by view id, and its ready text is the first line of the FAQ
            // list.
            openReport(phone, "unlock_warning", "1,扫码后车锁没有打开怎么办？"); // the FAQ list
            phone.tap("btn_commit");
            assertTrue(phone.texts().contains("Please describe the problem"));
            phone.type("input_field", "Scanned twice, the lock stayed shut");
            Map<String, String> report = submitted(phone);
            assertEquals("1", report.get("reportType"));
            assertEquals("Scanned twice, the lock stayed shut", report.get("reportDesc"));
            // With no photo added, the reportPics key is left out entirely rather than sent empty.
            assertFalse(report.containsKey("reportPics"));
        }
    }
}
