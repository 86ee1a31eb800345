/*
 * Loop body run by TaskLoop. While the manager's operating flag stays true, it starts a scan every
 * four seconds if none is running.
 */
package com.melravex.blelibrary.ble;

import com.melravex.blelibrary.utils.LOGUtil;

/**
 * 轮询任务执行者
 */
class PollingTask extends TaskLoop {
    final DeviceBleManager manager;

    PollingTask(DeviceBleManager deviceBleManager) {
        this.manager = deviceBleManager;
    }

    @Override
    public void execute() {
        // operating is checked once per cycle, so clearing it takes effect up to about four
        // seconds later.
        while (manager.operating) {
            LOGUtil.e(manager.tag, "轮询操作：bluetoothDevice =" + manager.device);
            if (!manager.scanner.isScanning()) {
                manager.scanner.startScan();
            }
            try {
                Thread.sleep(4000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
