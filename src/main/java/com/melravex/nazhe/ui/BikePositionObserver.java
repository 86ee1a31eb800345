/*
 * Receives the nearby-bikes network response for BikeMapActivity and draws each bike as a map
 * marker. onNext casts the item to MelraVexNetInfo and hands it to processResult. processResult
 * stops the locate-button animation, hides the mask and parses the result into BikePositionBean
 * entries. It keeps at most the first 100 and rebuilds the activity's markerOptions and markers
 * lists with one animated marker per bike. onError only ends the refresh UI.
 */
package com.melravex.nazhe.ui;

import android.graphics.BitmapFactory;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BikePositionBean;
import com.melravex.nazhe.map.MarkerAnimator;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

/**
 * 在地图上绘制单车位置的网络访问回调
 */
class BikePositionObserver implements Observer {
    /**
     * Activity whose binding, mask, map and marker lists this observer reads and fills.
     */
    final BikeMapActivity activity;

    BikePositionObserver(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors also stop the locate animation and hide the mask, so the refresh UI ends on failure
     * too.
     */
    @Override
    public void onError(Throwable throwable) {
        activity.binding.locateImage.clearAnimation();
        activity.maskLayerView.hide();
    }

    @Override
    public void onNext(Object obj) {
        MelraVexNetInfo netWorkModeInfo = (MelraVexNetInfo) obj;
        processResult(netWorkModeInfo);
    }

    public void processResult(MelraVexNetInfo netWorkModeInfo) {
        // The refresh UI is ended before parsing, so it stops even when parsing throws.
        activity.binding.locateImage.clearAnimation();
        activity.maskLayerView.hide();
        try {
            ArrayList<BikePositionBean> arr = Json.toList(netWorkModeInfo.getResult(), BikePositionBean.class);
            // 最多只显示前 100 辆
            if (arr != null && arr.size() > 0 && arr.size() > 100) {
                // For example, 150 entries become the entries at indexes 0 to 99, while a list of
                // exactly 100 skips this branch.
                final ArrayList<BikePositionBean> subList = new ArrayList<>();
                for (int i = 0; i < 100; ++i) {
                    subList.add(arr.get(i));
                }
                arr.clear();
                arr.addAll(subList);
            }
            if (arr != null && arr.size() > 0) {

                // A null or empty list skips this block, so the previous lists are left as they
                // were.
                activity.markers.clear();
                activity.markerOptions.clear();

                for (int i = 0; i < arr.size(); ++i) {
                    final MarkerOptions ops = new MarkerOptions();
                    ops.position(new LatLng(arr.get(i).getGpsLat(), arr.get(i).getGpsLng()));
                    ops.draggable(false);
                    ops.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.mobike)));
                    ops.setFlat(false);
                    activity.markerOptions.add(ops);

                    final Marker marker = activity.aMap.addMarker(ops);
                    marker.setZIndex(0);

                    MarkerAnimator.animateMarkerIn(marker);

                    // The bean is attached to its marker and can be read back from it with
                    // getObject.
                    marker.setObject(arr.get(i));
                    activity.markers.add(marker);
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and no marker list changes.
            e.printStackTrace();
        }
    }
}
