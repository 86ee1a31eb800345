/*
 * Posted one second after an offline refresh; it ends the pull indicator without fetching, so the
 * list stays unchanged.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

class DelayedRefreshRunnable implements Runnable {
    final BaseRefreshableListFragment fragment;
    DelayedRefreshRunnable(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.onLoadComplete();
    }
}
