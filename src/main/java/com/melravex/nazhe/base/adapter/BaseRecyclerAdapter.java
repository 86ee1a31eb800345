package com.melravex.nazhe.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a data list; subclasses make and bind the rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    protected Context context;
    public List dataList = new ArrayList();
}
