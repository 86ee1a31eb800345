/*
 * Disconnects the BLE device through the controller, but only when the activity's connected flag
 * is true.
 */
package com.melravex.nazhe.ui;

import android.view.View;
import android.widget.Toast;

class CutOffDeviceClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    CutOffDeviceClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.connected) {
            // With no connection, nothing goes to the controller and only a long toast is shown.
            activity.bleController.cutOffDevice();
        } else {
            Toast.makeText(activity, "尚未连接设备,无需断开.", Toast.LENGTH_LONG).show();
        }
    }
}
