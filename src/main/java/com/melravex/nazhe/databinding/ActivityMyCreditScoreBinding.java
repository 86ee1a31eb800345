/*
 * Binds the credit score layout: a CustomScaleView gauge, a RelativeLayout and several labels, six
 * of which forward clicks to one externally supplied View.OnClickListener. setClickListener, or
 * setVariable id 6, stores the listener, sets dirty bit 1 and requests a rebind. executeBindings
 * wraps the listener in one reused MyCreditScoreClickListener and sets it on the six views. The
 * constructor's invalidateAll sets bit 2, so the first pass runs even before a listener is set.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melravex.nazhe.R;
import com.melravex.nazhe.widget.CustomScaleView;

public class ActivityMyCreditScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 7 to 10; slots 0 to 6 hold the root ScrollView and the six clickable
     * views, which are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_score, 7);
        sViewsWithIds.put(R.id.label_score_title, 8);
        sViewsWithIds.put(R.id.score_gauge, 9);
        sViewsWithIds.put(R.id.label_score_data, 10);
    }

    public final CustomScaleView scoreGauge;
    public final TextView labelScoreTitle;
    private final ScrollView scrollView;
    public final RelativeLayout layoutScore;
    public final TextView labelLevel;
    public final TextView labelValue;
    public final TextView labelHistory;
    public final TextView labelRule;
    public final TextView labelReport;
    public final TextView labelInstructions;
    public final TextView labelFooter;
    private View.OnClickListener clickListener;
    private MyCreditScoreClickListener clickListenerImpl;
    /**
     * Bit 1 marks a new listener and bit 2 a full invalidate; the -1 start is replaced by 2 in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityMyCreditScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.scoreGauge = (CustomScaleView) bindings[9];
        this.labelScoreTitle = (TextView) bindings[8];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the lookup tag on each tag-found view so the view's own tag is free again.
        this.scrollView.setTag(null);
        this.layoutScore = (RelativeLayout) bindings[2];
        this.layoutScore.setTag(null);
        this.labelLevel = (TextView) bindings[7];
        this.labelValue = (TextView) bindings[10];
        this.labelHistory = (TextView) bindings[1];
        this.labelHistory.setTag(null);
        this.labelRule = (TextView) bindings[3];
        this.labelRule.setTag(null);
        this.labelReport = (TextView) bindings[4];
        this.labelReport.setTag(null);
        this.labelInstructions = (TextView) bindings[5];
        this.labelInstructions.setTag(null);
        this.labelFooter = (TextView) bindings[6];
        this.labelFooter.setTag(null);
        setRootTag(root);
        // Triggers the first pass; if no listener is set yet, that pass gives the six views null
        // click listeners.
        invalidateAll();
    }

    public static ActivityMyCreditScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_credit_score_0".equals(view.getTag())) {
            return new ActivityMyCreditScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them; bit 2 alone satisfies the & 3 test.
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
        // null is allowed, and the next pass then clears the six views' click listeners.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 was passed to super), so this always reports no change.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock keeps any bit a concurrent setter adds after this point for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        MyCreditScoreClickListener clickListenerAndroidViewViewOnClickListener = null;
        // Example: flags 1 from setClickListener alone give 1 & 3 = 1, so the wrapper is prepared;
        // flags 0 leave the views untouched.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new MyCreditScoreClickListener();
            }
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl.setDelegate(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.layoutScore.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.labelHistory.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.labelRule.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.labelReport.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.labelInstructions.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.labelFooter.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
}
