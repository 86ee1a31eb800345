/*
 * Posted when discovery succeeds without the FEE7 service, and closes the manager's GATT on the
 * handler thread.
 */
package com.melravex.blelibrary.ble;

class ServiceMissingTask implements Runnable {
    final GattEventHandler callback;

    ServiceMissingTask(GattEventHandler gattEventHandler) {
        this.callback = gattEventHandler;
    }

    @Override
    public void run() {
        callback.manager.closeGatt();
    }
}
