/*
 * Binds a list row from the recyclerview_item_get_credit_score layout, with two containers and
 * three text views exposed for other code. It binds no data: setVariable answers true for id 2 but
 * keeps nothing, and executeBindings only takes and clears mDirtyFlags under the lock.
 * Invalidate-all uses bit 0x2 here, per this class's flag mapping.
 */
package com.melravex.nazhe.databinding;

public class RecyclerviewItemGetCreditScoreBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These are the same four ids and slots as in RecyclerviewItemBillsV2Binding. Slots 1 to 4
        // are found by id and slot 0 by tag.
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

    public RecyclerviewItemGetCreditScoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root slot carried a binding tag, so only its tag is cleared.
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
                // Bit 0x2 is the only bit this binding ever sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll until the next executeBindings.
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
            // Accepts id 2 and returns true without storing the value.
            case 2 :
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
            dirtyFlags = mDirtyFlags;
            // Setting the flags to zero is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static RecyclerviewItemGetCreditScoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag makes bind throw RuntimeException.
        if (!"layout/recyclerview_item_get_credit_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new RecyclerviewItemGetCreditScoreBinding(bindingComponent, view);
    }
}
