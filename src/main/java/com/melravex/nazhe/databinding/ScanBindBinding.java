/*
 * Maps nine views of the scan-to-bind layout once, by binding tag and by id, and routes clicks
 * from cancelButton, confirmButton and hintView to one listener variable set through setView.
 * setView and invalidateAll raise dirty bits and request a rebind. executeBindings takes and
 * clears those bits under the object lock and installs a shared delegate, or null, on those three
 * views. bind checks the given view's layout tag before building an instance.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ScanBindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // Slots 4 to 8 come from these ids. Fields take their slot's view, so tipView is the Hint
        // view, noteView is the tip view and footerView is the note view.
        sparseIds.put(R.id.scan_frame, 4);
        sparseIds.put(R.id.content_layout, 5);
        sparseIds.put(R.id.Hint, 6);
        sparseIds.put(R.id.tip, 7);
        sparseIds.put(R.id.note, 8);
    }
    // views
    public final android.widget.FrameLayout headerFrame;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    // variables
    private android.view.View.OnClickListener mView;
    /**
     * Null until the first pass that finds a listener, then reused with only its target swapped.
     */
    private ScanBindClickDelegate mViewClickDelegate;
    public final android.widget.FrameLayout scanFrame;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView hintView;
    public final android.widget.TextView tipView;
    public final android.widget.TextView noteView;
    public final android.widget.TextView footerView;

    public ScanBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 3 by binding tag and 4 to 8 by the id table. A view of another type
        // makes its cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sparseIds);
        this.headerFrame = (android.widget.FrameLayout) bindings[0];
        this.headerFrame.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.scanFrame = (android.widget.FrameLayout) bindings[4];
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        // hintView is tagged slot 1, so it has its tag cleared and receives the click delegate,
        // unlike tipView, noteView and footerView.
        this.hintView = (android.widget.TextView) bindings[1];
        this.hintView.setTag(null);
        this.tipView = (android.widget.TextView) bindings[6];
        this.noteView = (android.widget.TextView) bindings[7];
        this.footerView = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Runs after all fields are set. It sets bit 0x2, so the first pass writes the three
        // listeners even if setView is never called, writing null when no listener exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1; the pass tests both bits with mask 0x3, so nothing is
                // lost.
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
            // or the cast throws. Other ids return false and change nothing.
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
        // Stored before bit 0x1 is raised, so the pass that follows reads the new listener. Null
        // removes the handler from all three views.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under the lock that setView also takes, so a listener set during the
            // pass re-raises its bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        ScanBindClickDelegate viewOnClick = null;
        // With a null listener this is skipped and viewOnClick stays null.
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new ScanBindClickDelegate();
            }
            // The listener is non-null, so this returns the delegate itself, shared by all three
            // views.
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setView(l) leaves flags 0x1, and 0x1 & 0x3 is nonzero, so a click on
            // cancelButton calls l.onClick with cancelButton.
            this.cancelButton.setOnClickListener(viewOnClick);
            this.confirmButton.setOnClickListener(viewOnClick);
            this.hintView.setOnClickListener(viewOnClick);
        }
    }

    public static ScanBindBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag found.
        if (!"layout/activity_scan_qr_code_to_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanBindBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
