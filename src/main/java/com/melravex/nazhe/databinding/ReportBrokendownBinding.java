/*
 * Maps 25 views of the broken-down report layout once, by binding tag and by id, and holds one
 * click listener. setClickListener and invalidateAll raise dirty bits and request a rebind.
 * executeBindings takes and clears those bits under the object lock; when either bit is set it
 * installs a single shared delegate, or null, on each clickable view. The delegate is created on
 * the first pass that has a listener and is kept for the binding's life. bind refuses a view whose
 * layout tag doesn't match.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.communal.library.widget.CustomGridView;
import com.melravex.nazhe.R;

/**
 * Binds the broken-down report layout and sends clicks from thirteen views to one listener variable.
 */
public class ReportBrokendownBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    static {
        includedLayouts = null;
        // These ids fill slots 13 to 22 and 24, and the fields follow the slot numbers, not their names.
        // For example, llFaultTypes is slot 19 and llQuestions is slot 13.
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
        sparseIds.put(R.id.tv_questions_title, 24);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.TextView tvUnlockFault;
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
     * Private slot 0; it only has its lookup tag cleared and gets no listener.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 23 is tagged although it falls after the id slots, so its tag is cleared and it
     * receives the click delegate.
     */
    private final android.widget.ImageView addImageView;
    public final android.widget.TextView tvScan;
    // variables
    private android.view.View.OnClickListener mView;
    /**
     * Null until the first pass that finds a listener; after that only its target changes.
     */
    private ReportBrokenDownClickDelegate mViewClickDelegate;
    public final android.widget.EditText etDesc;
    /**
     * Found through grid_view in slot 20.
     */
    public final CustomGridView lvImages;
    public final android.widget.RelativeLayout llBikeNo;
    public final android.widget.LinearLayout llImages;
    public final android.widget.LinearLayout llFaultTypes;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llQuestions;
    public final android.widget.TextView tvBikeNo;
    public final android.widget.TextView countView;
    /**
     * Slot 24, from tv_questions_title.
     */
    public final android.widget.TextView tvQuestionsTitle;

    public ReportBrokendownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 slots: 0 to 12 and 23 are tagged views, and 13 to 22 and 24 come from the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, sparseIds);
        this.submitButton = (android.widget.Button) bindings[12];
        this.submitButton.setTag(null);
        // etDesc is the input_field view, and lvImages is grid_view; a view of another type throws
        // ClassCastException at its cast.
        this.etDesc = (android.widget.EditText) bindings[22];
        this.lvImages = (CustomGridView) bindings[20];
        // llBikeNo is the header_layout view and llImages is section_one.
        this.llBikeNo = (android.widget.RelativeLayout) bindings[14];
        this.llImages = (android.widget.LinearLayout) bindings[16];
        this.llFaultTypes = (android.widget.LinearLayout) bindings[19];
        this.sectionThree = (android.widget.LinearLayout) bindings[18];
        this.llBottom = (android.widget.LinearLayout) bindings[17];
        this.llQuestions = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Lookup tags are cleared only on tagged slots 0 to 12 and 23; views found by id have none to
        // clear.
        this.rootLayout.setTag(null);
        this.tvUnlockFault = (android.widget.TextView) bindings[2];
        this.tvUnlockFault.setTag(null);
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
        // tvBikeNo is the hint_view view and countView is count_view; neither has a tag to clear.
        this.tvBikeNo = (android.widget.TextView) bindings[15];
        this.countView = (android.widget.TextView) bindings[21];
        this.tvQuestionsTitle = (android.widget.TextView) bindings[24];
        this.tvScan = (android.widget.TextView) bindings[1];
        this.tvScan.setTag(null);
        this.addImageView = (android.widget.ImageView) bindings[23];
        this.addImageView.setTag(null);
        setRootTag(root);
        // Called last, once every final field is set. It sets bit 0x2, so the first pass writes
        // all thirteen listeners even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the pass tests both bits
                // with mask 0x3, so the result is the same.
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
            // or the cast throws. Other ids return false without touching state.
            case 6 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted and clears the handler on all thirteen views at the next rebind.
     */
    public void setClickListener(View.OnClickListener View) {
        // The listener is stored before bit 0x1 is raised, so the pass that follows reads the new
        // value.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing ever marks this binding dirty through a
        // change notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the same lock that setClickListener takes. A
            // listener set during the pass raises its bit again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener View = mView;
        ReportBrokenDownClickDelegate viewOnClick = null;
        // Example: setClickListener(l) leaves flags 0x1, and 0x1 & 0x3 is nonzero while l is
        // non-null, so the delegate is set up and pointed at l.
        if ((dirtyFlags & 0x3L) != 0 && View != null) {
            // the delegate is created once and reused for every rebind
            if (mViewClickDelegate == null) {
                mViewClickDelegate = new ReportBrokenDownClickDelegate();
            }
            // setListener returns the delegate itself because the listener is non-null here.
            viewOnClick = mViewClickDelegate.setListener(View);
        }
        // The same delegate, or null, goes to every listed view. tvBikeNo, countView, tvQuestionsTitle, etDesc,
        // lvImages and the layouts never get one.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: invalidateAll with no listener leaves flags 0x2, viewOnClick stays null,
            // and each of these views gets setOnClickListener(null).
            this.submitButton.setOnClickListener(viewOnClick);
            this.tvUnlockFault.setOnClickListener(viewOnClick);
            this.tvOther.setOnClickListener(viewOnClick);
            this.tvLockFault.setOnClickListener(viewOnClick);
            this.tvTdcFallOff.setOnClickListener(viewOnClick);
            this.tvPrivateLocked.setOnClickListener(viewOnClick);
            this.tvSeatFault.setOnClickListener(viewOnClick);
            this.tvBrakeFault.setOnClickListener(viewOnClick);
            this.tvTireFault.setOnClickListener(viewOnClick);
            this.tvBatteryFault.setOnClickListener(viewOnClick);
            this.tvPedalFault.setOnClickListener(viewOnClick);
            this.tvScan.setOnClickListener(viewOnClick);
            this.addImageView.setOnClickListener(viewOnClick);
        }
    }

    public static ReportBrokendownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag found, and no binding is
        // built.
        if (!"layout/activity_report_brokendown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportBrokendownBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
