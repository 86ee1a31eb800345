/*
 * Handles the server response after ActLockRepairInspection posts its new keys. A successful
 * response hides the mask, shows a confirmation toast and sets the title to the debug-complete
 * text, enabled. A failed response and a request error both go to showBindFailed() instead.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.databinding.ActivityLockRepairInspectBinding;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * ActLockRepairInspection postAES_Pwd() 请求回调
 */
class PostAesPwdObserver implements Observer {

    final ActLockRepairInspection activity;

    PostAesPwdObserver(ActLockRepairInspection activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // intentionally empty
    }

    @Override
    public void onError(Throwable e) {
        activity.showBindFailed();
    }

    @Override
    public void onNext(Object o) {
        handlePostResult((MelraVexNetInfo) o);
    }

    public void handlePostResult(MelraVexNetInfo melraVexNetInfo) {
        Logger.log(activity.activityTag, " postAES_Pwd():" + melraVexNetInfo);
        // On failure this method does not hide the mask itself; any cleanup is left to
        // showBindFailed().
        if (melraVexNetInfo.isSuccess()) {
            activity.maskLayerView.hide();
            ToastUtil.show(activity, activity.getString(R.string.wristband_config_ok));
            ((ActivityLockRepairInspectBinding) activity.binding).titleText.setText(activity.getString(R.string.debug_complete));
            ((ActivityLockRepairInspectBinding) activity.binding).titleText.setEnabled(true);
        } else {
            activity.showBindFailed();
        }
    }
}
