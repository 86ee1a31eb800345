/*
 * Map function for a timer: the emitted Long is ignored, registerFinishReceiver() is called on the
 * activity, and null is passed downstream.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import rx.functions.Func1;

/**
 * 计时结束后调用 ActScanToBindBike.registerFinishReceiver()
 */
class BindBikeStartFunc implements Func1 {

    final ActScanToBindBike bike;

    BindBikeStartFunc(ActScanToBindBike bike) {
        this.bike = bike;
    }

    @Override
    public Object call(Object aLong) {
        return startBinding((Long) aLong);
    }

    public Object startBinding(Long aLong) {
        bike.registerFinishReceiver();
        return null;
    }
}
