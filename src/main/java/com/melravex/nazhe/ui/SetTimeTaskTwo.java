/*
 * Posted by DelayedSetTimeClickListener 1200 ms after a click. It reads the clock when it runs,
 * not when it is scheduled, and sends that time.
 */
package com.melravex.nazhe.ui;

import android.view.View;

class SetTimeTaskTwo implements Runnable {
    DelayedSetTimeClickListener parent;

    SetTimeTaskTwo(DelayedSetTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressBar.setVisibility(View.VISIBLE);
        parent.activity.bleController.setTime(System.currentTimeMillis());
    }
}
