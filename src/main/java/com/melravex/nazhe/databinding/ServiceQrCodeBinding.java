/*
 * Maps a four-slot layout (a root, a logo image and two text views) with no variables to bind. The
 * constructor finds the three child views by view id and requests a full pass. executeBindings
 * only clears the dirty flags, so hasPendingBindings turns false after that pass and nothing on
 * screen changes.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceQrCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id at slots 1 to 3, so only the root has a tag to clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ServiceQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[3];
        this.subtitleText = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 returns true without storing anything; any other id returns false.
        switch(variableId) {
            case 6:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing here depends on the flags; clearing them under the lock is what makes
     * hasPendingBindings report false.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    public static ServiceQrCodeBinding bind(View view, DataBindingComponent component) {
        // Any other tag, or none, throws before construction.
        if (!"layout/activity_service_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ServiceQrCodeBinding(component, view);
        }
    }

    static {
        sViewsWithIds.put(2131558507, 1);
        sViewsWithIds.put(2131558508, 2);
        sViewsWithIds.put(2131558716, 3);
    }
}
