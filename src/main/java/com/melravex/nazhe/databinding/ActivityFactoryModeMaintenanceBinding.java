/*
 * Sends one click listener to three text views under a RelativeLayout root. The constructor maps
 * the four views by their tags, clears those tags and schedules a pass. setListener or setVariable
 * stores the listener and marks bit 0. executeBindings takes and resets the bits under the lock,
 * wraps the listener in a CommonClickListener created once, and sets it on all three texts.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the maintenance menu layout; its listener goes to the three option texts.
 */
public class ActivityFactoryModeMaintenanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null id map: all three options come from tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Public, so code holding the binding can read these views directly; the binding itself only
     * sets their click listeners.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    private final RelativeLayout rootLayout;
    private View.OnClickListener listener;
    private CommonClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public ActivityFactoryModeMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root and 1 to 3 are the option texts, all reached through tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFactoryModeMaintenanceBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_factory_mode_maintenance_0".equals(view.getTag())) {
            return new ActivityFactoryModeMaintenanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0; bit 1 alone already rebinds every listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                // Only id 6 is handled; other ids return false, and a value of the wrong type
                // fails the cast.
                setListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock, so a listener set later raises bit 0 again and schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.listener;
        CommonClickListener listenerReference = null;
        // With a null listener no wrapper is made and listenerReference stays null, so the next
        // block clears all three listeners.
        if ((dirtyFlags & 3) != 0 && listener != null) {
            if (this.listenerWrapper == null) {
                this.listenerWrapper = new CommonClickListener();
            }
            // The same wrapper is reused across passes; whatever setListener returns is what the
            // views receive.
            listenerReference = this.listenerWrapper.setListener(listener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.textView1.setOnClickListener(listenerReference);
            this.textView2.setOnClickListener(listenerReference);
            this.textView3.setOnClickListener(listenerReference);
        }
    }
}
