/*
 * Runnable that the loop observer posts on its first tick, 100 ms late. It asks the manager's BLE
 * controller to start an operation on the observer's MAC address.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.nazhe.util.Logger;

class DelayedConnectTask implements Runnable {
    final LoopObserver owner;

    DelayedConnectTask(LoopObserver owner) {
        this.owner = owner;
    }

    @Override public void run() {
        Logger.debug("NazheLockManager", "轮询,第一次的时候,delay100毫秒,然后尝试连接");
        // The call is skipped when the controller is null or the MAC is empty.
        if (owner.owner.bleController != null && !TextUtils.isEmpty(owner.macAddress)) {
            if (owner.owner.bleController != null) {
                owner.owner.bleController.startOperation(owner.macAddress);
            }
        }
    }
}
