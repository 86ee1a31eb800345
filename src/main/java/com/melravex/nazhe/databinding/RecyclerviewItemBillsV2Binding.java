/*
 * Binds a list row from the recyclerview_item_bills_v2 layout, giving access to two containers and
 * three text views. No variables are taken: setVariable returns false for every id, and
 * executeBindings only takes and clears mDirtyFlags. The flags therefore just mark that a pass is
 * due. Invalidate-all is bit 0x1 here, as this class's flag mapping lists it.
 */
package com.melravex.nazhe.databinding;

public class RecyclerviewItemBillsV2Binding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four id lookups fill slots 1 to 4; the root in slot 0 is the only tagged view.
        sViewsWithIds.put(2131558823, 1);
        sViewsWithIds.put(2131558645, 2);
        sViewsWithIds.put(2131558928, 3);
        sViewsWithIds.put(2131558549, 4);
    }
    // views
    public final android.widget.RelativeLayout leftLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView dateView;

    public RecyclerviewItemBillsV2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftLayout = (android.widget.RelativeLayout) bindings[1];
        // Here the root view itself is exposed as rootLayout, in slot 0, and its binding tag is
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.amountView = (android.widget.TextView) bindings[4];
        this.dateView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 matches this class's mapping for invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // No ids are handled, so every call returns false.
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
            dirtyFlags = mDirtyFlags;
            // With nothing bound, clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    public static RecyclerviewItemBillsV2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's marker tag.
        if (!"layout/recyclerview_item_bills_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new RecyclerviewItemBillsV2Binding(bindingComponent, view);
    }
}
