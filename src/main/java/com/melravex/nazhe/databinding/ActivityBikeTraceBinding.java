/*
 * Binds the bike trace screen. Four views (the start button, locate image, back image and map
 * container) send clicks to one listener, and the other text, image, layout and map views are
 * exposed as fields for the screen to fill. The listener comes through setClickListener or
 * setVariable id 6 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock, wraps the listener in one cached BikeTraceClickDelegate and
 * assigns it to the four views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ActivityBikeTraceBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 17 are found by id; slots 1 to 4 are the tagged clickable views and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.statsLayout, 7);
        sViewsWithIds.put(R.id.traceImage, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.descriptionText, 10);
        sViewsWithIds.put(R.id.infoLayout, 11);
        sViewsWithIds.put(R.id.addressText, 12);
        sViewsWithIds.put(R.id.durationText, 13);
        sViewsWithIds.put(R.id.caloriesText, 14);
        sViewsWithIds.put(R.id.speedText, 15);
        sViewsWithIds.put(R.id.footerLayout, 16);
        sViewsWithIds.put(R.id.mapView, 17);
    }
    // views
    public final android.widget.Button startButton;
    public final android.widget.ImageView traceImage;
    public final android.widget.ImageView locateImage;
    public final android.widget.ImageView backImage;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.LinearLayout statsLayout;
    public final android.widget.LinearLayout footerLayout;
    public final com.amap.api.maps.MapView mapView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout mapLayout;
    public final android.widget.RelativeLayout controlLayout;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView speedText;
    public final android.widget.TextView caloriesText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView dateText;
    // variables
    private BikeTraceClickDelegate clickHandler;
    private View.OnClickListener clickListener;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBikeTraceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root, four tagged views and thirteen views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.startButton = (android.widget.Button) bindings[4];
        this.startButton.setTag(null);
        this.traceImage = (android.widget.ImageView) bindings[8];
        this.locateImage = (android.widget.ImageView) bindings[1];
        this.locateImage.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.backImage.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[11];
        this.statsLayout = (android.widget.LinearLayout) bindings[7];
        this.footerLayout = (android.widget.LinearLayout) bindings[16];
        this.mapView = (com.amap.api.maps.MapView) bindings[17];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[6];
        this.mapLayout = (android.widget.RelativeLayout) bindings[3];
        // mapLayout is a tagged view too, so its tag is also cleared and it later receives the
        // click listener.
        this.mapLayout.setTag(null);
        this.controlLayout = (android.widget.RelativeLayout) bindings[5];
        this.distanceText = (android.widget.TextView) bindings[10];
        this.durationText = (android.widget.TextView) bindings[13];
        this.speedText = (android.widget.TextView) bindings[15];
        this.caloriesText = (android.widget.TextView) bindings[14];
        this.titleText = (android.widget.TextView) bindings[9];
        this.dateText = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind; 0x1 marks the click listener as changed.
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
        // Id 6 is the only accepted variable; a value of another type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
            
    public void setClickListener(View.OnClickListener ClickListener) {
        // Only the flag update is done under the lock.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Leaves the actual work to executeBindings.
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
        com.melravex.nazhe.databinding.BikeTraceClickDelegate bikeTraceClickDelegate = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either the listener bit or the full-rebind bit triggers the listener refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so all four views lose their click
                // listener.
                if (clickListener != null) {
                    // read clickListener::onClick
                    bikeTraceClickDelegate = (((clickHandler == null) ? (clickHandler = new BikeTraceClickDelegate()) : clickHandler).wrap(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views get the same delegate; the clicked view is passed through to the
            // listener, which is how one listener can tell them apart.
            this.startButton.setOnClickListener(bikeTraceClickDelegate);
            this.locateImage.setOnClickListener(bikeTraceClickDelegate);
            this.backImage.setOnClickListener(bikeTraceClickDelegate);
            this.mapLayout.setOnClickListener(bikeTraceClickDelegate);
        }
    }

    public static ActivityBikeTraceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag it found, when the view was not inflated from
        // activity_bike_trace.
        if (!"layout/activity_bike_trace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBikeTraceBinding(bindingComponent, view);
    }

}
