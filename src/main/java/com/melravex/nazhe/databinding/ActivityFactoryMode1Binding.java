/*
 * Connects one click listener to the six buttons of a RelativeLayout screen. The constructor pulls
 * the views from the inflated tree and calls invalidateAll. setClickListener or setVariable stores
 * a listener and sets a dirty bit, and the rebind it requests runs executeBindings. That pass
 * snapshots and clears the bits, then hands one wrapped listener to every button. Every method
 * that touches dirtyFlags does so under synchronized(this).
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Binds the factory mode (v1) layout; its click listener goes to the six menu buttons.
 */
public class ActivityFactoryMode1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final Button button1;
    private final Button button2;
    private final Button button3;
    private final Button button4;
    private final Button button5;
    private final Button button6;
    private final RelativeLayout rootLayout;
    private View.OnClickListener clickListener;
    private CommonClickListener clickListenerImpl;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public ActivityFactoryMode1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root and 1 to 6 are the tagged buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view frees it for other use; each
        // button gets the same treatment.
        this.rootLayout.setTag(null);
        this.button1 = (Button) bindings[1];
        this.button1.setTag(null);
        this.button2 = (Button) bindings[2];
        this.button2.setTag(null);
        this.button3 = (Button) bindings[3];
        this.button3.setTag(null);
        this.button4 = (Button) bindings[4];
        this.button4.setTag(null);
        this.button5 = (Button) bindings[5];
        this.button5.setTag(null);
        this.button6 = (Button) bindings[6];
        this.button6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFactoryMode1Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_factory_mode_1_0".equals(view.getTag())) {
            return new ActivityFactoryMode1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending bit 0, which does no harm since bit 1 alone rebinds
            // every listener.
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
                // Only id 6 is handled. A value that is not a View.OnClickListener throws
                // ClassCastException here, and other ids return false.
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
            // Snapshot and reset happen in one locked step, so a listener set after this point
            // raises bit 0 again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CommonClickListener listenerReference = null;
        // Both bits lead here: flags are 1 after setClickListener, 2 after invalidateAll and 3
        // after both. With a null listener the wrapper is skipped and listenerReference stays
        // null.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new CommonClickListener();
            }
            listenerReference = this.clickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Each button gets the same reference, so a null listener clears all six together.
            this.button1.setOnClickListener(listenerReference);
            this.button2.setOnClickListener(listenerReference);
            this.button3.setOnClickListener(listenerReference);
            this.button4.setOnClickListener(listenerReference);
            this.button5.setOnClickListener(listenerReference);
            this.button6.setOnClickListener(listenerReference);
        }
    }
}
