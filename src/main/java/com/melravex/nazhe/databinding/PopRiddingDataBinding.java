/*
 * Binds the pop_ridding_data layout and exposes two linear layouts and four text views for other
 * code to fill in. It takes no variables: setVariable accepts id 6 without storing anything, and
 * executeBindings only takes and clears mDirtyFlags. The dirty bits therefore just track whether a
 * rebind is still pending.
 */
package com.melravex.nazhe.databinding;

public class PopRiddingDataBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All six views besides the root come from these id lookups, in slots 1 to 6, so none of
        // them has its tag cleared.
        sViewsWithIds.put(2131558548, 1);
        sViewsWithIds.put(2131558907, 2);
        sViewsWithIds.put(2131558549, 3);
        sViewsWithIds.put(2131558550, 4);
        sViewsWithIds.put(2131558552, 5);
        sViewsWithIds.put(2131558553, 6);
    }
    // views
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView footerView;

    public PopRiddingDataBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root in slot 0 and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.valueView = (android.widget.TextView) bindings[5];
        this.footerView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets bit 0x2 so that hasPendingBindings reports true until the first pass runs.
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
            // Bit 0x2 is the only bit ever set here, so this is true only between invalidateAll
            // and the next executeBindings.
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
            // Id 6 reports success but is neither stored nor shown in any view.
            case 6 :
                break;
            default :
                variableSet = false;
        }
            return variableSet;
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
            // Nothing is bound, so clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static PopRiddingDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's marker.
        if (!"layout/pop_ridding_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new PopRiddingDataBinding(bindingComponent, view);
    }
}
