/*
 * Handles the reply to the change-telephone request. The mask layer is hidden on every outcome,
 * and a failure shows a toast mapped by ErrorMessages. On success the user is told to log in
 * again, and LogoutRunnable runs 1000 ms later through a post on the send-code button.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 修改手机号结果订阅对象
 */
class TelephoneChangeResultObserver implements Observer {
    /**
     * Also read by LogoutRunnable through this observer.
     */
    final ChangeTelephoneActivity activity;

    TelephoneChangeResultObserver(ChangeTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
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
            ToastUtil.show(activity,
                    ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        } else {
            // The logout is posted with a 1000 ms delay, so the success toast is shown before the
            // session is cleared and the screens change.
            ToastUtil.show(activity, activity.getString(R.string.tel_modify_success_need_login_again));
            (activity.binding).sendCodeButton.postDelayed(new LogoutRunnable(this), 1000);
        }

    }
}
