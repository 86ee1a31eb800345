/*
 * Observes the network reply to the cached-location upload made by
 * RidingDataPopup.uploadLastLocation, casting each item to MelraVexNetInfo and passing it to
 * onResponse. Completion and errors are consumed without further action.
 */
package com.melravex.nazhe.widget;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class GpsUploadObserver implements Observer {
    final RidingDataPopup owner;

    GpsUploadObserver(RidingDataPopup owner) {
        this.owner = owner;

    }

    @Override
    public void onNext(Object o) {
        // Assumes every item is a MelraVexNetInfo.
        onResponse((MelraVexNetInfo) o);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onResponse(MelraVexNetInfo result) {

    }
}
