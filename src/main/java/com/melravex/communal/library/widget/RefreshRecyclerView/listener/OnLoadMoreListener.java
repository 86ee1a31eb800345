package com.melravex.communal.library.widget.RefreshRecyclerView.listener;

/** Load-more when the list is scrolled to its end, for RecyclerMode.BOTTOM. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
