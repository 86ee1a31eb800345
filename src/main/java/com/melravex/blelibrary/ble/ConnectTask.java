/*
 * Posted by ConnectWaitThread to the manager's handler, and writes characteristic 36F5 for that
 * thread's address.
 */
package com.melravex.blelibrary.ble;

class ConnectTask implements Runnable {
    final ConnectWaitThread waitThread;

    ConnectTask(ConnectWaitThread connectWaitThread) {
        this.waitThread = connectWaitThread;
    }
    public void run() {
        waitThread.manager.writeData(waitThread.address, BleUuids.CHARACTERISTIC_UUID_36F5);
    }
}
