/*
 * Tells the activity's BLE controller to start scanning for nearby devices.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class StartScanClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    StartScanClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleController.startScan();
    }
}
