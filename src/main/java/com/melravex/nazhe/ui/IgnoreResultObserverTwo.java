package com.melravex.nazhe.ui;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class IgnoreResultObserverTwo implements Observer {
    MainActivityV104 activity;

    IgnoreResultObserverTwo(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are swallowed. The spinner and toasts are not touched.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        // The cast still runs, so an item that is not a MelraVexNetInfo throws.
        handleResult((MelraVexNetInfo) o);
    }

    public void handleResult(MelraVexNetInfo netInfo) {
    }
}
