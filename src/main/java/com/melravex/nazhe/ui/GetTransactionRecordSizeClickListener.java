/*
 * Shows the progress bar and asks the BLE controller for the size of the device's transaction
 * record list.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class GetTransactionRecordSizeClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GetTransactionRecordSizeClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.getTransactionRecordListSize();

    }
}
