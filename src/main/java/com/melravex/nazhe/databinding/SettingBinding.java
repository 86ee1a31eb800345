/*
 * Wraps a settings row layout of a root and six clickable views (a button and five text views) in
 * typed fields and routes clicks on all six to one shared listener. Every view is located through
 * its binding tag, because no id map is supplied. bind checks the root tag, and the constructor
 * clears each view's tag and requests a first rebind. Setting a listener raises dirty bit 0x1, and
 * executeBindings consumes the flags under the object lock and applies the wrapped listener, or
 * null, to the six views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by id, so mapBindings finds all seven through their tags.
     */
    private static final SparseIntArray viewIds = null;

    /**
     * Reused across passes once created, and all six views hold this one instance.
     */
    private SettingClickListener listenerWrapper;
    public final  Button button;

    /**
     * Bit 0x1 means the listener changed, and bit 0x2 means everything must rebind. Access happens
     * under the lock on this object.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    private View.OnClickListener clickListener;

    public final  TextView hintView;
    public final  TextView subtitleView;
    public final  TextView summaryView;
    public final  TextView titleView;

    public final  TextView valueView;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 and the six clickable views at 1 to 6.
        Object[] o = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.button = (Button) o[6];
        // Each view's binding tag is cleared once the view is stored.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) o[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) o[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) o[1];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) o[4];
        this.valueView.setTag(null);
        this.summaryView = (TextView) o[5];
        this.summaryView.setTag(null);
        this.hintView = (TextView) o[3];
        this.hintView.setTag(null);
        setRootTag(root);
        // The first pass runs even without a listener, leaving all six views with a null listener.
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
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // A non-listener value makes the cast throw ClassCastException, and null is accepted
            // and clears the listener.
            case 6:
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Several calls before one pass end up as one update using the last listener stored.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step, so a listener set during the pass is bound on
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit in 0x3 means the listener must be applied again.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null listener the local stays null, and every view below is cleared.
            if (clickListener != null) {
                // wrap clickListener in the shared listener instance
                clickListenerAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new SettingClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share the wrapper, so the listener must branch on the clicked View.
            this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.titleView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.subtitleView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.valueView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.summaryView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.hintView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws instead of being bound.
        if (!"layout/activity_setting_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new SettingBinding(bindingComponent, view);
    }
}
