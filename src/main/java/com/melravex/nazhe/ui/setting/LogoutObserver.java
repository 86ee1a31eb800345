/*
 * Receives the result of the logout request started in SettingActivity. Only completion acts,
 * calling initTitleBar to clear local login state; onError is empty, so a failed request leaves
 * that state untouched.
 */
package com.melravex.nazhe.ui.setting;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observer;

class LogoutObserver implements Observer{

    final SettingActivity activity;

    LogoutObserver(SettingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
        activity.initTitleBar();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // Each item is cast to the net info type; any other type throws ClassCastException here.
        handleNetInfo((MelraVexNetInfo) o);
    }

    public void handleNetInfo(MelraVexNetInfo commandInfo) {

    }
}
