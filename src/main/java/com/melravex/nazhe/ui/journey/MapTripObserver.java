/*
 * Finds the trip for the track map when MapActivity has none yet, then hands control back to
 * MapActivity.loadTrackPoints. On each reply path that does not reach loadTrackPoints, the loading
 * mask is hidden and a toast is shown.
 */
package com.melravex.nazhe.ui.journey;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.UsrTransBean;
import com.melravex.nazhe.util.ErrorMessages;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

/**
 * Takes the first (newest) trip of the trip list page as the trip of the track map, then loads it.
 */
class MapTripObserver implements Observer {
    final MapActivity activity;

    MapTripObserver(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.gps_error));
    }

    @Override
    public void onNext(Object o) {
        handleTripList((MelraVexNetInfo) o);
    }

    public void handleTripList(MelraVexNetInfo info) {
        if (!info.isSuccess()) {
            activity.maskLayerView.hide();
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            return;
        }
        try {
            ArrayList<UsrTransBean> trips = info.getResult() == null ? null : Json.toList(info.getResult(), UsrTransBean.class);
            // A trip id of 0 counts as no trip. MapActivity treats transId 0 as "not yet found",
            // so storing it would send loadTrackPoints back to the trip list request again.
            if (trips != null && trips.size() > 0 && trips.get(0).getTransId() != 0) {
                activity.transId = trips.get(0).getTransId();
                // This runs after transId is set, so it takes the branch that asks for the stats
                // and the GPS points.
                activity.loadTrackPoints();
                return;
            }
        } catch (JSONException e) {
            // A list that fails to parse falls through to the same no-data toast as an empty one.
            e.printStackTrace();
        }
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.no_trace_data));
    }
}
