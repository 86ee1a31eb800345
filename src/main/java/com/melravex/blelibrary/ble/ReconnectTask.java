package com.melravex.blelibrary.ble;

class ReconnectTask implements Runnable {
    final GattEventHandler callback;

    ReconnectTask(GattEventHandler gattEventHandler) {
        this.callback = gattEventHandler;
    }

    /**
     * Reconnects to the stored macAddress after an error drop.
     */
    @Override
    public void run() {
        callback.manager.connect(callback.manager.macAddress);
    }
}
