/*
 * Base for route overlays drawn on an AMap map. It holds the map handle, the start and end points
 * and markers, and the tracked polylines, and clear() removes them. Subclasses such as
 * WalkRouteLine set map and the points, build PolylineOptions, then call addStartMarker and
 * addPolyline. The icon and width hooks are overridden to restyle the route.
 */
package com.melravex.nazhe.map.route;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.melravex.nazhe.R;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    private Context context;
    /**
     * Not set by the constructor; a subclass must assign it before addStartMarker or addPolyline,
     * since both dereference it.
     */
    protected AMap map;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    protected boolean enabled = true;
    private Bitmap cachedIconA;
    private Bitmap cachedIconB;
    private Bitmap cachedIconC;
    private Bitmap cachedIconD;
    private Bitmap cachedIconE;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * 删除路线图标
     */
    public void clear() {
        // Each marker stays null until it is added, so these checks let clear() run before
        // anything has been drawn.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker overlay : markers) {
            overlay.remove();
        }
        for (Polyline overlay : polylines) {
            overlay.remove();
        }
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // Each bitmap is set to null after recycle, so a second clear() skips it instead of
        // recycling it again.
        if (cachedIconA != null) {
            cachedIconA.recycle();
            cachedIconA = null;
        }
        if (cachedIconB != null) {
            cachedIconB.recycle();
            cachedIconB = null;
        }
        if (cachedIconC != null) {
            cachedIconC.recycle();
            cachedIconC = null;
        }
        if (cachedIconD != null) {
            cachedIconD.recycle();
            cachedIconD = null;
        }
        if (cachedIconE != null) {
            cachedIconE.recycle();
            cachedIconE = null;
        }
    }


    /*以下为加载路线图标逻辑*/

    //为每个标注点创建图标
    protected BitmapDescriptor createStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.start);
    }

    protected BitmapDescriptor createEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.start);
    }


    protected void addStartMarker() {
        // Needs map and startPoint to be set already. The icon comes from createStartIcon, so an
        // override changes it.
        startMarker = map.addMarker((new MarkerOptions())
                .position(startPoint).icon(createStartIcon())
                .title("起点"));
        // The largest possible z-index keeps the start marker drawn above the other overlays.
        startMarker.setZIndex(Float.MAX_VALUE);
    }


    //根据PolylineOptions向地图添加一条polyline
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        // Only polylines that the map returned are tracked, and these are what clear() later
        // removes.
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    //虚函数，返回路线的宽度
    protected float getPolylineWidth() {
        // Subclasses override this to change the width. WalkRouteLine reads it when building
        // its options.
        return 30f;
    }
}
