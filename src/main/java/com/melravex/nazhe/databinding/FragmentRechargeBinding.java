/*
 * Attaches one click listener to seven views of the inflated layout tagged
 * "layout/fragment_recharge_0": the button and six text views. The constructor copies ten views
 * from the root into fields and schedules a full pass. setClickListener, directly or through
 * setVariable, stores the listener and sets dirty bit 0. executeBindings snapshots and zeroes the
 * flags under the lock, then hands one reused RechargeClickListener, or null, to every clicked
 * view. tipText and moneyInput get no listener.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 8 and 9, tipText and moneyInput; those two keep their tags, while every other
     * mapped view has its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558791, 8);
        sViewsWithIds.put(2131558809, 9);
    }

    // views
    public final android.widget.Button button;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    private RechargeClickListener listenerWrapper;
    public final android.widget.TextView balanceText;

    public final android.widget.TextView tipText;

    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public final android.widget.TextView hintText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView amountText;
    public final com.melravex.nazhe.widget.CustomMoneyEditText moneyInput;

    public FragmentRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 through 9, with slot 0 the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[7];
        this.button.setTag(null);
        this.moneyInput = (com.melravex.nazhe.widget.CustomMoneyEditText) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[6];
        this.balanceText.setTag(null);
        this.tipText = (android.widget.TextView) bindings[8];
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[3];
        this.noteText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: flags of 0x1 after setClickListener become 0x2 here; bit 0 is dropped, but
            // the 0x3 mask in executeBindings still sees bit 1, so the pass reattaches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and again after each
            // setter or invalidateAll.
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
            // Example: after a finished pass the flags are 0; this makes them 0x1, and 0x1 & 0x3
            // is nonzero, so the listener is reattached.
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
            // Taken and zeroed together under the lock so a concurrent setter's bit survives into
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        RechargeClickListener clickListenerButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                clickListenerButtonAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new RechargeClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // Either bit leads to the same work: all seven listeners are reassigned whether only the
        // listener changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.balanceText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.hintText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.noteText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.statusText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
            this.amountText.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
        }
    }

    public static FragmentRechargeBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, including a root with no tag.
        if (!"layout/fragment_recharge_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentRechargeBinding(bindingComponent, root);
    }
}
