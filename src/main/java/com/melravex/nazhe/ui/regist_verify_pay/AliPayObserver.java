/*
 * Receives the server's Alipay order response for DepositFt. A stream error shows a fixed failure
 * toast, and each response is handed to a new AliPayParseThread, so parsing and the payment call
 * happen off the calling thread.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;

import rx.Observer;

class AliPayObserver implements Observer<MelraVexNetInfo> {
    final DepositFt fragment;


    AliPayObserver(DepositFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(fragment.getActivity(), "支付宝支付失败!");
    }

    @Override
    public void onNext(MelraVexNetInfo melraVexNetInfo) {
        parseResponse(melraVexNetInfo);
    }

    public void parseResponse(final MelraVexNetInfo netInfo) {
        new AliPayParseThread(this, netInfo).start();
    }
}
