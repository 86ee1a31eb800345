/*
 * Binds POI search results into rows of the shared search-address layout. Each row gets the grey
 * location icon, the title and the snippet, and the history clear label is hidden. A row click
 * goes through SearchResultClickListener to the fragment.
 */
package com.melravex.nazhe.ui.search_address;

import android.view.View;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemSearchAddressBinding;

import java.util.List;

class SearchResultAdapter extends BaseListAdapter<SearchPosition, RecyclerviewItemSearchAddressBinding> {
    final SearchAddressFragment fragment;

    SearchResultAdapter(SearchAddressFragment fragment, int layoutResId, int itemViewType, List<SearchPosition>
            dataList, BaseRefreshableListFragment mContext) {
        super(layoutResId, itemViewType, dataList, mContext);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(RecyclerviewItemSearchAddressBinding binding, SearchPosition item, int position) {
        if (item != null) {
            binding.avatarImage.setImageResource(R.drawable.icon_location_store_grey_g);
            binding.distanceText.setText(item.getTitle());
            binding.detailText.setText(item.getSnippet());

            binding.titleText.setVisibility(View.GONE);

            // priceText is visible on every row but the last. For example, with 2 results row 0
            // shows it and row 1 hides it, and INVISIBLE keeps the space that the view takes up.
            if (position != getDataCount() - 1) {
                binding.priceText.setVisibility(View.VISIBLE);
            } else {
                binding.priceText.setVisibility(View.INVISIBLE);
            }

            binding.getRoot().setOnClickListener(new SearchResultClickListener(this, item));
        }
    }
}
