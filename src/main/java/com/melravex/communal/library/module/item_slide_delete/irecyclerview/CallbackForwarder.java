/*
 * Relays each RefreshCallback event from an IRecyclerView to its refreshHeaderView, but only when
 * that view itself implements RefreshCallback; otherwise the event is dropped. The IRecyclerView
 * reference is fixed at construction, but refreshHeaderView is read again on every call, so a
 * header swapped in later receives all later events. All six methods repeat the same check, cast
 * and call.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

class CallbackForwarder implements RefreshCallback {

    /**
     * Shared IRecyclerView whose refreshHeaderView field is looked up on each event rather than
     * cached here.
     */
    final IRecyclerView recyclerView;

    CallbackForwarder(IRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onPullChanged(boolean isReachTop, int pullRefreshHeight, int pullLoadMoreHeight) {
        // The cast is reached only after the instanceof test passes, so a header that is not a
        // RefreshCallback never causes a ClassCastException.
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onPullChanged(isReachTop, pullRefreshHeight, pullLoadMoreHeight);
        }
    }

    @Override
    public void onLoadStateChanged(boolean isOverScrollTop, boolean isLoadingMore, int status) {
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onLoadStateChanged(isOverScrollTop, isLoadingMore, status);
        }
    }

    @Override
    public void onRefreshStart() {
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onRefreshStart();
        }
    }

    @Override
    public void onLoadMoreStart() {
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onLoadMoreStart();
        }
    }

    @Override
    public void onLoadMoreEnd() {
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onLoadMoreEnd();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (recyclerView.refreshHeaderView != null && recyclerView.refreshHeaderView instanceof RefreshCallback) {
            ((RefreshCallback) recyclerView.refreshHeaderView).onRefreshComplete();
        }
    }
}
