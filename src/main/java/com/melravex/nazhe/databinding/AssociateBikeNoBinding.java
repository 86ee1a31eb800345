/*
 * Connects a six-slot view tree to a single click listener. bind checks the root's layout tag, the
 * constructor pulls the views out with mapBindings, and setListener (or setVariable with id 6)
 * records the listener, sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the lock. It then gives the submit button and two text views whatever the
 * wrapper's setListener returns; the wrapper is a CommonClickListener built once and reused. The
 * dirty flags are the state shared between the setters and the binding pass, and after
 * construction they are read and written only inside this object's monitor.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AssociateBikeNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5, for views that mapBindings finds by id rather than by a
     * binding tag; the static block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView actionText;
    private final RelativeLayout rootLayout;
    private CommonClickListener listenerWrapper;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    private android.view.View.OnClickListener listener;

    public AssociateBikeNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 are tagged views whose tags are cleared below once
        // found. Slots 4 and 5 come from sViewsWithIds and keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (Button)bindings[3];
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[5];
        this.subtitleText = (TextView)bindings[4];
        this.hintText = (TextView)bindings[2];
        this.hintText.setTag(null);
        this.actionText = (TextView)bindings[1];
        this.actionText.setTag(null);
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

        CommonClickListener listenerReference = null;
        OnClickListener listener = this.listener;
        // A null listener skips the wrapper and leaves listenerReference null, so the three views
        // below lose their click handler.
        if ((dirtyFlags & 3L) != 0L && listener != null) {
            CommonClickListener wrapper;
            if (this.listenerWrapper == null) {
                wrapper = new CommonClickListener();
                this.listenerWrapper = wrapper;
            } else {
                wrapper = this.listenerWrapper;
            }

            listenerReference = wrapper.setListener(listener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.submitButton.setOnClickListener(listenerReference);
            this.hintText.setOnClickListener(listenerReference);
            this.actionText.setOnClickListener(listenerReference);
        }

    }

    public static AssociateBikeNoBinding bind(View view, DataBindingComponent component) {
        // A root with any other tag, or with no tag at all, makes equals false and throws, so the
        // binding is built only over the matching layout.
        if (!"layout/activity_associate_bike_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AssociateBikeNoBinding(component, view);
        }
    }

    static {
        sViewsWithIds.put(2131558509, 4);
        sViewsWithIds.put(2131558510, 5);
    }
}
