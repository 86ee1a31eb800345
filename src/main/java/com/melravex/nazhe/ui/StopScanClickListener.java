/*
 * Tells the activity's BLE controller to stop the current device scan.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class StopScanClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    StopScanClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleController.stopScan();
    }
}
