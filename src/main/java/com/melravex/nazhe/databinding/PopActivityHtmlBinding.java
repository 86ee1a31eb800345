/*
 * Binds the pop_activity_html layout, exposing its image, root container and BridgeWebView, and
 * routes one click listener to the image only. Construction finds the views, sets the
 * invalidate-all bit and requests a rebind. setClickListener records the listener and sets bit
 * 0x1. executeBindings swaps the flags out under the lock and, when either bit is set, attaches
 * the listener through a single PopActivityHtmlClickListener kept across rebinds.
 */
package com.melravex.nazhe.databinding;

public class PopActivityHtmlBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 and 3 are filled by these id lookups, so rootLayout and webView keep their tags
        // while the tagged slots 0 and 1 are cleared.
        sViewsWithIds.put(2131558773, 2);
        sViewsWithIds.put(2131558747, 3);
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rootLayout;
    public final com.melravex.communal.library.js.jsbridge.BridgeWebView webView;
    // variables
    private PopActivityHtmlClickListener clickListenerWrapper;
    private android.view.View.OnClickListener clickListener;

    public PopActivityHtmlBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        // The web view only gets a field; no binding step touches it.
        this.webView = (com.melravex.communal.library.js.jsbridge.BridgeWebView) bindings[3];
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2 so the first pass runs. With no listener set, the image
        // is given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, and again after
            // each setClickListener call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                // A value that is not a View.OnClickListener makes this cast throw
                // ClassCastException.
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // An OR is used rather than an assignment so that a pending invalidate-all bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset to zero happen under the same lock. A listener set in the
            // middle of a pass therefore marks a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Object clickListenerImageViewAndroidViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // Reusing one wrapper means a new listener is applied by retargeting it, not
                    // by allocating again.
                    clickListenerImageViewAndroidViewsViewOnClickListener = (((clickListenerWrapper == null) ? (clickListenerWrapper = new PopActivityHtmlClickListener()) : clickListenerWrapper).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null value here clears the image's listener, as happens after
            // setClickListener(null).
            this.imageView.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static PopActivityHtmlBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's marker, including a
        // view with no tag.
        if (!"layout/pop_activity_html_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new PopActivityHtmlBinding(bindingComponent, view);
    }
}
