package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * Handles the SMS code request; the server answers how many seconds the resend countdown lasts.
 */
class SendSmsObserver implements Observer {

    final SmsLoginFt fragment;

    SendSmsObserver(SmsLoginFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.maskLayerView2.hide();
        ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResponse(MelraVexNetInfo info) {
        fragment.maskLayerView2.hide();
        if (info.isSuccess()) {
            // Read by CountdownAction on every tick, so it is set before the countdown starts.
            SmsLoginFt.countdownSeconds = Json.fromJson(info.getResult(), Long.class);
            fragment.startCountdown();
        } else {
            ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        }
    }
}
