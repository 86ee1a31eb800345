/*
 * Binds the change-telephone form. The phone and code inputs, their labels and a hint are exposed
 * as fields, while the submit button and the send-code text view send clicks to a single listener.
 * setClickListener or setVariable id 6 stores that listener and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and installs one cached
 * ChangeTelephoneClickDelegate on both views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ActivityChangeTelephoneBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 9 come from ids; slots 1 and 2 are the tagged clickable views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.codeEdit, 4);
        sViewsWithIds.put(R.id.codeLabel, 5);
        sViewsWithIds.put(R.id.newPhoneEdit, 6);
        sViewsWithIds.put(R.id.newPhoneLabel, 7);
        sViewsWithIds.put(R.id.oldPhoneEdit, 8);
        sViewsWithIds.put(R.id.oldPhoneLabel, 9);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.EditText oldPhoneEdit;
    public final android.widget.EditText newPhoneEdit;
    public final android.widget.EditText codeEdit;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView oldPhoneLabel;
    public final android.widget.TextView newPhoneLabel;
    public final android.widget.TextView sendCodeButton;
    public final android.widget.TextView codeLabel;
    public final android.widget.TextView hintText;
    // variables
    private ChangeTelephoneClickDelegate clickHandler;
    private View.OnClickListener clickListener;
    /**
     * All bits stay set until invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeTelephoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root, two tagged views and seven views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        this.oldPhoneEdit = (android.widget.EditText) bindings[8];
        this.newPhoneEdit = (android.widget.EditText) bindings[6];
        this.codeEdit = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPhoneLabel = (android.widget.TextView) bindings[9];
        this.newPhoneLabel = (android.widget.TextView) bindings[7];
        this.sendCodeButton = (android.widget.TextView) bindings[1];
        // sendCodeButton is a TextView, yet it gets a click listener just like the submit button.
        this.sendCodeButton.setTag(null);
        this.codeLabel = (android.widget.TextView) bindings[5];
        this.hintText = (android.widget.TextView) bindings[3];
        setRootTag(root);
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
        // Unknown ids return false; a value for id 6 that is not a listener fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
            
    public void setClickListener(View.OnClickListener ClickListener) {
        // Written before the lock is taken; the synchronized block guards only the flags.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melravex.nazhe.databinding.ChangeTelephoneClickDelegate changeTelephoneClickDelegate = null;
        ChangeTelephoneClickDelegate changeTelephoneClickDelegate1 = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 combines the listener bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    changeTelephoneClickDelegate = (((clickHandler == null) ? (clickHandler = new ChangeTelephoneClickDelegate()) : clickHandler).wrap(clickListener));
                    // Both locals refer to the same delegate instance.
                    changeTelephoneClickDelegate1 = changeTelephoneClickDelegate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null listener both views get null, which clears their click handling.
            this.submitButton.setOnClickListener(changeTelephoneClickDelegate);
            this.sendCodeButton.setOnClickListener(changeTelephoneClickDelegate1);
        }
    }

    public static ActivityChangeTelephoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout.
        if (!"layout/activity_change_telephone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeTelephoneBinding(bindingComponent, view);
    }

}
