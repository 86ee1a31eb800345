/*
 * Passes both gestures of a BOTH-mode list to the fragment: a pull refresh goes to
 * onRefreshRequested and a load-more to onLoadMoreRequested, and each checks the network first.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnBothRefreshListener;

class BothRefreshListener implements OnBothRefreshListener {
    final BaseRefreshableListFragment fragment;
    BothRefreshListener(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onRefreshRequested();
    }

    @Override
    public void onLoadMore() {
        fragment.onLoadMoreRequested();
    }
}
