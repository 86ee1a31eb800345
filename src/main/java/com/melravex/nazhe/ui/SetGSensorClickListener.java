/*
 * Shows the progress bar and sends setGSensor to the BLE controller with the fixed arguments 2 and
 * 3.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class SetGSensorClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    SetGSensorClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.setGSensor(2, 3);
    }
}
