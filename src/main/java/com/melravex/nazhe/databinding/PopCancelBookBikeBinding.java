/*
 * Binds the pop_cancel_book_bike layout, which holds a button, two linear layouts and four text
 * views, and wires a single click listener to the button alone. The constructor maps eight slots,
 * sets the invalidate-all bit and asks for a rebind. setClickListener stores the listener and
 * marks bit 0x1. executeBindings clears the flags under the lock and attaches the listener through
 * one reused PopCancelBookBikeClickListener.
 */
package com.melravex.nazhe.databinding;

public class PopCancelBookBikeBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six id lookups fill slots 2 to 7. Only slots 0 and 1 come from binding tags, so only
        // those two views have their tags cleared below.
        sViewsWithIds.put(2131558698, 2);
        sViewsWithIds.put(2131558547, 3);
        sViewsWithIds.put(2131558548, 4);
        sViewsWithIds.put(2131558510, 5);
        sViewsWithIds.put(2131558906, 6);
        sViewsWithIds.put(2131558553, 7);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView titleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView footerView;
    // variables
    private PopCancelBookBikeClickListener clickListenerWrapper;
    private android.view.View.OnClickListener clickListener;

    public PopCancelBookBikeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[4];
        this.secondLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.priceView = (android.widget.TextView) bindings[3];
        // Slot order follows sViewsWithIds, not the field order: valueView is slot 2 and priceView
        // is slot 3.
        this.valueView = (android.widget.TextView) bindings[2];
        this.footerView = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Starting from mDirtyFlags 0x2 makes the first executeBindings set the button's listener,
        // or null if none was given.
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
            // Any set bit counts, so this reports pending work right after construction.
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
            // This is the only accepted variable id; other ids return false.
            case 6 :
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
            // Setting bit 0x1 and then requesting a rebind defers the change to the view until
            // executeBindings runs.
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
            // Reading and zeroing in one locked block keeps a concurrent setClickListener from
            // having its bit wiped without a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Object clickListenerImageViewAndroidViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // For a non-null listener setListener returns the wrapper itself, so the
                    // button gets the wrapper rather than the listener directly.
                    clickListenerImageViewAndroidViewsViewOnClickListener = (((clickListenerWrapper == null) ? (clickListenerWrapper = new PopCancelBookBikeClickListener()) : clickListenerWrapper).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs when either bit is set; a null listener removes whatever the button had.
            this.button.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static PopCancelBookBikeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Anything else throws
        // RuntimeException with the actual tag.
        if (!"layout/pop_cancel_book_bike_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new PopCancelBookBikeBinding(bindingComponent, view);
    }
}
