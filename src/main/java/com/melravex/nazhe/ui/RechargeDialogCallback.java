/*
 * Callback for the amount dialog shown on a negative balance. Any result opens RechargeActivity
 * with the balance under INTENT_KEY_BALANCE and stores that intent in the owning
 * BalanceQueryObserver's intent field. Dismissing the dialog does nothing.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.ui.pay.RechargeActivity;

/**
 * 充值Dialog响应的回调；
 */

class RechargeDialogCallback implements Callback {
    final BalanceQueryObserver protoObserver;
    final Float balance;

    RechargeDialogCallback(BalanceQueryObserver balanceQueryObserver, Float balance) {
        this.protoObserver = balanceQueryObserver;
        this.balance = balance;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(Object object) {
        protoObserver.intent = new Intent(protoObserver.activity, RechargeActivity.class);
        protoObserver.intent.putExtra("INTENT_KEY_BALANCE", balance);
        protoObserver.activity.startActivity(protoObserver.intent);
    }
}
