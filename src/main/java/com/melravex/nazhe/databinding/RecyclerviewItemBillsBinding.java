/*
 * Binds a list row from the recyclerview_item_bills layout and exposes its content container and
 * four text views for the list code to fill. It binds no data: setVariable accepts id 1 without
 * keeping it, and executeBindings just takes and clears mDirtyFlags under the lock. The flags
 * therefore only say whether a pass is still due.
 */
package com.melravex.nazhe.databinding;

public class RecyclerviewItemBillsBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view except the root comes from these lookups, in slots 1 to 5, so only the root's
        // tag is cleared.
        sViewsWithIds.put(2131558542, 1);
        sViewsWithIds.put(2131558927, 2);
        sViewsWithIds.put(2131558549, 3);
        sViewsWithIds.put(2131558726, 4);
        sViewsWithIds.put(2131558547, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView amountView;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView dateView;
    public final android.widget.TextView typeView;
    public final android.widget.TextView statusView;

    public RecyclerviewItemBillsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        // contentLayout takes slot 1 and amountView takes slot 5, as the id table orders them.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.dateView = (android.widget.TextView) bindings[4];
        this.typeView = (android.widget.TextView) bindings[2];
        this.statusView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves bit 0x2 set, which is the only bit this binding uses.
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
            // Id 1 returns true although nothing is stored; every other id returns false.
            case 1 :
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
            // Clearing the flags is the whole pass, since no view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static RecyclerviewItemBillsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and bind throws RuntimeException with its
        // tag.
        if (!"layout/recyclerview_item_bills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new RecyclerviewItemBillsBinding(bindingComponent, view);
    }
}
