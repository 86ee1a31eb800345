/*
 * Binds list items to RecyclerView rows through data binding. createItemViewHolder inflates
 * layoutId into a binding kept in a BindingHolder. bindItemViewHolder sets the row's item on
 * variable brVariableId, lets the subclass's bindItem add the rest, and then runs the bindings at
 * once. The data and the owning list fragment go to the library base class.
 */
package com.melravex.nazhe.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseRefreshableListFragment;

import java.util.List;

/**
 * 列表适配器: each row is the data-binding layout layoutId, its variable brVariableId set to the
 * row's item; bindItem fills in the rest.
 */
public abstract class BaseListAdapter<D, B extends ViewDataBinding>
        extends com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter<BaseListAdapter.BindingHolder<B>, D> {
    private final int layoutId;
    private final int brVariableId;

    public BaseListAdapter(int layoutId, int brVariableId, List<D> data, BaseRefreshableListFragment fragment) {
        super(data, fragment);
        this.layoutId = layoutId;
        this.brVariableId = brVariableId;
    }

    public abstract void bindItem(B binding, D item, int position);

    public int getDataCount() {
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return data == null ? 0 : data.size();
    }

    @Override
    public BindingHolder<B> createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent only supplies layout params here; attachToRoot is false because the
        // RecyclerView adds the row view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void bindItemViewHolder(BindingHolder<B> holder, int position) {
        D item = getItem(position);
        // The item is set before bindItem runs, so subclass code sees a binding that already holds
        // this row's item.
        holder.binding.setVariable(brVariableId, item);
        bindItem(holder.binding, item, position);
        // Runs the bindings now rather than on the next frame, so a recycled row never shows the
        // previous item's values when it is measured.
        holder.binding.executePendingBindings();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * Kept so each rebind reuses the inflated binding instead of inflating or looking up views
         * again.
         */
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
