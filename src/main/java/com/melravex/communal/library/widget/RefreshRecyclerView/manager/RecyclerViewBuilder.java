/*
 * Stores settings through chained setters and applies them all in into(). There the listeners go
 * to the view, filtered by mode, the layout manager is set, and the adapter is attached directly
 * or wrapped when a header or footer is present. Until setMode is called the mode is NONE, which
 * leaves refresh and load-more off.
 */
package com.melravex.communal.library.widget.RefreshRecyclerView.manager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melravex.communal.library.module.item_slide_delete.irecyclerview.HeaderFooterAdapter;
import com.melravex.communal.library.module.item_slide_delete.irecyclerview.RefreshHeaderLayout;
import com.melravex.communal.library.widget.RefreshRecyclerView.RefreshRecyclerView;
import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnBothRefreshListener;
import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnLoadMoreListener;
import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnPullRefreshListener;

/**
 * Collects the mode, the header and footer views (null for none) and the listeners, then sets up a
 * RefreshRecyclerView. A header or footer is shown by wrapping the adapter in HeaderFooterAdapter.
 */
public class RecyclerViewBuilder {
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private RecyclerMode mode = RecyclerMode.NONE;
    private View headerView;
    private View footerView;
    private OnBothRefreshListener bothRefreshListener;
    private OnPullRefreshListener pullRefreshListener;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Package-private, so callers get a builder through RecyclerViewManager.with.
     */
    RecyclerViewBuilder(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public RecyclerViewBuilder setMode(RecyclerMode mode) {
        this.mode = mode;
        return this;
    }

    public RecyclerViewBuilder setHeaderView(View headerView) {
        this.headerView = headerView;
        return this;
    }

    public RecyclerViewBuilder setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    public RecyclerViewBuilder setOnBothRefreshListener(OnBothRefreshListener listener) {
        this.bothRefreshListener = listener;
        return this;
    }

    public RecyclerViewBuilder setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
        return this;
    }

    public RecyclerViewBuilder setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    public void into(RefreshRecyclerView view, Context context) {
        // Listeners that don't match the mode are dropped there; for example, a load-more listener
        // with mode TOP is never called.
        view.setListeners(mode, bothRefreshListener, pullRefreshListener, loadMoreListener);
        RecyclerView recyclerView = view.getmRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        // With neither view set, the adapter is attached as it is, so its positions are the list's
        // positions.
        if (headerView == null && footerView == null) {
            recyclerView.setAdapter(adapter);
            return;
        }
        // Both containers are made even when only one view is given; the missing side stays an
        // empty LinearLayout.
        LinearLayout headerContainer = new LinearLayout(context);
        LinearLayout footerContainer = new LinearLayout(context);
        if (headerView != null) {
            // A view can have only one parent, so the same header or footer view can't be passed
            // to into() a second time while it is still in its first container.
            headerContainer.addView(headerView);
        }
        if (footerView != null) {
            footerContainer.addView(footerView);
        }
        recyclerView.setAdapter(new HeaderFooterAdapter(adapter, new RefreshHeaderLayout(context),
                headerContainer, footerContainer, new FrameLayout(context)));
    }
}
