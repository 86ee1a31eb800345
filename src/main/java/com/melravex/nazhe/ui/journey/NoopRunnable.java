/*
 * Runnable whose run method does nothing; BikeTraceActivity posts it with a two-second delay.
 */
package com.melravex.nazhe.ui.journey;

class NoopRunnable implements Runnable {

    final BikeTraceActivity activity;

    NoopRunnable(BikeTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
