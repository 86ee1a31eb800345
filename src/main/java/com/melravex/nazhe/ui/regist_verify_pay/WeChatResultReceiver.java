/*
 * Turns "result" broadcasts into DepositFt payment results, using the intent's errCode extra.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeChatResultReceiver extends BroadcastReceiver {

    final DepositFt fragment;

    WeChatResultReceiver(DepositFt pay) {
        this.fragment = pay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("result")) {
            // A missing errCode defaults to -1, which onPayResult shows as a payment failure.
            fragment.onPayResult(intent.getIntExtra("errCode", -1));
        }
    }
}
