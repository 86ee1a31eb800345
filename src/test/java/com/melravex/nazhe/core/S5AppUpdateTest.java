package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.setting.SettingActivity;
import com.melravex.nazhe.widget.ExitDialog;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** S5: the map offers the new version at start, downloads the APK with its progress and opens the installer; Settings checks again. */
@RunWith(RobolectricTestRunner.class)
public class S5AppUpdateTest {
    @Test
    public void s5_updateOfferedAtMapStartAndFromSettings() throws Exception {
        String phoneNo = "13000000000"; // verified, no deposit needed: the SMS login ends on the map
        try (Phone phone = new Phone()) {
            FirstRun.toGuideEnd(phone);
            FirstRun.logIn(phone, phoneNo);
            FirstRun.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));
            Activity map = phone.foreground();
            phone.tap("立即更新"); // from the map: its progress dialog rises and counts up
            FirstRun.until(phone, () -> !phone.outsideIntents().isEmpty());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ExitDialog);
            assertTrue("it counted up", ((ProgressBar) progress.findViewById(R.id.progress_bar)).getProgress() >= 95);
            assertFalse("at 99% the dialog closes with the map", progress.isShowing());
            assertTrue(map.isFinishing());
            Intent install = phone.outsideIntents().get(phone.outsideIntents().size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
            long served = new URL(System.getProperty(Phone.BASE_URL) + "download/nazhe-2.0.0.apk").openConnection().getContentLengthLong();
            assertEquals(served, new File(install.getData().getPath()).length());

            phone.launch(); // the app again: the map offers the update at start, Settings checks again
            FirstRun.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));
            phone.tap("取消");
            phone.tap("My account");
            assertEquals(SettingActivity.class, phone.tap("Settings").getClass());
            phone.tap("Check for updates");
            FirstRun.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));
        }
    }
}
