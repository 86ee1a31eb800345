/*
 * Fetches the device's transaction records over BLE for the activity's recordCount, with 10000L
 * passed as the second argument.
 */
package com.melravex.nazhe.ui;

import android.view.View;
import android.widget.Toast;

class GetTransactionListClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    GetTransactionListClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A zero count sends nothing: it hides the progress bar and shows a toast.
        if (activity.recordCount == 0) {
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "设备里的交易记录总数为0,无需获取!", Toast.LENGTH_LONG).show();
        } else {
            activity.statusText.setText("正在获取交易记录...");
            activity.progressBar.setVisibility(View.VISIBLE);
            // The start time is stored before the request is sent, so it is always earlier than
            // any reply.
            activity.startTime = System.currentTimeMillis();
            activity.bleController.getTransactionList(activity.recordCount, 10000L);
        }
    }
}
