/*
 * Binds the lock repair inspection layout and routes clicks from its six buttons and the agree
 * radio button to one externally supplied View.OnClickListener. setClickListener, or setVariable
 * with id 6, stores the listener, sets dirty bit 1 and requests a rebind. executeBindings then
 * wraps the listener in a reused LockRepairInspectClickListener and attaches that wrapper to all
 * seven views. dirtyFlags is shared by these paths and is only read or written under the binding's
 * lock.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class ActivityLockRepairInspectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 8 to 16; slots 0 to 7 hold the root ScrollView and the seven clickable
     * views, which are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ck_agree, 8);
        sViewsWithIds.put(R.id.label_code_value, 9);
        sViewsWithIds.put(R.id.label_datetime_value, 10);
        sViewsWithIds.put(R.id.label_inspect_status_value, 11);
        sViewsWithIds.put(R.id.label_repair_status_value, 12);
        sViewsWithIds.put(R.id.label_repair_result_value, 13);
        sViewsWithIds.put(R.id.label_repair_notes_value, 14);
        sViewsWithIds.put(R.id.label_location_value, 15);
        sViewsWithIds.put(R.id.label_owner_value, 16);
    }

    public final Button btnCancel;
    public final Button btnNext;
    public final Button btnPrevious;
    public final Button btnReset;
    public final Button btnSave;
    public final Button btnSubmit;
    public final TextView labelCode;
    public final TextView labelDate;
    public final TextView labelLocation;
    public final TextView labelNote;
    public final TextView labelOwner;
    public final TextView labelResult;
    public final TextView labelStatus;
    public final TextView labelTime;
    public final RadioButton radioAgree;
    public final TextView titleText;
    private final ScrollView scrollView;
    private View.OnClickListener clickListener;
    private LockRepairInspectClickListener clickListenerImpl;
    /**
     * Bit 1 means the click listener changed and bit 2 means invalidateAll ran; the -1 start value
     * is overwritten by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityLockRepairInspectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        // Clears the tag that located this button, leaving the view's tag free; only views found
        // by tag, not by id, are cleared.
        this.btnCancel.setTag(null);
        this.btnSubmit = (Button) bindings[6];
        this.btnSubmit.setTag(null);
        this.btnSave = (Button) bindings[4];
        this.btnSave.setTag(null);
        this.btnReset = (Button) bindings[7];
        this.btnReset.setTag(null);
        this.btnNext = (Button) bindings[2];
        this.btnNext.setTag(null);
        this.btnPrevious = (Button) bindings[5];
        this.btnPrevious.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.radioAgree = (RadioButton) bindings[1];
        this.radioAgree.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.labelDate = (TextView) bindings[8];
        this.labelOwner = (TextView) bindings[14];
        this.labelStatus = (TextView) bindings[16];
        this.labelLocation = (TextView) bindings[12];
        this.labelNote = (TextView) bindings[10];
        this.labelResult = (TextView) bindings[11];
        this.labelTime = (TextView) bindings[15];
        this.labelCode = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first executeBindings pass. With dirty bit 2 set, that pass attaches the
        // listener, or gives the views a null listener if none has been set yet.
        invalidateAll();
    }

    public static ActivityLockRepairInspectBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_lock_repair_inspect_0".equals(view.getTag())) {
            return new ActivityLockRepairInspectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone still passes the
            // & 3 check in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so nothing ever
        // triggers a rebind from here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        LockRepairInspectClickListener clickListenerAndroidViewViewOnClickListener = null;
        // Example: after the constructor and one setClickListener call, the flags are 2 | 1 = 3,
        // so 3 & 3 is nonzero and the wrapper is built; with flags 0 nothing is touched.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            // The wrapper is created once and reused, so later listener changes only swap its
            // delegate.
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new LockRepairInspectClickListener();
            }
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl.setDelegate(clickListener);
        }
        // Runs even when clickListener is null, in which case the seven views get a null listener.
        if ((dirtyFlags & 3) != 0) {
            this.btnCancel.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnSubmit.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnReset.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.btnPrevious.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.radioAgree.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
}
