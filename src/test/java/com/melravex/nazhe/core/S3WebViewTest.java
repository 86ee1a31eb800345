package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S3: the web page viewer shows a page under its title; the page's activityClick opens the next page in a new viewer. */
@RunWith(RobolectricTestRunner.class)
public class S3WebViewTest {
    @Test
    public void s3_webPageBridgeOpensNestedPage() throws Exception {
        try (Phone phone = new Phone()) {
            FirstRun.toMap(phone);
            phone.deliver(new Intent("ACTION_FINISH_ALL"));
            // the viewer's entry from the start: a tapped notification with a link (the promotion page of the stand-in)
            String promo = System.getProperty(Phone.BASE_URL) + "activity/promo.html";
            phone.deliver(new Intent(phone.launcherIntent()).putExtra("msgUrl", promo));
            Activity page = FirstRun.until(phone, () -> phone.foreground() instanceof WebViewActivity);
            assertEquals(WebViewActivity.class, page.getClass());
            assertTrue(phone.texts().contains(page.getString(R.string.title_hyperlink)));
            WebView web = WebPage.of(page);
            assertEquals(promo, shadowOf(web).getLastLoadedUrl());

            Activity nested = WebPage.tapButton(phone, web);
            assertNotSame(page, nested);
            assertEquals(WebViewActivity.class, nested.getClass());
            assertTrue(phone.texts().contains(page.getString(R.string.app_name)));
            assertEquals(promo.replace("promo", "detail"), shadowOf(WebPage.of(nested)).getLastLoadedUrl());
        }
    }
}
