/*
 * Rx observer for BikeTraceActivity's GPS point request. On success it replaces activity.points
 * with one LatLng per TransGpsBean. In OFFLINE_MODE the raw beans go to traceHelper, with the
 * activity as the trace listener; otherwise the points are drawn at once. Errors, empty data and
 * bad JSON hide the mask, and only some of these cases show a toast.
 */
package com.melravex.nazhe.ui.journey;

import com.amap.api.maps.model.LatLng;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.TransGpsBean;
import com.melravex.nazhe.util.ErrorMessages;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

class TransGpsObserver implements Observer {

    final BikeTraceActivity activity;

    TransGpsObserver(BikeTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport error: the mask is hidden, a generic request error is shown, and points keep
        // their earlier contents.
        activity.maskLayerView.hide();
        ToastUtil.show(activity,activity.getString(R.string.request_error));

    }

    @Override
    public void onNext(Object o) {
        handleTransGps((MelraVexNetInfo) o);
    }

    public void handleTransGps(MelraVexNetInfo netInfo) {
        // Either condition stops processing. Only a failure flag produces the error-code toast; a
        // successful reply with a null result just hides the mask.
        if (!netInfo.isSuccess() || netInfo.getResult() == null) {
            activity.maskLayerView.hide();
            if (!netInfo.isSuccess()) {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(netInfo.getErrorCode()));
            }
            return;
        }

        try {
            ArrayList<TransGpsBean> gpsList = Json.toList(netInfo.getResult(), TransGpsBean.class);

            if (gpsList != null && gpsList.size() > 0) {

                // Points are cleared only once a non-empty list has arrived, so an empty reply
                // keeps the earlier route.
                activity.points.clear();

                for (TransGpsBean s : gpsList) {
                    LatLng latLng = new LatLng(s.getGpsLat(), s.getGpsLng());
                    activity.points.add(latLng);
                }
                if (AppConfig.OFFLINE_MODE) {
                    // The mask stays up here; the activity's onTraceProcessing, onFinished or
                    // onRequestFailed callbacks hide it and draw the route.
                    activity.traceHelper.queryTrace(1, gpsList, 1, activity);
                } else {
                    activity.drawTrace();
                }

            } else {
                activity.maskLayerView.hide();
                if (netInfo.isSuccess()) {
                    ToastUtil.show(activity, activity.getString(R.string.no_trace_data));
                }

            }
        } catch (JSONException e) {
            // Malformed JSON hides the mask without a toast, and nothing is drawn.
            activity.maskLayerView.hide();
            e.printStackTrace();
        }
    }
}
