/*
 * Binds the views of the pop_activity_html2 layout and gives one click listener to both its button
 * and its image. The constructor looks up the views, sets the invalidate-all bit and requests a
 * rebind. setClickListener, or setVariable with id 6, stores the listener and sets its own bit.
 * executeBindings then takes and clears mDirtyFlags under the object lock and attaches the
 * listener through one reused PopActivityHtml2ClickListener.
 */
package com.melravex.nazhe.databinding;

public class PopActivityHtml2Binding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The key is a view id and the value is its slot in the bindings array. Slot 3 is filled
        // by this id lookup, which is why rootLayout keeps its tag while the tagged slots 0 to 2
        // have theirs cleared.
        sViewsWithIds.put(2131558773, 3);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.ImageView imageView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private PopActivityHtml2ClickListener clickListenerWrapper;
    private android.view.View.OnClickListener clickListener;

    public PopActivityHtml2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        // The first rebind then runs even if no listener is ever set, and it attaches null to both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because this bit alone already passes the same
                // 0x3 test as the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags, and again
            // after each setter call.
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
            // Id 6 is the only variable taken here. Any other id returns false and changes
            // nothing.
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
            // The OR keeps an invalidate-all bit that may still be pending.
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
            // Copy and clear happen in one locked step. A setter called while the views are being
            // updated therefore leaves a new bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Object clickListenerImageViewAndroidViewsViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // The wrapper is built the first time it is needed and is only retargeted
                    // afterwards. setListener returns the wrapper because clickListener is
                    // non-null here.
                    clickListenerImageViewAndroidViewsViewOnClickListener = (((clickListenerWrapper == null) ? (clickListenerWrapper = new PopActivityHtml2ClickListener()) : clickListenerWrapper).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When clickListener is null the local value stays null, so both views lose any
            // earlier listener.
            this.button.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
            this.imageView.setOnClickListener(((android.view.View.OnClickListener)(clickListenerImageViewAndroidViewsViewOnClickListener)));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public static PopActivityHtml2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails this tag check and gets a RuntimeException
        // naming the tag it carries.
        if (!"layout/pop_activity_html2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"+ view.getTag());
        }
        return new PopActivityHtml2Binding(bindingComponent, view);
    }
}
