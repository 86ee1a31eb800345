/*
 * Handles the reply to a request made by ChangeTelephoneActivity. The activity's mask layer is
 * hidden on every outcome. A failed reply or a request error shows a toast with the message
 * ErrorMessages maps from the error code or exception message. A successful reply calls back into
 * the activity's requestCode(), but only while the network is available.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 请求结果的订阅对象，成功且网络可用时调用 requestCode()
 */
class ChangeTelephoneResultObserver implements Observer {
    final ChangeTelephoneActivity activity;

    ChangeTelephoneResultObserver(ChangeTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item is cast to MelraVexNetInfo, so any other type throws
        // ClassCastException here.
        handleResponse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
        activity.maskLayerView.hide();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log(activity.activityTag, "onError:" + e.getMessage());
        activity.maskLayerView.hide();
        ToastUtil.show(activity,
                ErrorMessages.getInstance().getMessage(e.getMessage()));
    }


    public void handleResponse(MelraVexNetInfo info) {
        LogUtil.log(activity.activityTag, "onNext:" + info.toString());
        activity.maskLayerView.hide();

        if (!info.isSuccess()) {
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));

        } else {
            // With no network, a successful reply ends here: no toast is shown and requestCode()
            // is not called.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                activity.requestCode();
            }
        }
    }
}
