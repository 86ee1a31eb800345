package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melravex.nazhe.start.FirstRun;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.BikeMapActivity;
import com.melravex.nazhe.ui.setting.AboutActivity;
import com.melravex.nazhe.ui.user.ActMyMessageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S7: title bar back, the finish-all broadcast, and back from a page a push opened going to the map. */
@RunWith(RobolectricTestRunner.class)
public class S7FinishAllAndBackTest {
    @Test
    public void s7_titleBackFinishAllAndBackFromPushToMap() throws Exception {
        try (Phone phone = new Phone()) {
            FirstRun.toMap(phone);
            FirstRun.until(phone, () -> phone.texts().contains("取消"));
            phone.tap("取消"); // the update offer the map shows at start
            assertEquals(AboutActivity.class, phone.tap("About").getClass());
            assertEquals(BikeMapActivity.class, phone.tap("ActivityCustomTitleBar_leftButton").getClass());

            assertNull(phone.deliver(new Intent("ACTION_FINISH_ALL")));

            // a tapped notification opens the message list; back goes to the map, not out of the app
            phone.deliver(new Intent(phone.launcherIntent()).putExtra("msgType", "10005"));
            assertEquals(ActMyMessageList.class, FirstRun.until(phone, () -> phone.foreground() instanceof ActMyMessageList).getClass());
            assertEquals(BikeMapActivity.class, phone.back().getClass());
        }
    }
}
