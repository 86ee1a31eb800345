/*
 * Runnable posted 3000 ms after the first loop tick. It requests a token once, and only if the
 * controller exists, Bluetooth is on and the lock is already connected.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

class StatusQueryTask implements Runnable {
    final LoopObserver owner;

    StatusQueryTask(LoopObserver owner) {
        this.owner = owner;
    }

    @Override public void run() {
        if (owner.owner.bleController != null) {
            Logger.debug("NazheLockManager", "=======连上了,获取一次锁的状态");

            if (owner.owner.isBluetoothEnabled() && owner.owner.connected) {
                owner.owner.requestToken();
            }
        }
    }
}
