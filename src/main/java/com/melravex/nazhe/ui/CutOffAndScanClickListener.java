/*
 * Disconnects the current BLE device, then opens the QR scan screen with request code 0. The scan
 * result comes back to the activity's onActivityResult.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;
import android.view.View;

class CutOffAndScanClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    CutOffAndScanClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleController.cutOffDevice();
        Intent intent = new Intent(activity, ActCustomQRCodeScan.class);
        activity.startActivityForResult(intent, 0);
    }
}
