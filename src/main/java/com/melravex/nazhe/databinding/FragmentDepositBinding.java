/*
 * Attaches one click listener to three views of the inflated layout tagged
 * "layout/fragment_deposit_0". The constructor copies views from the root into fields and
 * schedules a full pass. setClickListener or setVariable store the listener and set dirty bit 0.
 * executeBindings, run by the ViewDataBinding base after requestRebind, takes and clears the flags
 * under the lock. It then hands one reused DepositClickListener wrapping the listener, or null, to
 * the button, amountText and actionText.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentDepositBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids mapped to slots in the mapBindings array; only slot 4, labelText, comes from
     * here, and its tag is left as is.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558808, 4);
    }

    // views
    public final android.widget.Button button;
    public final android.widget.TextView labelText;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    /**
     * Built on the first pass that has a listener and reused after that; later passes only swap
     * its target.
     */
    private DepositClickListener listenerWrapper;
    public final android.widget.TextView amountText;

    public final android.widget.TextView actionText;
    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public FragmentDepositBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[4];
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 1, so the first pass runs and attaches the listener, or
        // null if none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the only variable accepted; other ids return false, and a value that is not
            // an OnClickListener throws ClassCastException.
            case 6:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so a setter that runs during the pass
            // marks them again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        DepositClickListener clickListenerButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // setListener returns the wrapper here since clickListener is non-null; a null
                // listener skips this and leaves the local null.
                clickListenerButtonAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new DepositClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.amountText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
        }
    }

    public static FragmentDepositBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The constant comes first, so an untagged root compares false and throws with "null" in
        // the message.
        if (!"layout/fragment_deposit_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentDepositBinding(bindingComponent, root);
    }
}
