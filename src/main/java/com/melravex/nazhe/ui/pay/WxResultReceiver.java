/*
 * Broadcast receiver that RechargeFt registers for the result action. It passes the intent's
 * errCode, or -1 when the extra is absent, to handlePayResult, so a missing code shows the failure
 * toast.
 */
package com.melravex.nazhe.ui.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WxResultReceiver extends BroadcastReceiver {
    final RechargeFt fragment;

    WxResultReceiver(RechargeFt fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("result")){
            fragment.handlePayResult(intent.getIntExtra("errCode", -1));
        }
    }
}
