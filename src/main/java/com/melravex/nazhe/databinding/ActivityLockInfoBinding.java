/*
 * The constructor fills a four-slot array, clears the tag on the root alone, stores itself on the
 * root and schedules a pass. Since nothing is bound, that pass and every later one only reset the
 * dirty flag to 0.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

/**
 * Binds the lock information layout: three value texts found by id, no variables.
 */
public class ActivityLockInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the id order here; the constructor casts textView1 to textView3 from
        // the same slots.
        sViewsWithIds.put(R.id.textView1, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.textView3, 3);
    }

    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityLockInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three keep their tags, since they were found by id.
        this.textView1 = (TextView) bindings[1];
        this.textView2 = (TextView) bindings[2];
        this.textView3 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityLockInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_lock_info_0".equals(view.getTag())) {
            return new ActivityLockInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there is nothing to bind; hasPendingBindings is true
            // until the next pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, as this binding holds no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
