/*
 * Swaps an ExitDialog's spinner for its progress bar and shows the progress value fixed at
 * construction. It touches views, so it has to run on the UI thread.
 */
package com.melravex.nazhe.widget;

import android.view.View;

class ProgressRunnable implements Runnable {
    final ExitDialog owner;
    final int progress;

    ProgressRunnable(ExitDialog owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.views.spinner.setVisibility(View.INVISIBLE);
        owner.views.progressBar.setVisibility(View.VISIBLE);
        owner.views.progressBar.setProgress(progress);
    }
}
