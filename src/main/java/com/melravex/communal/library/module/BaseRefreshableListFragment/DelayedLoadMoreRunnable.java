/*
 * Posted one second after an offline load-more; it only ends the load indicator, so no page is
 * requested.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

class DelayedLoadMoreRunnable implements Runnable {

    final BaseRefreshableListFragment fragment;

    DelayedLoadMoreRunnable(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.onLoadComplete();
    }
}
