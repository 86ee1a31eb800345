/*
 * Wires the views of a nine-slot layout to one caller-supplied click listener through a lazily
 * created ScanQrCodeUpdateDeviceMaintainClickListener. bind validates the root tag, and the
 * constructor maps the views and marks a full rebind. setListener, reached directly or through
 * setVariable id 6, stores the listener, sets bit 0 and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock and attaches the wrapper to both buttons and the
 * title text. The listener field is written outside the lock, while the flags are read and written
 * inside it.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScanQrCodeUpdateDeviceMaintainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 4 to 8 of the bindings array, covering the views
     * without binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button firstButton;
    public final Button secondButton;
    public final FrameLayout contentFrame;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView footerText;
    public final FrameLayout rootFrame;
    private ScanQrCodeUpdateDeviceMaintainClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public ScanQrCodeUpdateDeviceMaintainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, three tagged views at 1 to 3 whose tags are cleared once
        // mapped, and five views found by id at 4 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        this.firstButton = (Button)bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button)bindings[3];
        this.secondButton.setTag(null);
        this.contentFrame = (FrameLayout)bindings[4];
        this.contentLayout = (LinearLayout)bindings[5];
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[6];
        this.hintText = (TextView)bindings[7];
        this.footerText = (TextView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bits rather than adding to them. executeBindings
            // tests both bits together, so the outcome is the same full pass.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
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
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the snapshot and zeroing it under the lock means a setListener that lands
            // during the pass sets bit 0 afresh and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ScanQrCodeUpdateDeviceMaintainClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            ScanQrCodeUpdateDeviceMaintainClickListener wrapper;
            // The wrapper is created once and reused, so a new listener only swaps the delegate
            // inside the object the views already hold.
            if (this.listenerWrapper == null) {
                wrapper = new ScanQrCodeUpdateDeviceMaintainClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            listenerReference = wrapper.setListener(listener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.firstButton.setOnClickListener(listenerReference);
            this.secondButton.setOnClickListener(listenerReference);
            this.titleText.setOnClickListener(listenerReference);
        }

    }

    public static ScanQrCodeUpdateDeviceMaintainBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_scan_qr_code_update_device_maintain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ScanQrCodeUpdateDeviceMaintainBinding(component, view);
        }
    }

    static {
        sViewsWithIds.put(2131558583, 4);
        sViewsWithIds.put(2131558666, 5);
        sViewsWithIds.put(2131558691, 6);
        sViewsWithIds.put(2131558692, 7);
        sViewsWithIds.put(2131558693, 8);
    }
}
