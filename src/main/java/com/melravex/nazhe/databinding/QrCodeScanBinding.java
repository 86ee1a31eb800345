/*
 * Binds the QR scan layout: it maps six views once, by binding tag and by id, and routes clicks
 * from leftButton and rightButton to one listener variable. setClickListener and invalidateAll
 * raise a dirty bit and request a rebind. executeBindings later takes those bits and installs a
 * shared delegate, or null, on both buttons. bind checks the given view's layout tag before
 * building an instance.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class QrCodeScanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids, and each field takes whatever view sits in its slot:
        // bottomFrame is the scan_frame view, actionRow is content_layout and container is the
        // container view.
        sparseIds.put(R.id.scan_frame, 3);
        sparseIds.put(R.id.content_layout, 4);
        sparseIds.put(R.id.container, 5);
    }
    // views
    public final android.widget.FrameLayout bottomFrame;
    public final android.widget.RelativeLayout container;
    public final android.widget.FrameLayout topFrame;
    // variables
    private android.view.View.OnClickListener mView;
    private QrCodeScanClickDelegate mViewClickDelegate;
    public final android.widget.LinearLayout actionRow;
    public final android.widget.TextView leftButton;
    public final android.widget.TextView rightButton;

    public QrCodeScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 are found by binding tag and 3 to 5 by the id table. A view of another
        // type in any slot makes its cast below throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds);
        this.bottomFrame = (android.widget.FrameLayout) bindings[3];
        this.container = (android.widget.RelativeLayout) bindings[5];
        this.topFrame = (android.widget.FrameLayout) bindings[0];
        this.topFrame.setTag(null);
        this.actionRow = (android.widget.LinearLayout) bindings[4];
        this.leftButton = (android.widget.TextView) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.TextView) bindings[2];
        this.rightButton.setTag(null);
        setRootTag(root);
        // Runs after every final field is assigned and sets bit 0x2, so the first pass writes the
        // buttons' listeners even if setClickListener is never called; with no listener, that
        // write is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setClickListener or invalidateAll, means a pass is still owed.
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
            // or the cast throws. Any other id returns false and changes nothing.
            case 6 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the listener before raising bit 0x1, so the pass that follows reads the new value.
     * Null is accepted and removes the handler from both buttons on that pass.
     */
    public void setClickListener(View.OnClickListener View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setClickListener during this pass sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        QrCodeScanClickDelegate viewOnClick = null;
        // With a null listener this block is skipped, viewOnClick stays null and both buttons lose
        // their handler.
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new QrCodeScanClickDelegate();
            }
            // The listener is non-null here, so setListener returns the delegate itself and both
            // buttons share that one object.
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setClickListener(l) the flags are 0x1, and 0x1 & 0x3 is nonzero. Both
            // buttons get the delegate, so a click on either calls l.onClick with that button.
            this.leftButton.setOnClickListener(viewOnClick);
            this.rightButton.setOnClickListener(viewOnClick);
        }
    }

    public static QrCodeScanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag found, and no binding is
        // built.
        if (!"layout/activity_qr_code_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeScanBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
