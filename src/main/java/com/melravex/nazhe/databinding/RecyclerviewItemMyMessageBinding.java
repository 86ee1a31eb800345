/*
 * Exposes the views of a message list item as fields for the caller to fill. No view has a binding
 * expression, so a rebind only clears the dirty flag. setVariable accepts id 3 but does not store
 * the value.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class RecyclerviewItemMyMessageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; slots 1 to 5 are all located by id.
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.addressText, 3);
        sViewsWithIds.put(R.id.messageTitleText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
    }
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView addressText;
    public final android.widget.RelativeLayout contentLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;

    public RecyclerviewItemMyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and five views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressText = (android.widget.TextView) bindings[3];
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.timeText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; no variable bits are used.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 returns true, so callers see it as accepted even though the value is not kept and
        // no rebind is requested; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // declared in the layout but not bound to any view
            case 3 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together; nothing uses the snapshot, because no view has a
            // binding expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecyclerviewItemMyMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag it found, when the view was not inflated from
        // recyclerview_item_my_message.
        if (!"layout/recyclerview_item_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItemMyMessageBinding(bindingComponent, view);
    }

}
