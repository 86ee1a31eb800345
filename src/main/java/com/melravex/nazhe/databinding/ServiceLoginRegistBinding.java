/*
 * Binds a two-slot layout, a root and one title text, to an optional click listener. bind checks
 * the root tag before construction. setListener, or setVariable with id 6, stores the listener,
 * sets bit 0 and requests a rebind. executeBindings clears the flags under the lock and gives the
 * title text a reused ServiceLoginRegistClickListener wrapping the listener, or null when none is
 * stored.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceLoginRegistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since both views have binding tags and none needs an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private ServiceLoginRegistClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public ServiceLoginRegistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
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
        // True from construction until the first executeBindings clears the flags.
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
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any flags raised during this pass set
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ServiceLoginRegistClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            ServiceLoginRegistClickListener wrapper;
            if (this.listenerWrapper == null) {
                wrapper = new ServiceLoginRegistClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            // The wrapper's setListener returns the wrapper itself here, since listener was
            // checked to be non-null.
            listenerReference = wrapper.setListener(listener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.titleText.setOnClickListener(listenerReference);
        }

    }

    public static ServiceLoginRegistBinding bind(View view, DataBindingComponent component) {
        // Any other tag, null included, throws instead of building a binding over the wrong views.
        if (!"layout/activity_service_login_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ServiceLoginRegistBinding(component, view);
        }
    }
}
