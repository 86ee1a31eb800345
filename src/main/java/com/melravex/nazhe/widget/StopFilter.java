/*
 * Predicate for the riding popup's takeUntil: it ignores the tick value and returns the popup's
 * stopped flag, so the timer completes on the first tick after dismissal.
 */
package com.melravex.nazhe.widget;

import rx.functions.Func1;

class StopFilter implements Func1<Long,Boolean> {
    final RidingDataPopup owner;

    StopFilter(RidingDataPopup owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(Long aLong) {
        return isStopped(aLong);
    }

    public Boolean isStopped(Long aLong) {
        return owner.stopped;
    }

}
