/*
 * Shows the progress bar and sends the phone's current epoch milliseconds to the device through
 * the controller's setTime.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class SetTimeClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    SetTimeClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.setTime(System.currentTimeMillis());

    }
}
