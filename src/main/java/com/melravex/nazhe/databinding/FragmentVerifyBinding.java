/*
 * Attaches one click listener to submitButton and timerText of the inflated layout tagged
 * "layout/fragment_verify_0". The constructor copies nine views from the root into fields and
 * schedules a full pass. setClickListener, directly or through setVariable, stores the listener
 * and sets dirty bit 0. executeBindings takes and clears the flags under the lock, then gives a
 * reused VerifyClickListener, or null, to both views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentVerifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 3 to 8, the two inputs and four text views reached by id; they get no listener
     * and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558556, 3);
        sViewsWithIds.put(2131558827, 4);
        sViewsWithIds.put(2131558558, 5);
        sViewsWithIds.put(2131558589, 6);
        sViewsWithIds.put(2131558828, 7);
        sViewsWithIds.put(2131558829, 8);
    }

    // views
    public final android.widget.Button submitButton;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    private VerifyClickListener listenerWrapper;
    public final android.widget.EditText codeInput;
    public final android.widget.EditText phoneInput;

    public final android.widget.TextView timerText;

    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public final android.widget.TextView titleText;
    public final android.widget.TextView tipText;
    public final android.widget.TextView noticeText;
    public final android.widget.TextView labelText;

    public FragmentVerifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8: the root at 0 and the two clicked views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        this.codeInput = (android.widget.EditText) bindings[6];
        this.phoneInput = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.tipText = (android.widget.TextView) bindings[8];
        this.timerText = (android.widget.TextView) bindings[1];
        this.timerText.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[7];
        this.labelText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves only bit 1 set, so the first pass runs whether or not a listener has been set by
        // then.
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
            // Any set bit counts as pending; the flags fall to 0 only inside executeBindings.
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
            // ORs bit 0 in, so a pending bit 1 from invalidateAll is kept.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Stays null unless a listener is set, and null passed to setOnClickListener removes the
        // views' listener.
        VerifyClickListener clickListenerSubmitButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                clickListenerSubmitButtonAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new VerifyClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // Masks both bits, so a changed listener and a full invalidation both reassign the two
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(clickListenerSubmitButtonAndroidViewViewOnClickListener);
            this.timerText.setOnClickListener(clickListenerSubmitButtonAndroidViewViewOnClickListener);
        }
    }

    public static FragmentVerifyBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals this layout's tag string; an untagged root throws as
        // well.
        if (!"layout/fragment_verify_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentVerifyBinding(bindingComponent, root);
    }
}
