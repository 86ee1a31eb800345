package com.melravex.communal.library.widget.RefreshRecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnBothRefreshListener;
import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnLoadMoreListener;
import com.melravex.communal.library.widget.RefreshRecyclerView.listener.OnPullRefreshListener;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerMode;

/**
 * A RecyclerView with pull-down refresh (SwipeRefreshLayout) and load-more when it is scrolled to
 * its end. The owner ends each load with onLoadComplete, or with onNoMoreData when the list is
 * complete (load-more then stays off until the next refresh). Set up through RecyclerViewManager.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private OnBothRefreshListener bothRefreshListener;
    private OnPullRefreshListener pullRefreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean noMoreData;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                noMoreData = false;
                if (bothRefreshListener != null) {
                    bothRefreshListener.onRefresh();
                } else if (pullRefreshListener != null) {
                    pullRefreshListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !loadingMore && !noMoreData && !recyclerView.canScrollVertically(1)) {
                    if (bothRefreshListener != null) {
                        loadingMore = true;
                        bothRefreshListener.onLoadMore();
                    } else if (loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /** Called by RecyclerViewBuilder: only the listener the mode asks for is used. */
    public void setListeners(RecyclerMode mode, OnBothRefreshListener both, OnPullRefreshListener pull,
                             OnLoadMoreListener loadMore) {
        this.bothRefreshListener = mode == RecyclerMode.BOTH ? both : null;
        this.pullRefreshListener = mode == RecyclerMode.TOP ? pull : null;
        this.loadMoreListener = mode == RecyclerMode.BOTTOM ? loadMore : null;
        setEnabled(mode == RecyclerMode.BOTH || mode == RecyclerMode.TOP);
    }

    /** Ends the running refresh or load-more. */
    public void onLoadComplete() {
        setRefreshing(false);
        loadingMore = false;
    }

    /** Ends the running load and turns load-more off until the next refresh. */
    public void onNoMoreData() {
        onLoadComplete();
        noMoreData = true;
    }
}
