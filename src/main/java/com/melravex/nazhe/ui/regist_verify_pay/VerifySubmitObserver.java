/*
 * Handles the reply to the verification submit. The mask is hidden on every reply and a refused
 * submit shows the mapped error text. A success calls VerifyFt.checkVerifyStatus, so the next
 * screen is chosen by a separate follow-up request.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * Handles the real-name verification; on success the review state is checked through the balance.
 */
class VerifySubmitObserver implements Observer {

    final VerifyFt fragment;

    VerifySubmitObserver(VerifyFt fragment) {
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
        fragment.maskLayerView.hide();
        ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResponse(MelraVexNetInfo info) {
        fragment.maskLayerView.hide();
        if (info.isSuccess()) {
            // The result body of this reply is never read; all routing is left to the follow-up
            // check.
            fragment.checkVerifyStatus();
        } else {
            ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        }
    }
}
