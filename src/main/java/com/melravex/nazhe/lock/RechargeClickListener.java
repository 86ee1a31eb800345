/*
 * Widget callback that, on a result, opens RechargeActivity from the activity held by the
 * BalanceObserver's owner and passes the balance under INTENT_KEY_BALANCE. Dismissing does
 * nothing.
 */
package com.melravex.nazhe.lock;

import android.content.Intent;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.ui.pay.RechargeActivity;

class RechargeClickListener implements Callback {
    final BalanceObserver owner;

    /**
     * Fixed when the callback is created, so the intent carries this value rather than any later
     * balance.
     */
    final float balance;

    RechargeClickListener(BalanceObserver owner, float balance) {
        this.owner = owner;
        this.balance = balance;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(Object object) {
        Intent intent = new Intent(this.owner.owner.activity, RechargeActivity.class);
        intent.putExtra("INTENT_KEY_BALANCE", this.balance);
        this.owner.owner.activity.startActivity(intent);
    }

}
