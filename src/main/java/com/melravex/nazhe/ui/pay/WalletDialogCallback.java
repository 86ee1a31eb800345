/*
 * Callback for the wallet's refund confirm dialog. onResult sends the refund request through
 * initTitleBar, and onDismiss does nothing.
 */
package com.melravex.nazhe.ui.pay;

import com.melravex.communal.library.widget.callback.Callback;

class WalletDialogCallback implements Callback {
    final MyWalletActivity activity;

    WalletDialogCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onResult(Object args) {
        activity.initTitleBar();
    }
}
