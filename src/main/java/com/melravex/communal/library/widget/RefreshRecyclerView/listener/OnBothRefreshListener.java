package com.melravex.communal.library.widget.RefreshRecyclerView.listener;

/** Pull-down refresh and load-more at the end, for RecyclerMode.BOTH. */
public interface OnBothRefreshListener {
    void onRefresh();

    void onLoadMore();
}
