/*
 * Posted 1000 ms after getTokenOnFailed(); it turns Bluetooth off before finishing the
 * ActLockRepairInspection activity.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.tools.AppUtil;

/** LockRepairCallback getTokenOnFailed 延迟关闭 Activity */
class FinishActivityRunnable2 implements Runnable {

    final LockRepairCallback owner;

    FinishActivityRunnable2(LockRepairCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUtil.disableBluetooth();
        owner.activity.finish();
    }
}
