/*
 * Binds the inflated about layout. The constructor pulls the root, a logo ImageView and a version
 * TextView out of the view tree through mapBindings and the static id table, then marks the
 * binding dirty. No variable or listener is stored, so executeBindings only clears the dirty
 * flags. bind checks the root's layout tag before constructing.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

public class ActivityAboutNzBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; views without an entry here are
     * located by their binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo_image, 1);
        sViewsWithIds.put(R.id.version_text, 2);
    }

    public final ImageView logoImage;
    public final TextView versionText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityAboutNzBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root layout, and the two ids above fill slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAboutNzBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag gives null, which fails the equals check and throws, with "null" in the
        // message.
        if ("layout/activity_about_nz_0".equals(view.getTag())) {
            return new ActivityAboutNzBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // Variable id 6 is accepted and nothing is stored; every other id returns false.
            case 6:
                return true;
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
