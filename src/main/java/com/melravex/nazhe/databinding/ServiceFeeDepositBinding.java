/*
 * Attaches one click listener to five text labels of a layout in which every bound view is found
 * by its binding tag, so no id map is needed. The constructor maps six slots and requests a full
 * rebind. setListener, called directly or through setVariable id 6, records the listener and sets
 * bit 0. executeBindings takes and clears the flags under the lock and reuses or lazily creates a
 * ServiceFeeDepositClickListener around the listener. It sets that wrapper, or null when no
 * listener is stored, on all five labels.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceFeeDepositBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here has a binding tag, so mapBindings has no views to look up by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    private final RelativeLayout rootLayout;
    private ServiceFeeDepositClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public ServiceFeeDepositBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 5 are the labels. The slot order is not the field
        // order: labelOne comes from slot 2 and labelTwo from slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne = (TextView)bindings[2];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView)bindings[1];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView)bindings[3];
        this.labelThree.setTag(null);
        this.labelFour = (TextView)bindings[4];
        this.labelFour.setTag(null);
        this.labelFive = (TextView)bindings[5];
        this.labelFive.setTag(null);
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
        // Also true before the first pass, since the flags start at -1 and invalidateAll then sets
        // them to 2.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setListener((OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is never a field
        // change to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ServiceFeeDepositClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            ServiceFeeDepositClickListener wrapper;
            if (this.listenerWrapper == null) {
                wrapper = new ServiceFeeDepositClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            listenerReference = wrapper.setListener(listener);
        }

        // Runs on the first pass after construction through bit 1, and again after each
        // setListener through bit 0. With a null listener, all five labels get null.
        if ((dirtyFlags & 3L) != 0L) {
            this.labelOne.setOnClickListener(listenerReference);
            this.labelTwo.setOnClickListener(listenerReference);
            this.labelThree.setOnClickListener(listenerReference);
            this.labelFour.setOnClickListener(listenerReference);
            this.labelFive.setOnClickListener(listenerReference);
        }

    }

    public static ServiceFeeDepositBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_service_fee_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ServiceFeeDepositBinding(component, view);
        }
    }
}
