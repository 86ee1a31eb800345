/*
 * Discards a request's outcome just as BikeMapEmptyObserver does. onNext casts the item to
 * MelraVexNetInfo and calls an empty handleResult, and onCompleted and onError do nothing.
 */
package com.melravex.nazhe.ui;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

/**
 * 不处理返回结果的接口回调；
 */

class BikeMapNoopObserver implements Observer {

    final BikeMapActivity activity;

    BikeMapNoopObserver(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        handleResult(info);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResult(MelraVexNetInfo melraVexNetInfo) {

    }

}
