/*
 * Wraps a layout holding a single list container in typed fields, with no variables or listeners
 * to bind. bind checks the root tag, and the constructor finds the two views, clears the root's
 * tag and requests a rebind. executeBindings only clears the dirty flags, so a rebind here changes
 * no view.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.melravex.nazhe.R;

public class SimpleListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is found by id, and slot 0 (the root) is found through its tag.
        viewIds.put(R.id.list_layout, 1);
    }
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public final RelativeLayout listLayout;

    public SimpleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and the list container.
        Object[] o = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (RelativeLayout) o[0];
        this.rootLayout.setTag(null);
        this.listLayout = (RelativeLayout) o[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, because the layout binds no variables.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables exist, so every id is reported as not set.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags makes hasPendingBindings report false afterwards. No view is
            // touched.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static SimpleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any tag other than this exact string, including null.
        if (!"layout/activity_simple_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new SimpleListBinding(bindingComponent, view);
    }
}
