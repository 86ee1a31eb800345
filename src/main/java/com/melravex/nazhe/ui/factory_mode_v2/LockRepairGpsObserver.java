/*
 * Handles the GPS lookup response for ActLockRepairInspection and shows the GPS time in
 * labelOwner. Every outcome other than a successful response that parses to a non-null GpsBean
 * clears labelOwner and disables it. That includes onError, a failed response and an exception, so
 * a time from an earlier lookup is not left showing.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.databinding.ActivityLockRepairInspectBinding;
import com.melravex.nazhe.entity.GpsBean;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * ActLockRepairInspection GPS请求回调
 */
class LockRepairGpsObserver implements Observer {

    final ActLockRepairInspection inspection;

    LockRepairGpsObserver(ActLockRepairInspection inspection) {
        this.inspection = inspection;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Request errors reset the label the same way as a failed response.
     */
    @Override
    public void onError(Throwable e) {
        ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setText("");
        ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setEnabled(false);
    }

    @Override
    public void onNext(Object o) {
        handleGpsResponse((MelraVexNetInfo) o);
    }

    public void handleGpsResponse(MelraVexNetInfo melraVexNetInfo) {
        try {
            if (melraVexNetInfo.isSuccess()) {
                GpsBean gps = Json.fromJson(melraVexNetInfo.getResult(), GpsBean.class);
                // A null bean from Json.fromJson is handled the same as a failed response.
                if (gps != null) {
                    ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setText(gps.getGpsTime());
                    ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setEnabled(true);
                } else {
                    ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setText("");
                    ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setEnabled(false);
                }
            } else {
                ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setText("");
                ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setEnabled(false);
            }
        } catch (Exception e) {
            ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setText("");
            ((ActivityLockRepairInspectBinding) inspection.binding).labelOwner.setEnabled(false);
            // Any exception, including a ClassCastException when binding is not an
            // ActivityLockRepairInspectBinding, resets the label and is then logged and swallowed.
            Logger.log(inspection.activityTag, e.getMessage());
            e.printStackTrace();
        }
    }
}
