/*
 * Receives the server reply to an Alipay order request and passes it to a new AliPayParseThread,
 * because the SDK pay call blocks. A request error only shows a failure toast on the fragment's
 * activity.
 */
package com.melravex.nazhe.ui.pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;

import rx.Observer;

class AliPayObserver implements Observer {
    final RechargeFt fragment;

    AliPayObserver(RechargeFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        startAliPayParse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(fragment.getActivity(), "支付宝支付失败!");
    }

    /**
     * Each reply gets its own thread, so two replies run two independent SDK calls.
     */
    public void startAliPayParse(MelraVexNetInfo info) {
        new AliPayParseThread(this, info).start();
    }
}
