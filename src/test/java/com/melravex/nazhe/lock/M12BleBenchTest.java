package com.melravex.nazhe.lock;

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

/**
 * M12: the v1 lock test bench beside bike 10000001: its QR code connects the lock, and each BLE button is answered
 * by the lock; unlock and lock carry the server's secret (after the key table is uploaded as the lock's AW key); the
 * GSM buttons go through the server to the same lock.
 */
@RunWith(RobolectricTestRunner.class)
public class M12BleBenchTest {

    @Test
    public void m12_benchDrivesTheV1LockOverBle() throws Exception {
        try (Phone p = new Phone()) {
            Rider.openApp(p);
            Rider.signIn(p, "13000000000"); // the factory account, which may upload a key table
            p.gps(22.5712, 113.9105, 0);
            p.bluetooth(true);
            // no screen of the app starts the bench (MainActivityV104 has no caller), so it is opened from outside
            p.deliver(new Intent(RuntimeEnvironment.getApplication(), MainActivityV104.class));
            p.waitMillis(1000); // its scan hears the lock
            p.tap("Disconnect and scan");
            p.waitMillis(500);
            p.scan("http://qr.nazhe.example/bike?no=1000000100");
            assertTrue(Rider.shows(p, "蓝牙成功建立连接!"));
            p.tap("Get device info");
            assertTrue(Rider.shows(p, "获取设备信息:设备信息:{版本号=1,电压=4.13,锁的状态=关"));
            String[][] buttons = {{"Get key", "秘钥提交成功!"}, {"Unlock", "解锁成功!"}, {"Lock command", "上锁成功:0"},
                    {"Get record count", "获取交易记录总数成功,数量:2"}, {"Get records", "mode=解锁"},
                    {"Delete records", "删除交易记录成功,剩余数量:0"}, {"Set time", "设置时间成功!"}, {"Set G-sensor", "设置G_Sensor成功!"},
                    {"Set light and buzzer", "设置灯,喇叭成功!"}, {"Factory test", "设置工厂测试成功!"}, {"Set sleep mode", "设置休眠模式成功!"},
                    {"Close key", "关闭获取秘钥的接口成功!"}, {"Get key", "获取80字节秘钥失败:ErrorInfo{type=1, message='已经关闭了此功能"},
                    {"Check version 1", "检查更新:DevicesVersionInfo{result=1, versionNO=1}"}};
            for (String[] button : buttons) {
                p.tap(button[0]);
                assertTrue(button[1] + " in " + p.texts(), Rider.shows(p, button[1]));
            }
            assertTrue(closed());

            // its GSM buttons drive the same lock through the server
            p.tap("Unlock by GSM");
            assertTrue(Rider.shows(p, "解锁中...请手动点击按钮查询结果!"));
            assertTrue(Rider.until(p, () -> !closed()));
            p.tap("Query unlock result");
            assertTrue(Rider.shows(p, "车锁当前的状态值:锁已打开"));
            p.tap("Lock by GSM");
            assertTrue(Rider.until(p, M12BleBenchTest::closed));
            p.tap("Query unlock result");
            assertTrue(Rider.shows(p, "车锁当前的状态值:锁已关闭"));
        }
    }

    private static boolean closed() {
        return (Boolean) BackendServer.lock("10000001", Collections.emptyMap()).get("closed");
    }
}
