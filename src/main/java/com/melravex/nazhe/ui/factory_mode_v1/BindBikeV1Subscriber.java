package com.melravex.nazhe.ui.factory_mode_v1;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * Shows the reply to the IMEI bind request: hides the mask, then toasts success or the text for
 * the server's error code.
 */
class BindBikeV1Subscriber implements Observer<MelraVexNetInfo> {
    final BaseActivity<?> activity;

    BindBikeV1Subscriber(BaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.net_time_out));
    }

    @Override
    public void onNext(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        if (info.isSuccess()) {
            ToastUtil.show(activity, activity.getString(R.string.bind_success));
        } else {
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        }
    }
}
