/*
 * Attaches one click listener to four views of the inflated layout tagged
 * "layout/fragment_regist_0": registerButton, backButton, linkText and hintText. The constructor
 * copies eleven views from the root into fields and schedules a full pass. setClickListener, also
 * reached through setVariable, stores the listener and sets dirty bit 0. executeBindings takes and
 * clears the flags under the lock, then gives all four views the same reused RegistClickListener,
 * or null when no listener is set. One listener thus receives clicks from all four, with the
 * clicked view as its argument.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentRegistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids for slots 5 to 10: the content layout, both inputs and three text views. None of
     * these gets a listener or has its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558814, 5);
        sViewsWithIds.put(2131558556, 6);
        sViewsWithIds.put(2131558557, 7);
        sViewsWithIds.put(2131558558, 8);
        sViewsWithIds.put(2131558560, 9);
        sViewsWithIds.put(2131558559, 10);
    }

    // views
    public final android.widget.Button registerButton;
    public final android.widget.Button backButton;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    private RegistClickListener listenerWrapper;
    public final android.widget.EditText phoneInput;
    public final android.widget.EditText codeInput;

    public final android.widget.TextView linkText;

    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView tipText;
    public final android.widget.TextView hintText;

    public FragmentRegistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 through 10; slot 0 is the root, and slots 1 to 4 are the views that get
        // listeners.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.registerButton = (android.widget.Button) bindings[2];
        this.registerButton.setTag(null);
        this.backButton = (android.widget.Button) bindings[3];
        this.backButton.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[9];
        this.codeInput = (android.widget.EditText) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[5];
        this.titleText = (android.widget.TextView) bindings[10];
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.linkText = (android.widget.TextView) bindings[1];
        this.linkText.setTag(null);
        this.tipText = (android.widget.TextView) bindings[6];
        this.hintText = (android.widget.TextView) bindings[4];
        this.hintText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings runs even before any listener is supplied.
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
            case 6:
                // Variable id 6 only; returns false for any other id so the caller can tell the
                // variable was not set here.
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
        // Only schedules the pass; the views keep their previous listener until executeBindings
        // runs.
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
            // Zeroing while holding the lock means a setter running after this point re-marks the
            // flags and gets another pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        RegistClickListener clickListenerRegisterButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // A null clickListener skips this, leaving the local null; otherwise setListener
                // returns the wrapper with its target replaced.
                clickListenerRegisterButtonAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new RegistClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same wrapper instance goes to all four views, so each click reaches the one
            // stored listener.
            this.registerButton.setOnClickListener(clickListenerRegisterButtonAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(clickListenerRegisterButtonAndroidViewViewOnClickListener);
            this.linkText.setOnClickListener(clickListenerRegisterButtonAndroidViewViewOnClickListener);
            this.hintText.setOnClickListener(clickListenerRegisterButtonAndroidViewViewOnClickListener);
        }
    }

    public static FragmentRegistBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Fails with RuntimeException unless the root carries exactly this layout's tag; a missing
        // tag fails too.
        if (!"layout/fragment_regist_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentRegistBinding(bindingComponent, root);
    }
}
