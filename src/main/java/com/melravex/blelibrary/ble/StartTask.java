/*
 * Runnable that closes the manager's GATT on whichever thread runs it.
 */
package com.melravex.blelibrary.ble;

class StartTask implements Runnable {
    final DeviceBleManager manager;

    StartTask(DeviceBleManager deviceBleManager) {
        this.manager = deviceBleManager;
    }

    @Override
    public void run() {
        manager.closeGatt();
    }
}
