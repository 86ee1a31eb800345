/*
 * Runs the job on the thread that calls run. A finally block then posts the dialog's dismissal to
 * the handler, so the dialog closes even when the job throws; the exception still leaves run after
 * the post.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.app.ProgressDialog;
import android.os.Handler;

import com.melravex.communal.library.module.base.BaseActivity;

/** Runs a job off the main thread, then closes its progress dialog on the main thread. */
class ProgressWorker implements Runnable {
    final BaseActivity activity;
    final Runnable job;
    final ProgressDialog dialog;
    final Handler handler;

    ProgressWorker(BaseActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
        this.activity = activity;
        this.job = job;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            job.run();
        } finally {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Dismissal is skipped when the activity is finishing or the dialog is no
                    // longer showing.
                    if (dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
