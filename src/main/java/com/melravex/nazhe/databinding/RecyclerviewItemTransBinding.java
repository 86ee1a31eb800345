/*
 * Binds a transaction list row. A UsrTransBean, set through setTransBean or setVariable id 5,
 * supplies the start and end date strings for two private text views, while the icon and
 * description views are exposed for the adapter to fill. Setting the bean sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads both dates and writes them to the views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.UsrTransBean;

public class RecyclerviewItemTransBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are the tagged date views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
    }
    // views
    public final android.widget.ImageView iconImage;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView startDateText;
    private final android.widget.TextView endDateText;
    public final android.widget.TextView descriptionText;
    // variables
    private UsrTransBean transBean;
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewItemTransBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, two tagged date views and two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startDateText = (android.widget.TextView) bindings[1];
        this.startDateText.setTag(null);
        this.endDateText = (android.widget.TextView) bindings[2];
        this.endDateText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; 0x1 marks the bean as changed.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 takes the bean, and a value of another type fails the cast; other ids return
            // false.
            case 5 :
                setTransBean((UsrTransBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
            
    public void setTransBean(UsrTransBean TransBean) {
        // The field is assigned before the lock; only the flag update is synchronized.
        this.transBean = TransBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The text is updated on the scheduled rebind, not here.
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
        java.lang.String transBeanTransStartDate = null;
        com.melravex.nazhe.entity.UsrTransBean transBean = this.transBean;
        java.lang.String transBeanTransEndDate = null;

        // Either the bean bit or the full-rebind bit refreshes both dates.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean both locals stay null, and setText(null) shows empty text.
                if (transBean != null) {
                    // read transBean.transStartDate
                    transBeanTransStartDate = transBean.getTransStartDate();
                    // read transBean.transEndDate
                    transBeanTransEndDate = transBean.getTransEndDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Dates are written exactly as the bean returns them, with no formatting.
            this.startDateText.setText(transBeanTransStartDate);
            this.endDateText.setText(transBeanTransEndDate);
        }
    }

    public static RecyclerviewItemTransBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag it found, when the view did not come from
        // recyclerview_item_trans.
        if (!"layout/recyclerview_item_trans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewItemTransBinding(bindingComponent, view);
    }

}
