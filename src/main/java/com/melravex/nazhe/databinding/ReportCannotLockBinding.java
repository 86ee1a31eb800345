/*
 * Maps 23 views of the cannot-lock report layout once, by binding tag and by id, and holds one
 * click listener variable. setClickListener and invalidateAll raise dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the object lock and then installs one
 * shared delegate, or null, on twelve views: the submit button, titleView, backView and the fault
 * texts. The delegate is made on the first pass that has a listener and reused after that. bind
 * refuses a view whose layout tag doesn't match.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.communal.library.widget.CustomGridView;
import com.melravex.nazhe.R;

/**
 * Slots 0 to 12 are tagged views, and their lookup tags are cleared in the constructor.
 */
public class ReportCannotLockBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        // These ids fill slots 13 to 22, and the fields follow the slot numbers, not their names.
        // For example, sectionThree is slot 18 and llBottom is slot 17.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.section_five, 13);
        sparseIds.put(R.id.header_layout, 14);
        sparseIds.put(R.id.hint_view, 15);
        sparseIds.put(R.id.section_one, 16);
        sparseIds.put(R.id.section_four, 17);
        sparseIds.put(R.id.section_three, 18);
        sparseIds.put(R.id.section_two, 19);
        sparseIds.put(R.id.grid_view, 20);
        sparseIds.put(R.id.count_view, 21);
        sparseIds.put(R.id.input_field, 22);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView tvOther;
    public final android.widget.TextView tvLockFault;
    public final android.widget.TextView tvTdcFallOff;
    public final android.widget.TextView tvPrivateLocked;
    public final android.widget.TextView tvSeatFault;
    public final android.widget.TextView tvBrakeFault;
    public final android.widget.TextView tvTireFault;
    public final android.widget.TextView tvBatteryFault;
    public final android.widget.TextView tvPedalFault;
    /**
     * Private slot 0; its tag is cleared but it gets no listener.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1, a tagged view that receives the click delegate.
     */
    public final android.widget.TextView backView;
    // variables
    private android.view.View.OnClickListener mView;
    /**
     * Null until the first pass that finds a listener, then reused with only its target changed.
     */
    private ReportCannotLockClickDelegate mViewClickDelegate;
    public final android.widget.EditText etDesc;
    /**
     * Found through grid_view in slot 20.
     */
    public final CustomGridView lvImages;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout llImages;
    public final android.widget.LinearLayout llFaultTypes;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout sectionFive;
    /**
     * hintView is slot 15 from hint_view, and countView is slot 21 from count_view. Neither gets a
     * listener.
     */
    public final android.widget.TextView hintView;
    public final android.widget.TextView countView;

    public ReportCannotLockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: 0 to 12 by binding tag and 13 to 22 by the id table. A view of the wrong type
        // throws ClassCastException at its cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sparseIds);
        this.submitButton = (android.widget.Button) bindings[12];
        this.submitButton.setTag(null);
        // etDesc is the input_field view, and headerLayout below is header_layout in slot 14.
        this.etDesc = (android.widget.EditText) bindings[22];
        this.lvImages = (CustomGridView) bindings[20];
        this.headerLayout = (android.widget.RelativeLayout) bindings[14];
        this.llImages = (android.widget.LinearLayout) bindings[16];
        this.llFaultTypes = (android.widget.LinearLayout) bindings[19];
        this.sectionThree = (android.widget.LinearLayout) bindings[18];
        this.llBottom = (android.widget.LinearLayout) bindings[17];
        // sectionFive is slot 13 from section_five, and llImages is section_one in slot 16.
        this.sectionFive = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleView is tagged slot 2, so its tag is cleared and it is one of the views that
        // receive the click delegate.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.tvOther = (android.widget.TextView) bindings[11];
        this.tvOther.setTag(null);
        this.tvLockFault = (android.widget.TextView) bindings[3];
        this.tvLockFault.setTag(null);
        this.tvTdcFallOff = (android.widget.TextView) bindings[4];
        this.tvTdcFallOff.setTag(null);
        this.tvPrivateLocked = (android.widget.TextView) bindings[5];
        this.tvPrivateLocked.setTag(null);
        this.tvSeatFault = (android.widget.TextView) bindings[6];
        this.tvSeatFault.setTag(null);
        this.tvBrakeFault = (android.widget.TextView) bindings[7];
        this.tvBrakeFault.setTag(null);
        this.tvTireFault = (android.widget.TextView) bindings[8];
        this.tvTireFault.setTag(null);
        this.tvBatteryFault = (android.widget.TextView) bindings[9];
        this.tvBatteryFault.setTag(null);
        this.tvPedalFault = (android.widget.TextView) bindings[10];
        this.tvPedalFault.setTag(null);
        this.hintView = (android.widget.TextView) bindings[15];
        this.countView = (android.widget.TextView) bindings[21];
        this.backView = (android.widget.TextView) bindings[1];
        this.backView.setTag(null);
        setRootTag(root);
        // Called after every final field is set. It sets bit 0x2, so the first pass writes all
        // twelve listeners even without setClickListener, writing null when there is no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, which loses nothing because executeBindings tests both
                // bits through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 6 is the only one accepted, and its value must be a View.OnClickListener
            // or the cast throws. Other ids return false.
            case 6 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener View) {
        // Stored before bit 0x1 is raised, so the following pass reads it. Null clears the handler
        // on all twelve views at that pass.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no notification marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock that setClickListener uses, so a listener set
            // mid-pass raises its bit again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        ReportCannotLockClickDelegate viewOnClick = null;
        // Example: with flags 0x1 and a non-null listener l, the delegate is created if needed and
        // pointed at l. With a null listener, viewOnClick stays null.
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new ReportCannotLockClickDelegate();
            }
            // Returns the delegate itself, because the listener here is non-null.
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        // Every listed view gets the same delegate or null. hintView, countView, etDesc,
        // lvImages and the layouts are never given one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(viewOnClick);
            this.titleView.setOnClickListener(viewOnClick);
            this.tvOther.setOnClickListener(viewOnClick);
            this.tvLockFault.setOnClickListener(viewOnClick);
            this.tvTdcFallOff.setOnClickListener(viewOnClick);
            this.tvPrivateLocked.setOnClickListener(viewOnClick);
            this.tvSeatFault.setOnClickListener(viewOnClick);
            this.tvBrakeFault.setOnClickListener(viewOnClick);
            this.tvTireFault.setOnClickListener(viewOnClick);
            this.tvBatteryFault.setOnClickListener(viewOnClick);
            this.tvPedalFault.setOnClickListener(viewOnClick);
            this.backView.setOnClickListener(viewOnClick);
        }
    }

    public static ReportCannotLockBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag found.
        if (!"layout/activity_report_cannot_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportCannotLockBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
