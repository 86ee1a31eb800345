package com.melravex.communal.library.module.BaseRefreshableListFragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows come from data; the fragment pushes results in through setData.
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter {
    public BaseRefreshableListFragment fragment;
    public List<D> data;

    public BaseListAdapter(List<D> data, BaseRefreshableListFragment fragment) {
        this.data = data == null ? new ArrayList<D>() : data;
        this.fragment = fragment;
        // The adapter's list, which is the fallback list when the argument is null, becomes the fragment's items.
        this.fragment.setItems(this.data);
    }

    /**
     * The argument must not be null. The list is refilled in place, so its reference stays the
     * same; the argument may be that same list (the fragment's items start as it).
     */
    public void setData(List<D> data) {

        if (this.data == null)
            this.data = new ArrayList<>();
        List<D> newData = new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    public D getItem(int position) {

        // Only positions past the end give null; a negative position reaches get and throws.
        if (data == null || data.isEmpty() || position > data.size() - 1) {
            return null;
        }

        return data.get(position);
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(VH holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder being built by createItemViewHolder.
        VH vh = (VH) holder;
        bindItemViewHolder(vh, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
