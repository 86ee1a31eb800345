/*
 * Wraps the views of the progress-dialog layout (a numbered progress bar, a spinner, text views
 * and two buttons) in typed fields, and puts one shared click listener on the cancel and confirm
 * buttons. bind checks the root's tag before building, and the constructor finds the views once
 * and then requests a first rebind. setClickListener, or setVariable with id 6, stores the
 * listener and raises dirty bit 0x1. executeBindings consumes the bits under the object lock and
 * then assigns the wrapped listener, or null, to both buttons.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.communal.library.widget.ProgressBar.NumberProgressBar;
import com.melravex.nazhe.R;

public class ProgressDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot map for the views found by id (slots 3 to 7). Slots 0 to 2 (the root and both
     * buttons) are located by their binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.title_text, 3);
        viewIds.put(R.id.content_layout, 4);
        viewIds.put(R.id.progress_bar, 5);
        viewIds.put(R.id.spinner, 6);
        viewIds.put(R.id.message_text, 7);
    }
    public final  Button cancelButton;

    public final  Button confirmButton;
    /**
     * The flag word is read and written only under the lock on this object. Bit 0x1 records a
     * listener change, and bit 0x2 records a full invalidation.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final  NumberProgressBar progressBar;
    public final  ProgressBar spinner;

    public final  RelativeLayout contentLayout;

    public final  TextView messageText;
    public final  TextView titleText;
    /**
     * Single wrapper instance, made on first use and shared by both buttons, so swapping the
     * listener only changes its delegate.
     */
    private ProgressDialogClickListener listenerWrapper;

    private View.OnClickListener clickListener;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover indexes 0 to 7.
        Object[] o = mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
        this.cancelButton = (Button) o[2];
        // Only the tagged views have their tag cleared, and the root's tag is replaced by
        // setRootTag.
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) o[1];
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) o[0];
        this.rootLayout.setTag(null);
        this.progressBar = (NumberProgressBar) o[5];
        this.spinner = (ProgressBar) o[6];
        this.contentLayout = (RelativeLayout) o[4];
        this.messageText = (TextView) o[7];
        this.titleText = (TextView) o[3];
        setRootTag(root);
        // Puts the flags at 0x2 and requests a rebind, so the buttons are bound once even if no
        // listener is set.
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
                // Non-zero until executeBindings takes and clears the flags.
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any id other than 6 returns false and changes nothing.
            case 6:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Raising the bit before requesting the rebind ensures the coming pass sees 0x1 set.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing it under one lock means a concurrent
            // setClickListener either lands in this pass or triggers the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressDialogClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 takes either bit. Example: after the constructor the flags are 0x2, and after
        // setClickListener they are 0x1 or 0x3, and each enters this block.
        if ((dirtyFlags & 0x3L) != 0) {


            // Skipped when the listener is null, so both buttons below get null and lose any
            // earlier listener.
            if (clickListener != null) {
                // wrap clickListener in the shared listener instance
                clickListenerAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new ProgressDialogClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // One wrapper serves both buttons, so the delegate must distinguish them by the View
            // it receives.
            this.cancelButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.confirmButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    public static ProgressDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException naming the tag found.
        if (!"layout/dialog_progressbar__0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ProgressDialogBinding(bindingComponent, view);
    }
}
