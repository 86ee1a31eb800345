/*
 * Shows the progress bar and sends one light and buzzer command: false, followed by three BLINK
 * settings, each paired with 10.
 */
package com.melravex.nazhe.ui;

import android.view.View;

import com.melravex.blelibrary.enums.LightStatusType;

class SetLightBuzzerClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    SetLightBuzzerClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.setLightBuzzer(false, LightStatusType.BLINK, 10, LightStatusType.BLINK, 10, LightStatusType.BLINK, 10);
    }
}
