package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S4: the map shows the server's promotion page in a popup; its button opens the page it links in the web viewer. */
@RunWith(RobolectricTestRunner.class)
public class S4PromotionPopupTest {
    @Test
    public void s4_promotionPopupOpensItsPage() throws Exception {
        try (Phone phone = new Phone()) {
            Activity map = FirstRun.toMap(phone);
            FirstRun.until(phone, () -> phone.texts().contains("取消"));
            phone.tap("取消"); // the update offer comes first; the promotion follows it
            FirstRun.until(phone, () -> WebPage.of(map) != null);
            WebView popup = WebPage.of(map);
            String promo = System.getProperty(Phone.BASE_URL) + "activity/promo.html";
            assertEquals(promo, shadowOf(popup).getLastLoadedUrl());

            Activity page = WebPage.tapButton(phone, popup);
            assertEquals(WebViewActivity.class, page.getClass());
            assertTrue(phone.texts().contains(page.getString(R.string.act_home)));
            assertEquals(promo.replace("promo", "detail"), shadowOf(WebPage.of(page)).getLastLoadedUrl());
            assertNull(WebPage.of(map)); // the popup is gone
        }
    }
}
