package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.communal.library.widget.CustomGridView;
import com.melravex.nazhe.R;

/**
 * Binds the broken-down report layout and sends clicks from twelve views to one listener variable.
 */
public class ReportBrokenDownBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        // These ids fill slots 13 to 22, and the fields follow the slot numbers, not their names.
        // For example, sectionTwo is slot 19 and sectionFive is slot 13.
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
    public final android.widget.TextView statusView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView typeView;
    public final android.widget.TextView reasonView;
    public final android.widget.TextView remarkView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView stateView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView backView;
    // variables
    private android.view.View.OnClickListener mView;
    private ReportBrokenDownClickDelegate mViewClickDelegate;
    public final android.widget.EditText inputField;
    public final CustomGridView gridView;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout sectionOne;
    public final android.widget.LinearLayout sectionTwo;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.LinearLayout sectionFour;
    public final android.widget.LinearLayout sectionFive;
    public final android.widget.TextView hintView;
    public final android.widget.TextView countView;

    public ReportBrokenDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots: 0 to 12 are tagged views, and 13 to 22 come from the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sparseIds);
        this.submitButton = (android.widget.Button) bindings[12];
        this.submitButton.setTag(null);
        this.inputField = (android.widget.EditText) bindings[22];
        this.gridView = (CustomGridView) bindings[20];
        this.headerLayout = (android.widget.RelativeLayout) bindings[14];
        this.sectionOne = (android.widget.LinearLayout) bindings[16];
        this.sectionTwo = (android.widget.LinearLayout) bindings[19];
        this.sectionThree = (android.widget.LinearLayout) bindings[18];
        this.sectionFour = (android.widget.LinearLayout) bindings[17];
        this.sectionFive = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Lookup tags are cleared only on tagged slots 0 to 12; views found by id have none to
        // clear.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[11];
        this.statusView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[4];
        this.amountView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[5];
        this.dateView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[6];
        this.typeView.setTag(null);
        this.reasonView = (android.widget.TextView) bindings[7];
        this.reasonView.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[8];
        this.remarkView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[9];
        this.timeView.setTag(null);
        this.stateView = (android.widget.TextView) bindings[10];
        this.stateView.setTag(null);
        this.hintView = (android.widget.TextView) bindings[15];
        this.countView = (android.widget.TextView) bindings[21];
        this.backView = (android.widget.TextView) bindings[1];
        this.backView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, and 0x1 marks a listener change; executeBindings
                // acts on either.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                // Variable id 6 is the only one accepted. A value that is not a
                // View.OnClickListener throws ClassCastException here.
                setView((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted and clears the handler on all twelve views at the next rebind.
     */
    public void setView(View.OnClickListener View) {
        this.mView = View;
        synchronized(this) {
            // The field is set before the bit, so the pass scheduled below sees the new listener.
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
            // Flags are swapped out under the lock; a listener change arriving mid-pass sets its
            // bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        ReportBrokenDownClickDelegate viewOnClick = null;
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new ReportBrokenDownClickDelegate();
            }
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        // The same delegate, or null, goes to every listed view. hintView, countView, inputField,
        // gridView and the layouts never get one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(viewOnClick);
            this.titleView.setOnClickListener(viewOnClick);
            this.statusView.setOnClickListener(viewOnClick);
            this.nameView.setOnClickListener(viewOnClick);
            this.amountView.setOnClickListener(viewOnClick);
            this.dateView.setOnClickListener(viewOnClick);
            this.typeView.setOnClickListener(viewOnClick);
            this.reasonView.setOnClickListener(viewOnClick);
            this.remarkView.setOnClickListener(viewOnClick);
            this.timeView.setOnClickListener(viewOnClick);
            this.stateView.setOnClickListener(viewOnClick);
            this.backView.setOnClickListener(viewOnClick);
        }
    }

    public static ReportBrokenDownBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view throws.
        if (!"layout/activity_report_brokendown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportBrokenDownBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
