/*
 * Binds the pop_to_book_bike layout, which has two buttons, two linear layouts and six text views,
 * and shares one click listener between both buttons. The constructor maps eleven slots, sets the
 * invalidate-all bit and requests a rebind. setClickListener, or setVariable with id 6, stores the
 * listener and sets bit 0x1. executeBindings swaps out the flags under the lock and hands both
 * buttons the same PopToBookBikeClickListener, so the listener can tell them apart only by the
 * View passed to onClick.
 */
package com.melravex.nazhe.databinding;

public class PopToBookBikeBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Eight id lookups fill slots 3 to 10. The two buttons in slots 1 and 2 are found by
        // binding tags instead.
        sViewsWithIds.put(2131558698, 3);
        sViewsWithIds.put(2131558547, 4);
        sViewsWithIds.put(2131558548, 5);
        sViewsWithIds.put(2131558910, 6);
        sViewsWithIds.put(2131558911, 7);
        sViewsWithIds.put(2131558550, 8);
        sViewsWithIds.put(2131558912, 9);
        sViewsWithIds.put(2131558553, 10);
    }
    // views
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView detailView;
    public final android.widget.TextView labelView;
    public final android.widget.TextView noteView;
    // variables
    private PopToBookBikeClickListener clickListenerWrapper;
    private android.view.View.OnClickListener clickListener;

    public PopToBookBikeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are eleven slots: the root, two buttons and eight views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.firstButton = (android.widget.Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[2];
        this.secondButton.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[5];
        this.rightLayout = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.priceView = (android.widget.TextView) bindings[4];
        this.detailView = (android.widget.TextView) bindings[8];
        // labelView is slot 3 and priceView is slot 4, following sViewsWithIds rather than the
        // field order.
        this.labelView = (android.widget.TextView) bindings[3];
        this.noteView = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // The first pass runs with bit 0x2 alone and sets both buttons' listeners, to null if none
        // was given yet.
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
            // This is true between any flag change and the executeBindings call that clears it.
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
                // Passing anything other than a View.OnClickListener for id 6 throws
                // ClassCastException in this cast.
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
            // The OR keeps a pending 0x2 bit from invalidateAll.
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
            // Taking a snapshot and clearing it under one lock keeps a listener set during the
            // view updates from being dropped; its bit starts the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Object clickListenerImageViewAndroidViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // The same wrapper is retargeted on every later change, so the buttons keep
                    // pointing at one object.
                    clickListenerImageViewAndroidViewsViewOnClickListener = (((clickListenerWrapper == null) ? (clickListenerWrapper = new PopToBookBikeClickListener()) : clickListenerWrapper).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get one object. With a null listener, both lose their previous
            // listener.
            this.firstButton.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
            this.secondButton.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static PopToBookBikeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, including an untagged one, makes bind
        // throw RuntimeException.
        if (!"layout/pop_to_book_bike_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new PopToBookBikeBinding(bindingComponent, view);
    }
}
