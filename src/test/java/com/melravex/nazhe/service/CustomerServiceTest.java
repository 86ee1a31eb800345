/*
 * Covers C1 to C4: the customer-service hall and the pages it opens, for a visitor who entered
 * through Steps.visit. The helper hall enters the hall and returns the activity in front.
 * assertPage checks that a help page is shown in the web viewer with its title and exact URL. Each
 * test opens its own Phone, and phone.back returns to the hall between pages.
 */
package com.melravex.nazhe.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.melravex.communal.library.util.PathUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.factory.Steps;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.WebViewActivity;
import com.melravex.nazhe.ui.customer_service.ServiceFeeAndDepositActivity;
import com.melravex.nazhe.ui.customer_service.ServiceLoginRigistActivity;
import com.melravex.nazhe.ui.customer_service.ServiceMainActivity;
import com.melravex.nazhe.ui.customer_service.ServiceQrCodeActivity;
import com.melravex.nazhe.ui.report.ReportIllegalParkingActivity;
import com.melravex.nazhe.ui.report.ReportUnLockFailedActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C1-C4: the customer-service hall and its pages, as a visitor who tried the app from the guide. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Each help page's URL is this base plus its file name, for example WEB + "return_bike.html".
     */
    private static final String WEB = "http://wx.bikeshare.example/download/web/";

    /**
     * Returns the activity in front after the customer-service button is tapped.
     */
    private static Activity hall(Phone phone) throws Exception {
        Steps.visit(phone);
        return phone.tap("customerServiceImage");
    }

    /** The web viewer in front, with the page's title and address. */
    private static void assertPage(Phone phone, String title, String url) {
        // The class is compared exactly, so a subclass of the viewer would fail.
        assertEquals(WebViewActivity.class, phone.foreground().getClass());
        assertTrue(phone.texts().contains(title));
        // The web view's URL must match the expected string character for character.
        assertEquals(url, ((WebView) phone.foreground().findViewById(R.id.web_view)).getUrl());
    }

    @Test
    public void c1_hallOpensHelpPagesReportsAndQrCode() throws Exception {
        try (Phone phone = new Phone()) {
            assertEquals(ServiceMainActivity.class, hall(phone).getClass());
            assertFalse("a visitor has no fault report", phone.texts().contains("Report a fault"));
            phone.tap("Returning a bike");
            assertPage(phone, "Returning a bike", WEB + "return_bike.html");
            // Back to the hall first; otherwise the next tap would look for its text on the web
            // page.
            phone.back();
            phone.tap("Ordering a ride");
            assertPage(phone, "Ordering a ride", WEB + "exp_order.html");
            phone.back();
            assertEquals(ReportIllegalParkingActivity.class, phone.tap("Report illegal parking").getClass());
            phone.back();
            // This entry is tapped by its view id, not by a text.
            assertEquals(ReportUnLockFailedActivity.class, phone.tap("unlock_warning").getClass());
            phone.back();
            assertEquals(ServiceFeeAndDepositActivity.class, phone.tap("Fees and deposit").getClass());
            phone.back();
            // The last page needs no back, since closing the phone ends the test.
            assertEquals(ServiceQrCodeActivity.class, phone.tap("Official QR code").getClass());
        }
    }

    @Test
    public void c2_feeAndDepositPages() throws Exception {
        try (Phone phone = new Phone()) {
            hall(phone);
            // The fee page's entries are tapped by view id.
            phone.tap("service_fee_deposit");
            phone.tap("nz_cost_instruction");
            // The expected title comes from the app's string resources, so it follows whatever
            // text the app shows.
            assertPage(phone, RuntimeEnvironment.getApplication().getString(R.string.url_title_nz_cost_instruction), WEB + "cost_instruction.html");
            phone.back();
            phone.tap("nz_return_cash_query");
            assertPage(phone, RuntimeEnvironment.getApplication().getString(R.string.url_title_nz_return_cash_query), WEB + "return_cash_query.html");
        }
    }

    @Test
    public void c3_officialQrCodeIsSavedOnLongPress() throws Exception {
        try (Phone phone = new Phone()) {
            hall(phone);
            phone.tap("offical_qr_code");
            // Counts the image folder's files before the save so that one new file can be
            // detected.
            File[] before = new File(PathUtil.getImageDir()).listFiles();
            // The long press goes straight to the view, not through phone.tap.
            phone.foreground().findViewById(R.id.service_qr_image).performLongClick(); // a long press on the code
            // Gives the save time to write its file before the folder is counted again.
            phone.waitMillis(100);
            File[] after = new File(PathUtil.getImageDir()).listFiles();
            // Exactly one new file; the check counts files and does not look at their names.
            assertEquals(before.length + 1, after.length);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_saving), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void c4_loginAndRegistrationHelp() throws Exception {
        try (Phone phone = new Phone()) {
            // Enters as a visitor without opening the hall; the help page is opened by an intent.
            Steps.visit(phone);
            // No screen of the app starts this page (it is declared in the manifest), so it is opened from outside.
            phone.deliver(new Intent(RuntimeEnvironment.getApplication(), ServiceLoginRigistActivity.class));
            phone.tap("nz_mobile_update");
            assertPage(phone, RuntimeEnvironment.getApplication().getString(R.string.url_title_nz_mobile_update), WEB + "mobile_update.html");
        }
    }
}
