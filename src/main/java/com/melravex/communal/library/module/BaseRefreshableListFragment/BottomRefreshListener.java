/*
 * Set for BOTTOM-mode lists, it sends each load-more gesture to onLoadMoreRequested, which fetches
 * the next page or, offline, ends the indicator.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnLoadMoreListener;

class BottomRefreshListener implements OnLoadMoreListener {
    final BaseRefreshableListFragment fragment;

    BottomRefreshListener(BaseRefreshableListFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void onLoadMore() {
        fragment.onLoadMoreRequested();
    }
}
