/*
 * Binds saved search positions into history rows: the title and snippet fill the two text views,
 * and only the last row shows the clear label. A row click goes to HistoryItemClickListener, and a
 * tap on the clear label runs ClearHistoryClickListener.
 */
package com.melravex.nazhe.ui.search_address;

import android.view.View;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemSearchAddressBinding;

import java.util.List;

class SearchHistoryAdapter extends BaseListAdapter<SearchPosition, RecyclerviewItemSearchAddressBinding> {
    final SearchHistoryFragment fragment;

    SearchHistoryAdapter(SearchHistoryFragment fragment, int layoutResId, int itemViewType, List<SearchPosition>
            dataList, BaseRefreshableListFragment mContext) {
        super(layoutResId, itemViewType, dataList, mContext);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(RecyclerviewItemSearchAddressBinding binding, SearchPosition item, int position) {
        if (item != null) {
            binding.distanceText.setText(item.getTitle());
            binding.detailText.setText(item.getSnippet());

            // With 3 items, rows 0 and 1 hide the label and row 2 shows it, so the clear action
            // appears once, on the last row.
            if (position != getDataCount() - 1) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }

            // New listeners are made on every bind, so a recycled view always acts on its current
            // item.
            binding.titleText.setOnClickListener(new ClearHistoryClickListener(this));

            binding.getRoot().setOnClickListener(new HistoryItemClickListener(this, item));
        }
    }
}
