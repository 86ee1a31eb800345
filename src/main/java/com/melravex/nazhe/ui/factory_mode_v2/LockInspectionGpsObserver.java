/*
 * Handles the GPS lookup response for ActLockInspection. Only a successful response whose result
 * parses to a non-null GpsBean changes the screen: its GPS time goes into textView3, which is then
 * enabled. A failed response, a null bean, a request error (onError is empty) or an exception all
 * leave textView3 as it was.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.databinding.ActivityLockInspectBinding;
import com.melravex.nazhe.entity.GpsBean;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * ActLockInspection GPS请求回调
 */
class LockInspectionGpsObserver implements Observer {

    final ActLockInspection inspection;

    LockInspectionGpsObserver(ActLockInspection inspection) {
        this.inspection = inspection;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        handleGpsResponse((MelraVexNetInfo) o);
    }

    public void handleGpsResponse(MelraVexNetInfo melraVexNetInfo) {
        try {
            if (melraVexNetInfo.isSuccess()) {
                GpsBean gps = Json.fromJson(melraVexNetInfo.getResult(), GpsBean.class);
                if (gps != null) {
                    ((ActivityLockInspectBinding) inspection.binding).textView3.setText(gps.getGpsTime());
                    ((ActivityLockInspectBinding) inspection.binding).textView3.setEnabled(true);
                }
            }
        } catch (Exception e) {
            // Exceptions from parsing or from the binding cast are logged and swallowed, so onNext
            // does not rethrow them.
            Logger.log(inspection.activityTag, e.getMessage());
            e.printStackTrace();
        }
    }
}
