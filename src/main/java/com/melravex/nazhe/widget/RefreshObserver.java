/*
 * Receives each tick of RidingDataPopup's refresh timer and, while the popup is not stopped,
 * requests a fresh trip status through queryTransStatus.
 */
package com.melravex.nazhe.widget;

import rx.Observer;

class RefreshObserver implements Observer {
    final RidingDataPopup owner;

    RefreshObserver(RidingDataPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        onTick((Long) o);
    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {


    }


    /**
     * Checked again here because takeUntil still delivers the tick on which StopFilter first
     * returns true.
     */
    public void onTick(Long aLong) {
        if (!owner.stopped) {
            owner.queryTransStatus();
        }
    }
}
