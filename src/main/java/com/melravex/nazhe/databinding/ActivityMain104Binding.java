/*
 * Binds the main screen layout of many buttons, labels, a scroll view and a progress bar, and only
 * exposes them as fields for callers. It declares no variables and attaches nothing, so a rebind
 * pass does no view work. The dirty flag lets hasPendingBindings and the base class's rebind
 * scheduling work as usual. The constructor must run mapBindings before any field is read, and
 * bind is the checked entry point that refuses views whose layout tag differs.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class ActivityMain104Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is located by id: 34 ids fill slots 1 to 34 of the mapBindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.btn_item_6, 2);
        sViewsWithIds.put(R.id.btn_item_7, 3);
        sViewsWithIds.put(R.id.btn_item_22, 4);
        sViewsWithIds.put(R.id.label_item_3, 5);
        sViewsWithIds.put(R.id.btn_item_20, 6);
        sViewsWithIds.put(R.id.btn_item_12, 7);
        sViewsWithIds.put(R.id.btn_item_3, 8);
        sViewsWithIds.put(R.id.btn_item_24, 9);
        sViewsWithIds.put(R.id.btn_item_23, 10);
        sViewsWithIds.put(R.id.btn_item_4, 11);
        sViewsWithIds.put(R.id.btn_item_18, 12);
        sViewsWithIds.put(R.id.btn_item_17, 13);
        sViewsWithIds.put(R.id.label_item_1, 14);
        sViewsWithIds.put(R.id.btn_register_finish_receiver, 15);
        sViewsWithIds.put(R.id.btn_item_16, 16);
        sViewsWithIds.put(R.id.btn_item_11, 17);
        sViewsWithIds.put(R.id.btn_item_10, 18);
        sViewsWithIds.put(R.id.btn_item_5, 19);
        sViewsWithIds.put(R.id.btn_item_26, 20);
        sViewsWithIds.put(R.id.btn_item_25, 21);
        sViewsWithIds.put(R.id.btn_item_21, 22);
        sViewsWithIds.put(R.id.btn_item_14, 23);
        sViewsWithIds.put(R.id.btn_item_15, 24);
        sViewsWithIds.put(R.id.btn_item_19, 25);
        sViewsWithIds.put(R.id.btn_item_9, 26);
        sViewsWithIds.put(R.id.btn_item_27, 27);
        sViewsWithIds.put(R.id.btn_item_8, 28);
        sViewsWithIds.put(R.id.btn_item_1, 29);
        sViewsWithIds.put(R.id.btn_item_2, 30);
        sViewsWithIds.put(R.id.label_item_4, 31);
        sViewsWithIds.put(R.id.btn_item_31, 32);
        sViewsWithIds.put(R.id.btn_item_32, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
    }

    public final Button btnItem1;
    public final Button btnItem10;
    public final Button btnItem11;
    public final Button btnItem12;
    public final Button btnItem13;
    public final Button btnItem14;
    public final Button btnItem15;
    public final Button btnItem16;
    public final Button btnItem17;
    public final Button btnItem18;
    public final Button btnItem19;
    public final Button btnItem2;
    public final Button btnItem20;
    public final Button btnItem21;
    public final Button btnItem22;
    public final Button btnItem23;
    public final Button btnItem24;
    public final Button btnItem25;
    public final Button btnItem26;
    public final Button btnItem27;
    public final Button btnItem3;
    public final Button btnItem4;
    public final Button btnItem5;
    public final Button btnItem6;
    public final Button btnItem7;
    public final Button btnItem8;
    public final Button btnItem9;
    private final RelativeLayout rootLayout;
    public final TextView labelItem1;
    public final TextView labelItem2;
    public final TextView labelItem3;
    public final TextView labelItem4;
    public final TextView labelItem5;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 1; only zero versus nonzero
     * matters in this class.
     */
    private long dirtyFlags = -1L;

    public ActivityMain104Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 35 slots, one per view field; the highest index read is 34.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Field names and slot numbers run in different orders and each cast follows the slot, so
        // a layout change that moves an id must be matched both here and in sViewsWithIds.
        this.btnItem1 = (Button) bindings[31];
        this.btnItem2 = (Button) bindings[32];
        this.btnItem3 = (Button) bindings[33];
        this.btnItem4 = (Button) bindings[22];
        this.btnItem5 = (Button) bindings[26];
        this.btnItem6 = (Button) bindings[12];
        this.btnItem7 = (Button) bindings[13];
        this.btnItem8 = (Button) bindings[25];
        this.btnItem9 = (Button) bindings[24];
        this.btnItem10 = (Button) bindings[21];
        this.btnItem11 = (Button) bindings[18];
        this.btnItem12 = (Button) bindings[15];
        this.btnItem13 = (Button) bindings[29];
        this.btnItem14 = (Button) bindings[30];
        this.btnItem15 = (Button) bindings[27];
        this.btnItem16 = (Button) bindings[28];
        this.btnItem17 = (Button) bindings[23];
        this.btnItem18 = (Button) bindings[20];
        this.btnItem19 = (Button) bindings[17];
        this.btnItem20 = (Button) bindings[19];
        this.btnItem21 = (Button) bindings[16];
        this.btnItem22 = (Button) bindings[14];
        this.btnItem23 = (Button) bindings[9];
        this.btnItem24 = (Button) bindings[10];
        this.btnItem25 = (Button) bindings[7];
        this.btnItem26 = (Button) bindings[8];
        this.btnItem27 = (Button) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view here found by its binding tag, so it is the only one whose tag
        // is cleared.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[34];
        this.scrollView = (ScrollView) bindings[1];
        this.labelItem1 = (TextView) bindings[5];
        this.labelItem2 = (TextView) bindings[6];
        this.labelItem3 = (TextView) bindings[2];
        this.labelItem4 = (TextView) bindings[3];
        this.labelItem5 = (TextView) bindings[4];
        // Attaches this binding to the root so it can be fetched from that view again later.
        setRootTag(root);
        // Requests the first rebind; executeBindings will only reset the flag to 0.
        invalidateAll();
    }

    public static ActivityMain104Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; a null or different tag throws with
        // the tag in the message.
        if ("layout/activity_main_104_0".equals(view.getTag())) {
            return new ActivityMain104Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1; no other bit is defined in this class, so any nonzero value means a pass
            // is pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Unconditionally false: no id is handled, so a caller setting any variable gets false
        // back and nothing changes.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was told there are 0 observed fields.
        return false;
    }

    protected void executeBindings() {
        // The flag is cleared under the lock even though no view is updated, so hasPendingBindings
        // turns false after each pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
