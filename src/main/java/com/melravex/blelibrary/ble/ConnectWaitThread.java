/*
 * Waits off the handler thread until the manager's writeBusy flag drops, then posts a ConnectTask
 * so the write runs on the handler.
 */
package com.melravex.blelibrary.ble;

/**
 * 连接等待线程
 */
class ConnectWaitThread extends Thread {
    final DeviceBleManager manager;
    final String address;

    ConnectWaitThread(DeviceBleManager deviceBleManager, String address) {
        this.manager = deviceBleManager;
        this.address = address;
    }

    public void run() {
        try {
            // GattEventHandler.onCharacteristicWrite clears writeBusy, and this loop checks it
            // every 50 ms.
            while (manager.writeBusy) {
                sleep(50);
            }
            manager.handler.post(new ConnectTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
