/*
 * Posted from GattEventHandler when a disconnect is not retried, and closes the manager's GATT on
 * the handler thread.
 */
package com.melravex.blelibrary.ble;

class DisconnectTask implements Runnable {
    final GattEventHandler callback;

    DisconnectTask(GattEventHandler gattEventHandler) {
        this.callback = gattEventHandler;
    }

    @Override
    public void run() {
        callback.manager.closeGatt();
    }
}
