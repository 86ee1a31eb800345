/*
 * Binds a screen built around a com.amap.api.maps.MapView. Four clickable views share one click
 * listener, and nine more views, the map among them, are exposed for other code to fill. The
 * constructor fills a fourteen-slot array from tags and the id table, stores itself on the root
 * and schedules a pass. setClickListener or setVariable stores the listener and bit 0 under the
 * lock. executeBindings takes and clears the bits and sets one wrapped listener on all four
 * clickable views.
 */
package com.melravex.nazhe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravex.nazhe.R;

/**
 * Binds the journey details layout; its click listener goes to the report text, the share
 * layout, the back button and the fee notice image.
 */
public class ActivityJourneyDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 5 to 13. The constructor casts from the same slots, so an
        // entry added here needs a matching cast and a larger array size.
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.relativeLayout1, 6);
        sViewsWithIds.put(R.id.relativeLayout3, 7);
        sViewsWithIds.put(R.id.imageView1, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.textView8, 13);
    }

    /**
     * These four clickable views are three private fields plus the public imageView3, all reached
     * through tags.
     */
    private final TextView textView2;
    private final LinearLayout shareLayout;
    private final ImageView backButton;
    public final ImageView imageView3;
    /**
     * Public map widget; the binding does no more than cast it out of the array.
     */
    public final com.amap.api.maps.MapView mapView;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout3;
    public final ImageView imageView1;
    public final TextView textView1;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView8;
    private final RelativeLayout rootLayout;
    private View.OnClickListener clickListener;
    private CommonClickListener clickListenerImpl;
    // bit 0: listener changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public ActivityJourneyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 to 4 are the tagged clickable views and the table fills 5 to 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView2 = (TextView) bindings[1];
        // Only the four tagged views have their tags cleared; the nine found by id keep whatever
        // tag they had.
        this.textView2.setTag(null);
        this.shareLayout = (LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.backButton = (ImageView) bindings[3];
        this.backButton.setTag(null);
        this.imageView3 = (ImageView) bindings[4];
        this.imageView3.setTag(null);
        this.mapView = (com.amap.api.maps.MapView) bindings[5];
        this.relativeLayout1 = (RelativeLayout) bindings[6];
        this.relativeLayout3 = (RelativeLayout) bindings[7];
        this.imageView1 = (ImageView) bindings[8];
        this.textView1 = (TextView) bindings[9];
        this.textView4 = (TextView) bindings[10];
        this.textView5 = (TextView) bindings[11];
        this.textView6 = (TextView) bindings[12];
        this.textView8 = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityJourneyDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; a null or other tag throws,
        // with that tag in the message.
        if ("layout/activity_journey_details_0".equals(view.getTag())) {
            return new ActivityJourneyDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full pass, which resets all four listeners even if none changed.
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
            // Only id 6 is handled; a value of another type fails the cast, and other ids return
            // false.
            case 6:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared in the same locked step as the read, so a listener set after the snapshot
            // raises bit 0 again.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CommonClickListener listenerReference = null;
        // Example: setClickListener(null) sets bit 0, and 1 & 3 = 1. The null check skips the
        // wrapper, and all four views get null.
        if ((dirtyFlags & 3) != 0 && clickListener != null) {
            if (this.clickListenerImpl == null) {
                this.clickListenerImpl = new CommonClickListener();
            }
            listenerReference = this.clickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.textView2.setOnClickListener(listenerReference);
            this.shareLayout.setOnClickListener(listenerReference);
            this.backButton.setOnClickListener(listenerReference);
            this.imageView3.setOnClickListener(listenerReference);
        }
    }
}
