/*
 * Posted when the reload tap comes while offline; it shows the error mask again and reports the
 * request finished through onRequestFinished.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

class ReloadRunnable implements Runnable {
    final ReloadClickListener callback;
    ReloadRunnable(ReloadClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.maskLayerView.showError();
        callback.fragment.onRequestFinished();
    }
}
