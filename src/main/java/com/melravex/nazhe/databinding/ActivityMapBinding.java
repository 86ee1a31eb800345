/*
 * Binds the map screen layout. It exposes an AMap MapView, panels and labels as fields, and routes
 * clicks from one button, two icons and a footer layout to a single externally supplied
 * View.OnClickListener. The listener arrives through setClickListener or setVariable id 6, which
 * sets dirty bit 1 and requests a rebind. executeBindings then wraps it in one reused
 * MapClickListener and attaches that wrapper to the four clickable views. The constructor's
 * invalidateAll sets bit 2, so the first pass runs even if no listener is ever given.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melravex.nazhe.R;

public class ActivityMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids fill slots 5 to 18; slots 0 to 4 hold the root and the four clickable views,
     * which are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.condutor_overlay, 6);
        sViewsWithIds.put(R.id.condutor_header, 7);
        sViewsWithIds.put(R.id.label_status, 8);
        sViewsWithIds.put(R.id.icon_compass, 9);
        sViewsWithIds.put(R.id.panel_top_bar, 10);
        sViewsWithIds.put(R.id.label_distance, 11);
        sViewsWithIds.put(R.id.label_price, 12);
        sViewsWithIds.put(R.id.panel_bottom_bar, 13);
        sViewsWithIds.put(R.id.label_name, 14);
        sViewsWithIds.put(R.id.label_time, 15);
        sViewsWithIds.put(R.id.label_phone, 16);
        sViewsWithIds.put(R.id.panel_info, 17);
        sViewsWithIds.put(R.id.labe_address, 18);
    }

    public final Button btnLocate;
    public final ImageView iconCompass;
    public final ImageView iconLocate;
    public final ImageView iconZoomIn;
    public final LinearLayout panelTop;
    public final LinearLayout panelBottom;
    public final LinearLayout panelInfo;
    public final MapView mapView;
    private final RelativeLayout rootLayout;
    public final RelativeLayout layoutOverlay;
    public final RelativeLayout layoutFooter;
    public final RelativeLayout layoutHeader;
    public final TextView labelAddress;
    public final TextView labelDistance;
    public final TextView labelName;
    public final TextView labelPhone;
    public final TextView labelTime;
    public final TextView labelStatus;
    public final TextView labelPrice;
    private View.OnClickListener clickListener;
    private MapClickListener clickListenerImpl;
    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidate; the initial -1 is
     * replaced by 2 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnLocate = (Button) bindings[4];
        // Its lookup tag is cleared so the view's tag can hold other data; views found by id keep
        // theirs.
        this.btnLocate.setTag(null);
        this.iconCompass = (ImageView) bindings[9];
        this.iconLocate = (ImageView) bindings[1];
        this.iconLocate.setTag(null);
        this.iconZoomIn = (ImageView) bindings[2];
        this.iconZoomIn.setTag(null);
        this.panelTop = (LinearLayout) bindings[12];
        this.panelBottom = (LinearLayout) bindings[8];
        this.panelInfo = (LinearLayout) bindings[17];
        this.mapView = (MapView) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOverlay = (RelativeLayout) bindings[7];
        this.layoutFooter = (RelativeLayout) bindings[3];
        this.layoutFooter.setTag(null);
        this.layoutHeader = (RelativeLayout) bindings[5];
        this.labelAddress = (TextView) bindings[6];
        this.labelDistance = (TextView) bindings[11];
        this.labelName = (TextView) bindings[14];
        this.labelPhone = (TextView) bindings[16];
        this.labelTime = (TextView) bindings[15];
        this.labelStatus = (TextView) bindings[10];
        this.labelPrice = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMapBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_map_0".equals(view.getTag())) {
            return new ActivityMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; bit 2 on its own still makes executeBindings attach
            // the current listener.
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
        // A null listener is accepted, and the next pass then sets a null click listener on all
        // four views.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 observed fields passed to super, there is no field change to react
        // to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then reset under the lock, so bits a setter adds while this pass runs are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        MapClickListener clickListenerAndroidViewViewOnClickListener = null;
        // Example: flags 3 (constructor plus one listener) give 3 & 3 = 3, which is nonzero, so
        // the wrapper is set up; flags 0 skip both blocks.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            // Created lazily once per binding and reused; each pass only updates its delegate.
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new MapClickListener();
            }
            clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl.setDelegate(clickListener);
        }
        // Same condition as above but without the null check, so a null listener detaches clicks
        // from the four views.
        if ((dirtyFlags & 3) != 0) {
            this.btnLocate.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.iconZoomIn.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.iconLocate.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.layoutFooter.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
}
