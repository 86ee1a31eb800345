package com.melravex.communal.library.widget.RefreshRecyclerView.listener;

/** Pull-down refresh, for RecyclerMode.TOP. */
public interface OnPullRefreshListener {
    void onRefresh();
}
