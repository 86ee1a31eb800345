/*
 * Handles the result of a bind request for ActScanToBindBike by writing it into the footer text. A
 * request error and a response whose isSuccess() is false both hide the mask, show the bind-fail
 * text with the message appended, and disable the footer. Success shows the success text with the
 * footer enabled, and one second later calls the activity's initTitleBar().
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;

import rx.Observer;

/**
 * ActScanToBindBike 绑定请求回调
 */
class BindBikeObserver implements Observer {

    final ActScanToBindBike bike;

    BindBikeObserver(ActScanToBindBike bike) {
        this.bike = bike;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        bike.maskLayerView.hide();
        bike.binding.footerView.setText(bike.getString(R.string.scan_bind_fail) + e.getMessage());
        bike.binding.footerView.setEnabled(false);
    }

    @Override
    public void onNext(Object o) {
        handleBindResponse((MelraVexNetInfo) o);
    }

    public void handleBindResponse(MelraVexNetInfo melraVexNetInfo) {
        bike.maskLayerView.hide();
        if (melraVexNetInfo.isSuccess()) {
            bike.binding.footerView.setText(bike.getString(R.string.bind_success));
            bike.binding.footerView.setEnabled(true);
            // Posting on cancelButton runs the runnable on the main thread after 1000 ms.
            bike.binding.cancelButton.postDelayed(new BindBikeRetryRunnable(this), 1000);
        } else {
            bike.binding.footerView.setText(bike.getString(R.string.scan_bind_fail) + melraVexNetInfo.getMessage());
            bike.binding.footerView.setEnabled(false);
        }
    }
}
