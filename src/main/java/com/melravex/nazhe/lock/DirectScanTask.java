/*
 * Runnable posted on every tick after the first while Bluetooth is on and the lock is not
 * connected. It starts a controller operation on the observer's MAC at once, with no delay.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.nazhe.util.Logger;

class DirectScanTask implements Runnable {
    final LoopObserver owner;

    DirectScanTask(LoopObserver owner) {
        this.owner = owner;
    }

    @Override public void run() {
        Logger.debug("NazheLockManager", "轮询,直接扫描,连接");
        if (owner.owner.bleController != null) {
            if (owner.owner.bleController != null) {
            }

            // An empty MAC leaves this a no-op.
            if (!TextUtils.isEmpty(owner.macAddress) && owner.owner.bleController != null) {
                owner.owner.bleController.startOperation(owner.macAddress);
            }
        }
    }
}
