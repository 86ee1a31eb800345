/*
 * Connects eight menu text views of an eleven-slot layout to one click listener supplied by the
 * caller. The constructor maps the views, clears the tags on the tagged ones, and calls
 * invalidateAll. setListener, called directly or through setVariable with id 6, records the
 * listener and raises bit 0, and both paths ask for a rebind. executeBindings snapshots and clears
 * the flags under the lock. When either bit was set, it puts one shared ServiceMainClickListener,
 * or null when no listener is held, on all eight menu items. The content layout and title text are
 * exposed but not bound.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two untagged views, found by view id, go to slots 9 and 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView menuItemOne;
    public final TextView menuItemTwo;
    public final TextView menuItemThree;
    public final TextView menuItemFour;
    public final TextView menuItemFive;
    public final TextView menuItemSix;
    public final TextView menuItemSeven;
    public final TextView menuItemEight;
    private final RelativeLayout rootLayout;
    private ServiceMainClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public ServiceMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 8 hold the menu items in an order unlike the field names: menuItemThree comes
        // from slot 1 and menuItemOne from slot 8.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout)bindings[9];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[10];
        this.menuItemOne = (TextView)bindings[8];
        this.menuItemOne.setTag(null);
        this.menuItemTwo = (TextView)bindings[7];
        this.menuItemTwo.setTag(null);
        this.menuItemThree = (TextView)bindings[1];
        this.menuItemThree.setTag(null);
        this.menuItemFour = (TextView)bindings[5];
        this.menuItemFour.setTag(null);
        this.menuItemFive = (TextView)bindings[4];
        this.menuItemFive.setTag(null);
        this.menuItemSix = (TextView)bindings[3];
        this.menuItemSix.setTag(null);
        this.menuItemSeven = (TextView)bindings[6];
        this.menuItemSeven.setTag(null);
        this.menuItemEight = (TextView)bindings[2];
        this.menuItemEight.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone means a full pass. executeBindings treats it the same as a listener
            // change because it tests the mask 3.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is the only variable this binding accepts; the cast fails for anything but an
        // OnClickListener or null.
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                this.setListener((OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ServiceMainClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        // For example, with flags at 2 and no listener set, this branch is skipped and all eight
        // items get null. After a completed pass, setListener(l) leaves the flags at 1, and the
        // wrapper is built or reused and returned.
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            ServiceMainClickListener wrapper;
            // Created lazily and kept, so later passes replace only the delegate inside the same
            // wrapper.
            if (this.listenerWrapper == null) {
                wrapper = new ServiceMainClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            listenerReference = wrapper.setListener(listener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.menuItemOne.setOnClickListener(listenerReference);
            this.menuItemTwo.setOnClickListener(listenerReference);
            this.menuItemThree.setOnClickListener(listenerReference);
            this.menuItemFour.setOnClickListener(listenerReference);
            this.menuItemFive.setOnClickListener(listenerReference);
            this.menuItemSix.setOnClickListener(listenerReference);
            this.menuItemSeven.setOnClickListener(listenerReference);
            this.menuItemEight.setOnClickListener(listenerReference);
        }

    }

    public static ServiceMainBinding bind(View view, DataBindingComponent component) {
        // The root must carry this exact tag string; otherwise the call throws and nothing is
        // constructed.
        if (!"layout/activity_service_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ServiceMainBinding(component, view);
        }
    }

    static {
        sViewsWithIds.put(2131558707, 9);
        sViewsWithIds.put(2131558547, 10);
    }
}
