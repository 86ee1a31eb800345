/*
 * Shows the progress bar and asks the BLE controller to delete records, passing the activity's
 * recordCount as it stands at click time.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class DeleteTransactionRecordClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    DeleteTransactionRecordClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.bleController.deleteTransactionRecord(activity.recordCount);
    }
}
