package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A RecyclerView that shows an adapter between header and footer views (HeaderFooterAdapter) and
 * asks for more items when it is scrolled to its end: onLoadMore fires while the status is idle
 * (0); the listener calls setLoadingMore(true) while it loads and setLoadingMore(false) after.
 */
public class IRecyclerView extends RecyclerView {
    static final int STATUS_LOADING_MORE = 1;

    /**
     * Read by CallbackForwarder (pull-to-refresh events). There is no pull-to-refresh here yet, so
     * nothing sets it.
     */
    View refreshHeaderView;
    OnLoadMoreListener onLoadMoreListener;
    int status;

    private final RefreshHeaderLayout refreshHeaderContainer;
    private final LinearLayout headerViewContainer;
    private final LinearLayout footerViewContainer;
    private final FrameLayout loadMoreFooterContainer;

    public IRecyclerView(Context context) {
        super(context);
        refreshHeaderContainer = new RefreshHeaderLayout(context);
        headerViewContainer = new LinearLayout(context);
        headerViewContainer.setOrientation(LinearLayout.VERTICAL);
        footerViewContainer = new LinearLayout(context);
        footerViewContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooterContainer = new FrameLayout(context);
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /** Shows adapter's items after the header views and before the footer views. */
    public void setIAdapter(Adapter adapter) {
        setAdapter(new HeaderFooterAdapter(adapter, refreshHeaderContainer, headerViewContainer,
                footerViewContainer, loadMoreFooterContainer));
    }

    public void addHeaderView(View view) {
        headerViewContainer.addView(view);
    }

    public void addFooterView(View view) {
        footerViewContainer.addView(view);
    }

    /** The view at the very end of the list, e.g. a "loading more" row. */
    public void setLoadMoreFooterView(View view) {
        loadMoreFooterContainer.removeAllViews();
        loadMoreFooterContainer.addView(view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {
        status = loadingMore ? STATUS_LOADING_MORE : 0;
        loadMoreFooterContainer.setVisibility(loadingMore ? VISIBLE : GONE);
    }
}
