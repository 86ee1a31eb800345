/*
 * Forwards each message's what to DepositFt.onPayResult as the payment result code.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.os.Handler;
import android.os.Message;

class PayCallbackHandler extends Handler {
    final DepositFt fragment;

    PayCallbackHandler(DepositFt pay) {
        this.fragment = pay;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.onPayResult(msg.what);
    }
}
