/*
 * Set for TOP-mode lists, it sends each pull refresh to onRefreshRequested, which reloads page 0
 * or, offline, ends the indicator.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnPullRefreshListener;

class TopRefreshListener implements OnPullRefreshListener {
    final BaseRefreshableListFragment fragment;

    TopRefreshListener(BaseRefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onRefreshRequested();
    }
}
