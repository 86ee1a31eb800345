/*
 * Maps four views of the scan-to-bind v1 layout once and routes clicks from bindButton alone to
 * one listener variable set through setView. setView and invalidateAll raise dirty bits and
 * request a rebind. executeBindings takes and clears those bits under the object lock and installs
 * a reusable delegate, or null, on bindButton. bind checks the given view's layout tag first.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ScanBindV1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // bottomFrame is filled from scan_frame in slot 2, and contentLayout from content_layout
        // in slot 3.
        sparseIds.put(R.id.scan_frame, 2);
        sparseIds.put(R.id.content_layout, 3);
    }
    // views
    public final android.widget.FrameLayout topFrame;
    public final android.widget.FrameLayout bottomFrame;
    public final android.widget.LinearLayout contentLayout;
    // variables
    private android.view.View.OnClickListener mView;
    /**
     * Null until the first pass that finds a listener, then reused.
     */
    private ScanBindV1ClickDelegate mViewClickDelegate;
    public final android.widget.TextView bindButton;

    public ScanBindV1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 and 1 by binding tag, 2 and 3 by the id table. A view of another type
        // throws ClassCastException at its cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds);
        this.topFrame = (android.widget.FrameLayout) bindings[0];
        this.topFrame.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.bindButton = (android.widget.TextView) bindings[1];
        this.bindButton.setTag(null);
        setRootTag(root);
        // Runs after all fields are set. It sets bit 0x2, so the first pass writes bindButton's
        // listener even if setView is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, which is harmless because the pass tests both bits
                // with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 6 is the only one accepted, and its value must be a View.OnClickListener
            // or the cast throws. Other ids return false.
            case 6 :
                setView((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setView(View.OnClickListener View) {
        // Stored before bit 0x1 is raised, so the next pass reads it. Null clears bindButton's
        // handler.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing marks this binding dirty by notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        ScanBindV1ClickDelegate viewOnClick = null;
        // Example: setView(l) leaves flags 0x1 with l non-null, so the delegate is made if needed
        // and pointed at l. A null l leaves viewOnClick null.
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new ScanBindV1ClickDelegate();
            }
            // Returns the delegate itself, since the listener is non-null here.
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.bindButton.setOnClickListener(viewOnClick);
        }
    }

    public static ScanBindV1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag found.
        if (!"layout/activity_scan_qr_code_to_bind_v1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanBindV1Binding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
