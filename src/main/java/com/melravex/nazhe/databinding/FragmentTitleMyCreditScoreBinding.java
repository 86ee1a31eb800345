/*
 * Attaches one click listener to two nested RelativeLayouts, scoreLayout and creditLayout, of the
 * inflated layout tagged "layout/fragment_title_my_credit_score_0". The constructor copies eleven
 * views from the root into fields and schedules a full pass. setClickListener, also reached
 * through setVariable, stores the listener and sets dirty bit 0. executeBindings takes and clears
 * the flags under the lock, then hands a reused TitleMyCreditScoreClickListener, or null, to both
 * layouts. Every other view is only kept as a field.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentTitleMyCreditScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 3 to 10; those eight views are looked up by id, receive no listener and keep
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131558817, 3);
        sViewsWithIds.put(2131558818, 4);
        sViewsWithIds.put(2131558820, 5);
        sViewsWithIds.put(2131558821, 6);
        sViewsWithIds.put(2131558822, 7);
        sViewsWithIds.put(2131558824, 8);
        sViewsWithIds.put(2131558825, 9);
        sViewsWithIds.put(2131558826, 10);
    }

    // views
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView arrowView;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.RelativeLayout scoreLayout;
    public final android.widget.RelativeLayout creditLayout;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    /**
     * Made lazily and then kept, so each pass reuses it and only changes the target it forwards
     * to.
     */
    private TitleMyCreditScoreClickListener listenerWrapper;
    public final android.widget.TextView titleText;

    public final android.widget.TextView scoreText;

    public final android.widget.TextView levelText;

    public final android.widget.TextView descText;

    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public final android.widget.TextView valueText;

    public FragmentTitleMyCreditScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 through 10; only slots 0, 1 and 2 have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.arrowView = (android.widget.ImageView) bindings[8];
        this.listLayout = (android.widget.LinearLayout) bindings[4];
        this.scoreLayout = (android.widget.RelativeLayout) bindings[1];
        this.scoreLayout.setTag(null);
        this.creditLayout = (android.widget.RelativeLayout) bindings[2];
        this.creditLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.scoreText = (android.widget.TextView) bindings[10];
        this.levelText = (android.widget.TextView) bindings[6];
        this.descText = (android.widget.TextView) bindings[9];
        this.valueText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: any pending bit 0 is replaced by bit 1, and the 0x3 mask in
            // executeBindings treats either the same.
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
                // Casting null succeeds, so setVariable(6, null) stores null and the next pass
                // removes both layouts' listeners.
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
            // Example: flags of 0 become 0x1; 0x1 & 0x3 = 1, so the next pass reattaches the
            // wrapper.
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
            // Cleared inside the lock so a change made during this pass sets its bit again rather
            // than being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        TitleMyCreditScoreClickListener clickListenerScoreLayoutAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // Reached only with a non-null listener, for which setListener returns the wrapper
                // instead of null.
                clickListenerScoreLayoutAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new TitleMyCreditScoreClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.scoreLayout.setOnClickListener(clickListenerScoreLayoutAndroidViewViewOnClickListener);
            this.creditLayout.setOnClickListener(clickListenerScoreLayoutAndroidViewViewOnClickListener);
        }
    }

    public static FragmentTitleMyCreditScoreBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout throws, with the tag in the
        // message.
        if (!"layout/fragment_title_my_credit_score_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentTitleMyCreditScoreBinding(bindingComponent, root);
    }
}
