/*
 * Adapter for the credit score history list. It binds CreditHistoryBean items to their row layout
 * and passes the empty-state image and text ids, the data list and the refreshable fragment to
 * BaseListAdapter.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemGetCreditScoreBinding;
import com.melravex.nazhe.entity.CreditHistoryBean;

import java.util.List;

/**信用分历史列表适配器
 */
class CreditScoreAdapter extends BaseListAdapter<CreditHistoryBean, RecyclerviewItemGetCreditScoreBinding> {
    /**
     * The owning MyCreditScoreListFt, kept apart from the BaseRefreshableListFragment that is
     * handed to the superclass.
     */
    final MyCreditScoreListFt fragment;

    CreditScoreAdapter(MyCreditScoreListFt ft, int emptyImageResId, int emptyTextResId, List datas, BaseRefreshableListFragment fragment) {
        super(emptyImageResId, emptyTextResId, datas, fragment);
        this.fragment = ft;
    }


    @Override
    public void bindItem(RecyclerviewItemGetCreditScoreBinding binding, CreditHistoryBean model, int position) {
    }
}
