/*
 * Binds the bike map screen's views and sends clicks from nine buttons and images to one listener.
 * That listener is supplied through setClickListener or setVariable id 6, which sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock, wraps the listener in a single cached BikeMapClickDelegate and installs it
 * on every clickable view. The map, compass, layouts, slide control and loading view are only
 * exposed as fields and get no bindings.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.melravex.nazhe.R;

public class ActivityBikeMapBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 10 to 15 are views found by id; slots 1 to 9 are the tagged clickable views, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.slideToUnlockView, 12);
        sViewsWithIds.put(R.id.compassImage, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.unlockLoadingView, 15);
    }
    // views
    public final android.widget.Button startButton;
    public final android.widget.Button stopButton;
    public final android.widget.ImageView compassImage;
    public final android.widget.ImageView zoomInImage;
    public final android.widget.ImageView zoomOutImage;
    public final android.widget.ImageView locateImage;
    public final android.widget.ImageView trafficImage;
    public final android.widget.ImageView layerImage;
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView menuImage;
    public final android.widget.RelativeLayout bottomLayout;
    public final com.melravex.nazhe.widget.UnLockLoadingView unlockLoadingView;
    public final com.amap.api.maps.MapView mapView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout topLayout;
    public final com.melravex.communal.library.widget.SlideToUnlock.CustomSlideToUnlockView slideToUnlockView;
    // variables
    private BikeMapClickDelegate clickHandler;
    private View.OnClickListener clickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBikeMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root, nine tagged views and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.startButton = (android.widget.Button) bindings[6];
        // Views located through their binding tag have that tag cleared right after lookup.
        this.startButton.setTag(null);
        this.stopButton = (android.widget.Button) bindings[5];
        this.stopButton.setTag(null);
        this.compassImage = (android.widget.ImageView) bindings[13];
        this.zoomInImage = (android.widget.ImageView) bindings[8];
        this.zoomInImage.setTag(null);
        this.zoomOutImage = (android.widget.ImageView) bindings[4];
        this.zoomOutImage.setTag(null);
        this.locateImage = (android.widget.ImageView) bindings[1];
        this.locateImage.setTag(null);
        this.trafficImage = (android.widget.ImageView) bindings[9];
        this.trafficImage.setTag(null);
        this.layerImage = (android.widget.ImageView) bindings[7];
        this.layerImage.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.backImage.setTag(null);
        this.menuImage = (android.widget.ImageView) bindings[3];
        this.menuImage.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[14];
        this.unlockLoadingView = (com.melravex.nazhe.widget.UnLockLoadingView) bindings[15];
        this.mapView = (com.amap.api.maps.MapView) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[11];
        this.slideToUnlockView = (com.melravex.communal.library.widget.SlideToUnlock.CustomSlideToUnlockView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; bit 0x1 marks the click listener as changed.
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
        // Only id 6, the click listener, is known; other ids return false and leave state
        // untouched. A value that is not a View.OnClickListener fails the cast with
        // ClassCastException.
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
        // The field is written outside the lock; only the flag update is synchronized.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
            // Taking and zeroing the flags together means a change made after this point sets a
            // flag again and triggers a new rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melravex.nazhe.databinding.BikeMapClickDelegate bikeMapClickDelegate = null;
        BikeMapClickDelegate bikeMapClickDelegate4 = null;
        BikeMapClickDelegate bikeMapClickDelegate5 = null;
        BikeMapClickDelegate bikeMapClickDelegate6 = null;
        BikeMapClickDelegate bikeMapClickDelegate7 = null;
        BikeMapClickDelegate bikeMapClickDelegate8 = null;
        BikeMapClickDelegate bikeMapClickDelegate9 = null;
        BikeMapClickDelegate bikeMapClickDelegate10 = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        BikeMapClickDelegate bikeMapClickDelegate11 = null;
        BikeMapClickDelegate bikeMapClickDelegate12 = null;

        // Mask 0x3 covers both the listener bit and the full-rebind bit, so either one refreshes
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener every local stays null, so each view below gets a null
                // click listener and the cached delegate is not touched.
                if (clickListener != null) {
                    // read clickListener::onClick
                    bikeMapClickDelegate = (((clickHandler == null) ? (clickHandler = new BikeMapClickDelegate()) : clickHandler).wrap(clickListener));
                    // All nine locals hold the same delegate instance, so the nine views share one
                    // forwarding object.
                    bikeMapClickDelegate4 = bikeMapClickDelegate;
                    bikeMapClickDelegate5 = bikeMapClickDelegate;
                    bikeMapClickDelegate6 = bikeMapClickDelegate;
                    bikeMapClickDelegate7 = bikeMapClickDelegate;
                    bikeMapClickDelegate8 = bikeMapClickDelegate;
                    bikeMapClickDelegate9 = bikeMapClickDelegate;
                    bikeMapClickDelegate10 = bikeMapClickDelegate;
                    bikeMapClickDelegate11 = bikeMapClickDelegate;
                    bikeMapClickDelegate12 = bikeMapClickDelegate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its own local, but either all of them are the same delegate or all
            // are null.
            this.startButton.setOnClickListener(bikeMapClickDelegate12);
            this.stopButton.setOnClickListener(bikeMapClickDelegate10);
            this.zoomInImage.setOnClickListener(bikeMapClickDelegate11);
            this.zoomOutImage.setOnClickListener(bikeMapClickDelegate9);
            this.locateImage.setOnClickListener(bikeMapClickDelegate8);
            this.trafficImage.setOnClickListener(bikeMapClickDelegate7);
            this.layerImage.setOnClickListener(bikeMapClickDelegate6);
            this.backImage.setOnClickListener(bikeMapClickDelegate5);
            this.menuImage.setOnClickListener(bikeMapClickDelegate4);
        }
    }

    public static ActivityBikeMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's name and index; any other view
        // throws, and the message carries the tag it had.
        if (!"layout/activity_bike_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBikeMapBinding(bindingComponent, view);
    }

}
