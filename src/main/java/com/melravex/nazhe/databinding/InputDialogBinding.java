/*
 * Wraps the views of the input-dialog layout in typed fields and gives its confirm and cancel
 * buttons one shared click listener. The static bind method checks the root's layout tag and
 * builds the binding, and the constructor looks each view up once and then marks everything dirty.
 * A listener set directly, or through setVariable with id 6, raises a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the object lock and puts the
 * wrapped listener on both buttons.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class InputDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view ids to slot indexes in the array that mapBindings fills. Slots 3 to 8 are
     * found by id, and slots 0 to 2 are the views reached through their binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.title_text, 3);
        viewIds.put(R.id.content_layout, 4);
        viewIds.put(R.id.content_text, 5);
        viewIds.put(R.id.input_field, 6);
        viewIds.put(R.id.hint_text, 7);
        viewIds.put(R.id.message_text, 8);
    }
    public final  Button confirmButton;

    public final  Button cancelButton;
    public final  EditText inputField;
    /**
     * Dirty bits guarded by this object's lock: 0x1 means the click listener changed, and 0x2
     * means rebind everything. It starts with all bits set, but the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public final  RelativeLayout contentLayout;
    public final  TextView contentText;
    public final  TextView counterText;
    public final  TextView hintText;
    public final  TextView titleText;
    /**
     * Created on the first pass that has a non-null listener and reused afterwards, so later
     * listener changes only swap its delegate.
     */
    private InputDialogClickListener listenerWrapper;

    private View.OnClickListener clickListener;

    public InputDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count, one past the highest index used (8).
        Object[] o = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        this.confirmButton = (Button) o[2];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) o[1];
        this.cancelButton.setTag(null);
        this.inputField = (EditText) o[6];
        this.rootLayout = (LinearLayout) o[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) o[4];
        this.contentText = (TextView) o[5];
        // counterText holds the view with id message_text (slot 8).
        this.counterText = (TextView) o[8];
        this.hintText = (TextView) o[7];
        this.titleText = (TextView) o[3];
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs once even if no listener is ever set,
        // and both buttons get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already passes the 0x3 test in
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 6 is the only variable id accepted. A value that is not a View.OnClickListener makes
            // the cast throw ClassCastException, while null passes through.
            case 6:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Stores the listener before raising bit 0x1, so the pass that follows sees the new value.
     * Several calls before one pass collapse into a single update.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setClickListener call after
            // this point sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputDialogClickListener clickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null listener the local stays null and both buttons below have their listener
            // cleared. Example: setClickListener(null) sets flags to 0x1, and both buttons receive
            // null.
            if (clickListener != null) {
                // wrap clickListener in the shared listener instance
                clickListenerAndroidViewViewOnClickListener = (((listenerWrapper == null) ? (listenerWrapper = new InputDialogClickListener()) : listenerWrapper).setListener(clickListener));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one wrapper, so the caller's listener tells them apart by the
            // View passed to onClick.
            this.confirmButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);

            this.cancelButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    public static InputDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, because equals is called on the constant string.
        if (!"layout/dialog_input__0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new InputDialogBinding(bindingComponent, view);
    }
}
