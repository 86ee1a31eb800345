/*
 * Shows the progress bar and requests device info over BLE. It sets infoPending before the
 * request, so the flag is already true when any reply can arrive.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class GetDeviceInfoClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GetDeviceInfoClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.infoPending = true;
        activity.bleController.getDeviceInfo();
    }
}
