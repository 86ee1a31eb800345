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
        int retryCount = callback.manager.retryCount;
        callback.manager.connect(callback.manager.macAddress);
        // connect() starts a new retry budget; a reconnect keeps the one spent so far.
        callback.manager.retryCount = retryCount;
    }
}
