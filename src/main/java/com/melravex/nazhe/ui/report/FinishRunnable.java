/*
 * Closes the activity of the given SubmitObserver when run; it is posted after a successful report
 * submission.
 */
package com.melravex.nazhe.ui.report;

class FinishRunnable implements Runnable {
    final SubmitObserver submitObserver;
    FinishRunnable(SubmitObserver submitObserver){
        this.submitObserver = submitObserver;
    }

    @Override
    public void run() {
        submitObserver.activity.finish();
    }
}
