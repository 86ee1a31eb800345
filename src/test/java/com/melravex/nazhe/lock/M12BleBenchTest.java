package com.melravex.nazhe.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.start.Rider;
import com.melravex.nazhe.ui.MainActivityV104;
import com.melravex.stubs.server.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * M12: the v1 lock test bench. No BLE lock answers here, so its BLE commands end in the library's
 * read timeout; its GSM commands go through the server to the stand-in's lock.
 */
@RunWith(RobolectricTestRunner.class)
public class M12BleBenchTest {

    @Test
    public void m12_benchShowsBleTimeoutAndDrivesTheLockByGsm() throws Exception {
        try (Phone p = new Phone()) {
            Rider.openApp(p);
            Rider.signIn(p, "13000000000"); // the factory account; the bench's default lock is bike 10000001
            // no screen of the app starts the bench (MainActivityV104 has no caller), so it is opened from outside
            p.deliver(new Intent(RuntimeEnvironment.getApplication(), MainActivityV104.class));
            assertEquals(MainActivityV104.class, p.foreground().getClass());

            p.tap("Get device info");
            assertTrue(Rider.shows(p, "获取设备信息失败!ErrorInfo{type=202, message='读取超时'"));

            p.tap("Unlock by GSM");
            assertTrue(Rider.until(p, () -> "解锁中...请手动点击按钮查询结果!".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(Rider.until(p, () -> !closed()));
            p.tap("Query unlock result");
            assertTrue(Rider.shows(p, "车锁当前的状态值:锁已打开"));

            p.tap("Lock by GSM");
            assertTrue(Rider.until(p, () -> "上锁中...请手动点击按钮查询结果!".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(Rider.until(p, M12BleBenchTest::closed));
            p.tap("Query unlock result");
            assertTrue(Rider.shows(p, "车锁当前的状态值:锁已关闭"));
        }
    }

    private static boolean closed() {
        return (Boolean) BackendServer.lock("10000001", Collections.emptyMap()).get("closed");
    }
}
