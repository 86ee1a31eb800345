/*
 * Shows the shared progress bar, then asks the activity's BLE controller to run a version check
 * with the argument 1.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class CheckVersionOneClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    CheckVersionOneClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.checkVersion(1);
    }
}
