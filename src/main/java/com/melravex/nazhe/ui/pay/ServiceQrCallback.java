/*
 * Callback for the refund confirm dialog that ApplyCashObserver opens. onResult opens
 * ServiceQrCodeActivity from the observer's wallet activity, and onDismiss does nothing.
 */
package com.melravex.nazhe.ui.pay;

import android.content.Intent;

import com.melravex.communal.library.widget.callback.Callback;
import com.melravex.nazhe.ui.customer_service.ServiceQrCodeActivity;

class ServiceQrCallback implements Callback {
    final ApplyCashObserver owner;

    ServiceQrCallback(ApplyCashObserver observer) {
        owner = observer;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(Object args) {
        Intent intent = new Intent(owner.activity, ServiceQrCodeActivity.class);
        owner.activity.startActivity(intent);
    }
}
