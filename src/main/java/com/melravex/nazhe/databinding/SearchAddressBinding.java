/*
 * Binds an eight-slot search layout to one optional click listener, which reaches only the title
 * text and the second icon image. The constructor maps the views with mapBindings and calls
 * invalidateAll. setListener, also reached through setVariable with id 6, stores the listener and
 * sets bit 0, and each path requests a rebind. executeBindings then clears the dirty flags under
 * the lock. When either bit was set, it points both views at a shared SearchAddressClickListener,
 * or at null when no listener is stored. The edit field, first icon and row layouts are exposed to
 * the caller but never bound.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Routes five untagged views to slots 3 to 7 of the bindings array by view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleText;
    public final EditText inputEdit;
    public final ImageView iconImageOne;
    public final ImageView iconImageTwo;
    public final RelativeLayout rowLayoutOne;
    public final RelativeLayout rowLayoutTwo;
    public final RelativeLayout rowLayoutThree;
    private final RelativeLayout rootLayout;
    private SearchAddressClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public SearchAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only slots 1 and 2 and the root carry binding tags, so only those have their tags
        // cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.inputEdit = (EditText)bindings[5];
        this.iconImageOne = (ImageView)bindings[4];
        this.iconImageTwo = (ImageView)bindings[1];
        this.iconImageTwo.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayoutOne = (RelativeLayout)bindings[7];
        this.rowLayoutTwo = (RelativeLayout)bindings[6];
        this.rowLayoutThree = (RelativeLayout)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for id 6, after a cast that throws ClassCastException for a value that
        // isn't an OnClickListener. Any other id is reported back as unset.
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

        SearchAddressClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        // Both bits are tested together: bit 0 is set after a listener change and bit 1 after
        // invalidateAll, so either case rewires the views.
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            SearchAddressClickListener wrapper;
            if (this.listenerWrapper == null) {
                wrapper = new SearchAddressClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            listenerReference = wrapper.setListener(listener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.titleText.setOnClickListener(listenerReference);
            this.iconImageTwo.setOnClickListener(listenerReference);
        }

    }

    public static SearchAddressBinding bind(View view, DataBindingComponent component) {
        // For example, a view tagged with another layout's string, or untagged, fails this check,
        // and the RuntimeException message carries the tag it found, possibly null.
        if (!"layout/activity_search_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SearchAddressBinding(component, view);
        }
    }

    static {
        sViewsWithIds.put(2131558537, 3);
        sViewsWithIds.put(2131558696, 4);
        sViewsWithIds.put(2131558699, 5);
        sViewsWithIds.put(2131558697, 6);
        sViewsWithIds.put(2131558670, 7);
    }
}
