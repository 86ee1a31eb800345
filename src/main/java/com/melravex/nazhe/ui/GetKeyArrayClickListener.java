/*
 * Shows the progress bar and asks the activity's BLE controller to start the key array command
 * through getKeyArray.
 */
package com.melravex.nazhe.ui;

import android.view.View;

/**
 * description : 获取密钥广播
 */
class GetKeyArrayClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GetKeyArrayClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.getKeyArray();
    }
}
