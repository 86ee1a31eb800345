/*
 * Maps a RelativeLayout root, a tagged text view and an edit field found by id, then keeps the
 * text view's click listener in step with the bound variable. setClickListener or setVariable
 * stores the listener and sets bit 0 under the lock. executeBindings takes and clears the bits and
 * passes the wrapped listener to the text view. The edit field is exposed, but no pass writes to
 * it.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

/**
 * Binds the bike-number input layout; its click listener goes to the torch toggle text.
 */
public class ActivityInputBikeNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts R.id.editText in slot 2, the index the constructor casts from.
        sViewsWithIds.put(R.id.editText, 2);
    }

    public final TextView textView;
    public final EditText editText;
    private final RelativeLayout rootLayout;
    private View.OnClickListener clickListener;
    private CommonClickListener clickListenerImpl;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public ActivityInputBikeNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // Found by id, so there is no tag to clear.
        this.editText = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityInputBikeNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; anything else, null included,
        // throws.
        if ("layout/activity_input_bike_no_to_unlock_0".equals(view.getTag())) {
            return new ActivityInputBikeNoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes the next pass reset the text view's listener even when the listener
            // itself has not changed.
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
            dirtyFlags = this.dirtyFlags;
            // Reset under the same lock as the read, so a change after this point is kept for a
            // later pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CommonClickListener listenerReference = null;
        // Example: after invalidateAll with no listener set, the snapshot is 2 and 2 & 3 = 2. The
        // null check skips the wrapper, and the text view gets null.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new CommonClickListener();
            }
            listenerReference = this.clickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.textView.setOnClickListener(listenerReference);
        }
    }
}
