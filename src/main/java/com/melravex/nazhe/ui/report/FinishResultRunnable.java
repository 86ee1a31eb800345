/*
 * Delayed task posted after a successful lock-error report: it returns the hosting activity's own
 * launch intent as an OK result and then closes that activity.
 */
package com.melravex.nazhe.ui.report;

import android.app.Activity;
import android.content.Intent;

class FinishResultRunnable implements Runnable {
    final ReportLockErrorObserver observer;

    FinishResultRunnable(ReportLockErrorObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        Intent intent = observer.activity.getIntent();
        observer.activity.setResult(Activity.RESULT_OK, intent);
        observer.activity.finish();
        observer.activity.finish();
    }
}
