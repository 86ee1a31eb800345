/*
 * Timer step used by LockManager after a GSM lock without Bluetooth: when the delay fires, it runs
 * checkFirstTimeGsmResult, ignores the tick and returns null.
 */
package com.melravex.nazhe.lock;

import rx.functions.Func1;

class GsmCheckDelayFunc implements Func1<Long,Object> {
    final LockManager manager;

    GsmCheckDelayFunc(LockManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call(Long interval) {
        return checkGsmAfterDelay(interval);
    }

    public Object checkGsmAfterDelay(Long tick) {
        this.manager.checkFirstTimeGsmResult();
        return null;
    }
}
