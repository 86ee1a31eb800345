/*
 * Schedules three time-sync commands on the activity's handler, at 1100, 1200 and 1300 ms after
 * the click. Each task reads and sends the clock when it runs.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class DelayedSetTimeClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    DelayedSetTimeClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.postDelayed(new SetTimeTaskOne(this), 1100);
        activity.handler.postDelayed(new SetTimeTaskTwo(this), 1200);
        activity.handler.postDelayed(new SetTimeTaskThree(this), 1300);
    }
}
