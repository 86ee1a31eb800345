/*
 * Click listener for the wallet title bar's right view; it opens BillListActivity from
 * MyWalletActivity without asking for a result.
 */
package com.melravex.nazhe.ui.pay;

import android.content.Intent;
import android.view.View;

class WalletClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BillListActivity.class);
        activity.startActivity(intent);
    }
}
