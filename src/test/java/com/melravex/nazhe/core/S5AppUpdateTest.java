package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.setting.SettingActivity;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S5: the map offers the new version at start; Settings checks again; the update downloads the APK and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class S5AppUpdateTest {
    @Test
    public void s5_updateOfferedAtMapStartAndFromSettings() throws Exception {
        String phoneNo = "13000000000"; // verified, no deposit needed: the SMS login ends on the map
        try (Phone phone = new Phone()) {
            FirstRun.toGuideEnd(phone);
            FirstRun.logIn(phone, phoneNo);
            FirstRun.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));
            phone.tap("取消");

            phone.tap("My account");
            assertEquals(SettingActivity.class, phone.tap("Settings").getClass());
            phone.tap("Check for updates");
            FirstRun.until(phone, () -> phone.texts().contains("发现新版本 2.0.0"));

            phone.tap("立即更新");
            assertTrue(phone.texts().contains(phone.foreground().getString(R.string.check_version_updating)));
            FirstRun.until(phone, () -> !phone.outsideIntents().isEmpty());
            Intent install = phone.outsideIntents().get(phone.outsideIntents().size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
            long served = new URL(System.getProperty(Phone.BASE_URL) + "download/nazhe-2.0.0.apk").openConnection().getContentLengthLong();
            assertEquals(served, new File(install.getData().getPath()).length());
        }
    }
}
