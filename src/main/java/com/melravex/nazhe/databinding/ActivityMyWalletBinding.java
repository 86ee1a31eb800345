/*
 * Binds the wallet layout and forwards clicks on its two buttons to one externally supplied
 * View.OnClickListener; the balance and records views are only exposed as fields.
 * setClickListener, or setVariable id 6, stores the listener, sets dirty bit 1 and requests a
 * rebind. executeBindings wraps the listener in one reused MyWalletClickListener and sets it on
 * both buttons.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class ActivityMyWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 3 to 5; slots 0 to 2 hold the root and the two buttons, which are
     * located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label_balance, 3);
        sViewsWithIds.put(R.id.layout_balance, 4);
        sViewsWithIds.put(R.id.label_records, 5);
    }

    public final Button btnRecharge;
    public final Button btnWithdraw;
    public final TextView labelBalance;
    private final RelativeLayout rootLayout;
    public final RelativeLayout layoutBalance;
    public final TextView labelRecords;
    private View.OnClickListener clickListener;
    private MyWalletClickListener clickListenerImpl;
    /**
     * Bit 1 means a new listener and bit 2 means invalidateAll ran; the -1 start is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityMyWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnRecharge = (Button) bindings[1];
        // Clears the tag used to find this button, leaving the view's tag free.
        this.btnRecharge.setTag(null);
        this.btnWithdraw = (Button) bindings[2];
        this.btnWithdraw.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutBalance = (RelativeLayout) bindings[4];
        this.labelBalance = (TextView) bindings[3];
        this.labelRecords = (TextView) bindings[5];
        setRootTag(root);
        // If no listener has been set by the time the first pass runs, that pass sets null
        // listeners on both buttons.
        invalidateAll();
    }

    public static ActivityMyWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_wallet_0".equals(view.getTag())) {
            return new ActivityMyWalletBinding(bindingComponent, view);
        }
        // A root with a missing or different tag is rejected, with the tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // A null listener makes the next pass clear both buttons' click listeners.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and reset under the lock, so bits set during this pass survive to the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        MyWalletClickListener clickListenerAndroidViewViewOnClickListener = null;
        // Example: flags 2 with a listener set give 2 & 3 = 2, so the wrapper gets the new
        // delegate; flags 0 skip all work.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new MyWalletClickListener();
            }
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl.setDelegate(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnRecharge.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnWithdraw.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
}
