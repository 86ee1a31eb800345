/*
 * Calls callback.disconnected on the thread that runs it, and needs the manager's callback to be
 * non-null at that point.
 */
package com.melravex.blelibrary.ble;

class NotifyDisconnectTask implements Runnable {
    final DeviceBleManager manager;

    NotifyDisconnectTask(DeviceBleManager deviceBleManager) {
        this.manager = deviceBleManager;
    }

    @Override
    public void run() {
        manager.callback.disconnected();
    }
}
