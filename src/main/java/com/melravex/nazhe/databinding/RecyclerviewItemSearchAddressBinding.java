/*
 * Exposes the views of an address search result row as fields for an adapter to fill. No view has
 * a binding expression, so a rebind only clears the dirty flag. setVariable treats id 4 as known
 * but does not keep the value.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class RecyclerviewItemSearchAddressBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, and slots 1 to 6 are the views located by id.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.distanceText, 3);
        sViewsWithIds.put(R.id.detailText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.addressTitleText, 6);
    }
    /**
     * Every bit stays set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.RelativeLayout itemLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView detailText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView titleText;

    public RecyclerviewItemSearchAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root was tagged, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleText = (android.widget.TextView) bindings[6];
        this.detailText = (android.widget.TextView) bindings[4];
        this.distanceText = (android.widget.TextView) bindings[3];
        this.priceText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; this binding has no variable bits.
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
        // Returns true for id 4 without storing the value or requesting a rebind; other ids return
        // false.
        boolean variableSet = true;
        switch (variableId) {
            // declared in the layout but not bound to any view
            case 4 :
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
            // The snapshot and reset happen together under the lock; nothing depends on the
            // snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecyclerviewItemSearchAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of recyclerview_item_search_address.
        if (!"layout/recyclerview_item_search_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItemSearchAddressBinding(bindingComponent, view);
    }

}
