/*
 * Attaches one click listener to placeLayout and searchLayout, two RelativeLayouts of the inflated
 * layout tagged "layout/headview_common_serch_place_0". The constructor copies eleven views from
 * the root into fields and schedules a full pass. setClickListener, directly or through
 * setVariable, stores the listener and sets dirty bit 0. executeBindings takes and clears the
 * flags under the lock, then sets a reused SerchPlaceClickListener, or null, on both layouts. The
 * remaining nine views are only exposed as fields.
 */
package com.melravex.nazhe.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class HeadviewCommonSerchPlaceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids for slots 3 to 10; these views are found by id, get no listener and keep their
     * tags.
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
    public final android.widget.ImageView closeView;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.RelativeLayout placeLayout;
    public final android.widget.RelativeLayout searchLayout;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener clickListener;
    /**
     * Made on the first pass with a listener, then reused so later passes just retarget it.
     */
    private SerchPlaceClickListener listenerWrapper;
    public final android.widget.TextView titleText;

    public final android.widget.TextView cityText;

    public final android.widget.TextView hintText;

    public final android.widget.TextView nameText;

    // bit 0: click listener changed, bit 1: rebind everything
    private long dirtyFlags = -1;
    public final android.widget.TextView countText;

    public HeadviewCommonSerchPlaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 through 10; slot 0 is the root, and slots 1 and 2 are the clickable
        // layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.closeView = (android.widget.ImageView) bindings[8];
        this.containerLayout = (android.widget.LinearLayout) bindings[4];
        this.placeLayout = (android.widget.RelativeLayout) bindings[1];
        this.placeLayout.setTag(null);
        this.searchLayout = (android.widget.RelativeLayout) bindings[2];
        this.searchLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.cityText = (android.widget.TextView) bindings[10];
        this.hintText = (android.widget.TextView) bindings[6];
        this.nameText = (android.widget.TextView) bindings[9];
        this.countText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Moves the flags from -1 to bit 1 so the first pass assigns listeners even when none is
        // set yet.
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
            // True until executeBindings zeroes the flags, which only happens inside that method.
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
            // Only id 6 is handled; other ids return false, and a value of the wrong type fails
            // the cast with ClassCastException.
            case 6:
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
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 = 1, so the next pass reattaches the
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
            // Zeroed in the same locked block so a setter running during the pass re-marks the
            // flags for another one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        SerchPlaceClickListener clickListenerPlaceLayoutAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // Skipped when clickListener is null, so the local stays null and the pass clears
                // both layouts' listeners.
                clickListenerPlaceLayoutAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new SerchPlaceClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.placeLayout.setOnClickListener(clickListenerPlaceLayoutAndroidViewViewOnClickListener);
            this.searchLayout.setOnClickListener(clickListenerPlaceLayoutAndroidViewViewOnClickListener);
        }
    }

    public static HeadviewCommonSerchPlaceBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws RuntimeException showing the tag found.
        if (!"layout/headview_common_serch_place_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HeadviewCommonSerchPlaceBinding(bindingComponent, root);
    }
}
