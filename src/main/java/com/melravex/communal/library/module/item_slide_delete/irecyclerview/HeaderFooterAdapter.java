/*
 * Wraps an inner RecyclerView adapter with refresh, header, footer and bottom slots, and shifts
 * inner positions by two. Fixed slots use view types at the extremes of the int range so they stay
 * apart from inner types. Each fixed slot reuses one container view passed in at construction, and
 * only inner items are bound. An observer registered on the inner adapter relays its change
 * notifications here with the same shift. A span lookup for grids and full-span flags for
 * staggered grids keep the fixed slots full width.
 */
package com.melravex.communal.library.module.item_slide_delete.irecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Wraps innerAdapter with four fixed slots. Position 0 is the refresh header, 1 is the header
 * container, the inner items come next, then the footer, then the bottom. With innerAdapter.getItemCount() =
 * 3, positions 2 to 4 are inner items, 5 is the footer and 6 is the bottom, for a total of 7.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter innerAdapter;
    /**
     * Relays inner adapter notifications to this wrapper, offset by the two leading slots; it is
     * registered in the constructor.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new HeaderFooterObserver(this);

    private final RefreshHeaderLayout refreshHeader;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout bottomContainer;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter,
                               RefreshHeaderLayout refreshHeader,
                               LinearLayout headerContainer,
                               LinearLayout footerContainer,
                               FrameLayout bottomContainer) {
        this.innerAdapter = innerAdapter;
        this.refreshHeader = refreshHeader;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.bottomContainer = bottomContainer;

        this.innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Only GridLayoutManager is changed. Its existing lookup is wrapped, so fixed slots
     * get full width and inner items keep their own span sizes.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // The previous lookup becomes the delegate, so inner items keep whatever span sizes
            // the grid already assigned them.
            gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, recyclerView, gridLayoutManager, spanSizeLookup));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Recovers the slot type from the layout position. Only staggered grid params receive
        // setFullSpan; other layout managers are left untouched here.
        int viewType = getItemViewType(holder.getLayoutPosition());
        if (isSpecialViewType(viewType)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * Inner adapters must avoid these four values: an inner item returning one of them would be
     * given a fixed container holder instead of its own.
     */
    boolean isSpecialViewType(int viewType) {
        // 顶部刷新、顶部header、底部footer、底部加载更多
        return viewType == Integer.MIN_VALUE
                || viewType == Integer.MIN_VALUE + 1
                || viewType == Integer.MAX_VALUE - 1
                || viewType == Integer.MAX_VALUE;
    }

    /**
     * Never below 4: an empty inner adapter still yields the four fixed slots, at positions 0 to
     * 3.
     */
    @Override
    public int getItemCount() {
        // refresh item、header item、footer item、bottom item，总共4个固定item
        return 4 + innerAdapter.getItemCount();
    }

    /**
     * Valid positions run from 0 to innerAdapter.getItemCount() + 3. Anything outside that range throws
     * IllegalArgumentException.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = Integer.MIN_VALUE;
        } else if (position == 1) {
            viewType = Integer.MIN_VALUE + 1;
        } else if (1 < position && position < (2 + innerAdapter.getItemCount())) {
            // 注意innerAdapter的position要减去前面2个固定item
            viewType = innerAdapter.getItemViewType(position - 2);
        } else if (position == 2 + innerAdapter.getItemCount()) {
            viewType = Integer.MAX_VALUE - 1;
        } else if (position == 2 + innerAdapter.getItemCount() + 1) {
            viewType = Integer.MAX_VALUE;
        } else {
            throw new IllegalArgumentException("Wrong type! Position = " + position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each fixed type wraps the same container instance passed to the constructor. Every other
        // type is created by innerAdapter with the original parent.
        if (viewType == Integer.MIN_VALUE) {
            return new RefreshViewHolder(refreshHeader);
        } else if (viewType == Integer.MIN_VALUE + 1) {
            return new HeaderViewHolder(headerContainer);
        } else if (viewType == Integer.MAX_VALUE - 1) {
            return new FooterViewHolder(footerContainer);
        } else if (viewType == Integer.MAX_VALUE) {
            return new BottomViewHolder(bottomContainer);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get type第一个item为RefreshViewHolder类型
        int innerPosition = position;
        // 根据getItemViewType,第二个ite为HeaderViewHolder类型
        if (1 < innerPosition && innerPosition < (2 + innerAdapter.getItemCount())) {
            // Fixed slots fall outside this range and are never bound, so they show whatever their
            // containers hold. For example, wrapper position 4 binds inner position 2.
            innerAdapter.onBindViewHolder(holder, innerPosition - 2);
        }
    }

}
