/*
 * Exposes the single image view of a RelativeLayout screen and carries no variables, so a binding
 * pass only clears the dirty flag. The constructor maps two slots, clears the root's tag, stores
 * itself on the root and schedules that empty pass.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melravex.nazhe.R;

/**
 * Binds the launch layout. Holds no variables; the image is found by its id.
 */
public class ActivityLaunchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the two-slot array holds the image; slot 0 is the root.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public final ImageView imageView;
    private final RelativeLayout rootLayout;
    /**
     * Only one bit is used here: invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Found by id, so unlike the root its tag is left alone.
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityLaunchBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_launch_0".equals(view.getTag())) {
            return new ActivityLaunchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // No variable is accepted; every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing is bound, so the pass does no more than clear the flag that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
