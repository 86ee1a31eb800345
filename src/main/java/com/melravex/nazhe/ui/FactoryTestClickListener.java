/*
 * Shows the progress bar, then starts the device's factory test through the activity's BLE
 * controller.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class FactoryTestClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    FactoryTestClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.factoryTest();
    }
}
