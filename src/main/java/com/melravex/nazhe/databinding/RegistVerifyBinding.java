/*
 * Binds the registration step layout, which has no variables: it maps three views once, one of
 * them a CustomStepBar, and each rebind pass only clears the dirty flag. invalidateAll and
 * hasPendingBindings track a single bit, so a pass can be requested and awaited. bind checks the
 * given view's layout tag before building an instance.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class RegistVerifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // stepBar is slot 1 from step_bar, and bottomContainer is slot 2 from the content id. Slot
        // 0 is the tagged topContainer.
        sparseIds.put(R.id.step_bar, 1);
        sparseIds.put(R.id.content, 2);
    }
    // views
    public final android.widget.RelativeLayout bottomContainer;
    public final com.melravex.nazhe.widget.CustomStepBar stepBar;
    private final android.widget.RelativeLayout topContainer;

    public RegistVerifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots. If step_bar is not a CustomStepBar, or either container is not a
        // RelativeLayout, the cast throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds);
        this.bottomContainer = (android.widget.RelativeLayout) bindings[2];
        this.stepBar = (com.melravex.nazhe.widget.CustomStepBar) bindings[1];
        this.topContainer = (android.widget.RelativeLayout) bindings[0];
        this.topContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass, since no view has a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RegistVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag throws RuntimeException naming the tag found.
        if (!"layout/activity_regist_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistVerifyBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
