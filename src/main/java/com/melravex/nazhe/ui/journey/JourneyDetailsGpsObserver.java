/*
 * Receives the GPS response for the journey-details screen from an Rx stream and turns it into the
 * activity's track. onNext casts each item to MelraVexNetInfo and hands it to handleGpsResult.
 * That method refills the shared activity.points list, then either passes the parsed list to
 * activity.traceHelper.queryTrace or calls activity.drawTrace, chosen by AppConfig.OFFLINE_MODE.
 * The failure, empty and parse-error paths all hide activity.maskLayerView.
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

//GPS订阅者
class JourneyDetailsGpsObserver implements Observer {
    final JourneyDetailsActivity activity;
    JourneyDetailsGpsObserver(JourneyDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        //dismiss
        activity.maskLayerView.hide();
        // A stream error shows the generic GPS error text, not a server error code.
        ToastUtil.show(activity, activity.getString(R.string.gps_error));
    }

    @Override
    public void onNext(Object o) {
        handleGpsResult(( MelraVexNetInfo) o);
    }

    public void handleGpsResult(MelraVexNetInfo info) {
        //处理GPS结果
        if (!info.isSuccess() || info.getResult() == null) {
            //操作失败,提示错误代码
            activity.maskLayerView.hide();
            // A successful response whose result is null also lands here and shows the message for
            // its error code.
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            return;
        }

        try {
            //操作成功，解析GPS数据
            ArrayList<TransGpsBean> gpsBean = Json.toList(info.getResult(), TransGpsBean.class);
            if (gpsBean != null && gpsBean.size() > 0) {
                LatLng point;
                // Clearing first makes a repeated response replace the earlier track instead of
                // appending to it; points keep the order of the parsed list.
                activity.points.clear();
                for (TransGpsBean bean : gpsBean) {
                    point = new LatLng(bean.getGpsLat(), bean.getGpsLng());
                    activity.points.add(point);
                }

                // The mask stays visible on both branches; this method does not hide it once data
                // is present.
                if (AppConfig.OFFLINE_MODE){
                    //纠偏
                    activity.traceHelper.queryTrace(1, gpsBean, 1, activity);
                }else{
                    //在线模式
                    activity.drawTrace();
                }

            } else {
                //GPS数据为空.
                activity.maskLayerView.hide();
                if (info.isSuccess()) {
                    ToastUtil.show(activity, activity.getString(R.string.gps_empty));
                }
            }
        } catch (JSONException e) {
            // A parse failure hides the mask and shows no message.
            activity.maskLayerView.hide();
            e.printStackTrace();
        }
    }
}
