/*
 * Receives each tick of the GSM polling interval started by startLoopCheck and asks UnLockManager
 * to query the transaction status for it; completion and errors are only logged.
 */
package com.melravex.nazhe.lock;

import com.melravex.nazhe.util.Logger;

import rx.Observer;

class GsmLoopObserver implements Observer {

    final UnLockManager owner;

    GsmLoopObserver(UnLockManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        Logger.debug(UnLockManager.class.getSimpleName(),
                "================GSM_LOOPER,onCompleted()");
    }

    @Override
    public void onError(Throwable e) {
        Logger.debug(UnLockManager.class.getSimpleName(),
                "================GSM_LOOPER,onError");
    }

    @Override
    public void onNext(Object o) {
        Long tick = (Long) o;
        Logger.debug(UnLockManager.class.getSimpleName(),
                "================GSM_LOOPER,onNext");
        // pollGsmResult turns the zero-based tick into a one-based poll number.
        owner.pollGsmResult(tick);
    }
}
