/*
 * List adapter for journey rows of UsrTransBean items that keeps the owning JourneyListFt so row
 * clicks can reach it; bindItem only attaches the click handler.
 */
package com.melravex.nazhe.ui.journey;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemTransBinding;
import com.melravex.nazhe.entity.UsrTransBean;

import java.util.List;

class JourneyListAdapter extends BaseListAdapter<UsrTransBean, RecyclerviewItemTransBinding> {
    final JourneyListFt ft;
    JourneyListAdapter(JourneyListFt ft,int layoutRes, int defaultViewType, List<UsrTransBean> data, BaseRefreshableListFragment baseRefreshableListFragment) {
        super(layoutRes, defaultViewType, data, baseRefreshableListFragment);
        this.ft = ft;
    }

    @Override
    public void bindItem(RecyclerviewItemTransBinding binding, UsrTransBean bean, int position) {
        // A fresh listener is set on each bind, so a recycled row always opens the bean now at its
        // position.
        binding.getRoot().setOnClickListener(new JourneyItemClickListener(this, bean));
    }
}
