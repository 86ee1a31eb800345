/*
 * Binds each BillDetailBean into a bill list row. It puts the pay name in typeView, the pay time
 * formatted with DATE_TIME_PATTERN in statusView, and the amount with two decimals in dateView.
 * The last data row hides amountView.
 */
package com.melravex.nazhe.ui.pay;

import android.view.View;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.databinding.RecyclerviewItemBillsBinding;
import com.melravex.nazhe.entity.BillDetailBean;

import java.util.List;

    /**
     * 账单列表适配器
     */
    class BillAdapter extends BaseListAdapter<BillDetailBean, RecyclerviewItemBillsBinding> {

        final BillListFt fragment;

        /**
         * BillListFt passes itself both as billFragment and as the owner given to the base
         * adapter.
         */
        BillAdapter(BillListFt billFragment, int layoutId, int moduleId, List list, BaseRefreshableListFragment owner) {
            super(layoutId, moduleId, list, owner);
            fragment = billFragment;
        }

        @Override
        public void bindItem(RecyclerviewItemBillsBinding binding, BillDetailBean bean, int position) {
            // A null bean leaves the row's views untouched.
            if (bean != null) {
                // Only position getDataCount() - 1 hides amountView, using INVISIBLE so the row
                // keeps its size; with five items, position 4 hides it.
                binding.amountView.setVisibility(position == getDataCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                // A formatting exception stops the remaining setText calls for this row and is
                // only printed.
                try {
                    binding.typeView.setText(bean.getPayName());
                    binding.statusView.setText(DateUtil.format(DateUtil.DATE_TIME_PATTERN, bean.getPayTime()));
                    binding.dateView.setText(String.format("%1$.2f", 1.0 * bean.getAmount()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
