/*
 * Handler that passes each message's what code straight to RechargeFt.handlePayResult on the
 * thread that created it; what 0, for example, shows the success toast.
 */
package com.melravex.nazhe.ui.pay;

import android.os.Handler;
import android.os.Message;

/**
 * 支付结果接收器
 */
class RechargeResultHandler extends Handler {
    final RechargeFt fragment;

    RechargeResultHandler(RechargeFt fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.handlePayResult(msg.what);
    }
}
