/*
 * Click listener for the right-hand title button in ServiceMainActivity. Each click starts
 * ReportBrokendownActivity from that activity.
 */
package com.melravex.nazhe.ui.customer_service;

import android.content.Intent;
import android.view.View;

import com.melravex.nazhe.ui.report.ReportBrokendownActivity;

/**
 * 右上角按钮监听器,打开故障上报界面
 */
class ReportBrokendownListener implements View.OnClickListener {

    final ServiceMainActivity activity;

    /**
     * @param activity 宿主对象
     */
    ReportBrokendownListener(final ServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The host activity serves as the Context for the explicit intent.
        Intent intent = new Intent(activity, ReportBrokendownActivity.class);
        activity.startActivity(intent);
    }
}
