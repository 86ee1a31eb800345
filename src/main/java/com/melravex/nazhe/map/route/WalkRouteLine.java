/*
 * Draws a walking route from an AMap WalkPath. addToMap builds one PolylineOptions holding the
 * start point, every step's points in order, and the end point. It then adds the start marker and
 * the polyline through the RouteOverlay helpers, so clear() can remove them.
 */
package com.melravex.nazhe.map.route;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;

import java.util.List;

public class WalkRouteLine extends RouteOverlay {
    private WalkPath walkPath;

    private PolylineOptions walkOptions;
    private BitmapDescriptor customTexture = null;

    public WalkRouteLine(Context context, AMap amap, WalkPath walkPath,
                            LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context);
        // The base constructor leaves map and the points unset, so they are filled in here before
        // addToMap uses them.
        this.map = amap;
        this.walkPath = walkPath;
        this.startPoint = LatLngConverter.toLatLng(startPoint);
        this.endPoint = LatLngConverter.toLatLng(endPoint);
    }

    public void addToMap() {
        // Builds fresh options on each call, so a second addToMap draws a new line instead of
        // extending the old one. Earlier polylines stay on the map until clear().
        initPolylineOptions();
        try {
            List<WalkStep> walkSteps = walkPath.getSteps();
            LatLonPoint temPoint = null;
            LatLng latLng = null;
            //拼装路线
            this.walkOptions.add(this.startPoint);
            for (int i = 0; i < walkSteps.size(); i++) {
                WalkStep step = walkSteps.get(i);
                // On a step whose polyline is empty, get(0) throws. The catch below swallows the
                // error before the marker and line are added, so nothing is drawn for that call.
                temPoint = step.getPolyline().get(0);
                latLng = LatLngConverter.toLatLng(temPoint);

                appendStepPolyline(step);
            }
            this.walkOptions.add(endPoint);

            addStartMarker();
            addPolylineToMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void appendStepPolyline(WalkStep step) {
        this.walkOptions.addAll(LatLngConverter.toLatLngList(step.getPolyline()));
    }

    private void initPolylineOptions() {
        if (customTexture == null) {
            customTexture = createEndIcon();
        }
        walkOptions = null;
        walkOptions = new PolylineOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.custtexture);
        walkOptions.setCustomTexture(bitmapDescriptor);
        walkOptions.width(getPolylineWidth());
    }


    @Override
    protected BitmapDescriptor createStartIcon() {
        // Replaces the base start icon with a bitmap decoded from the application's resources each
        // time a start marker is added.
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(CustomApplication.getInstance().getResources(), R.drawable.small_face));
    }


    //绘制路段
    private void addPolylineToMap() {
        // Going through addPolyline records the result in polylines, which clear() removes.
        addPolyline(this.walkOptions);
    }

}
