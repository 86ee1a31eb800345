/*
 * Handles the bike lookup after a QR scan. A successful reply is parsed as a BlueIdBean, and the
 * scan screen finishes with that bean's blueId and device version plus the scanned bikeNo. A
 * failed reply, a parse error or a network error each shows a toast and closes the screen with a
 * plain finish.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.util.ErrorMessages;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * 扫码之后的回调；
 */

class QRCodeScanObserver implements Observer {
    final ActCustomQRCodeScan activity;

    QRCodeScanObserver(ActCustomQRCodeScan actCustomQRCodeScan) {
        activity = actCustomQRCodeScan;
    }

    @Override
    public void onNext(Object o) {

        MelraVexNetInfo info = (MelraVexNetInfo) o;

        handleScanResult(info);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, activity.getString(R.string.network_error));
        activity.finish();
    }

    public void handleScanResult(MelraVexNetInfo melraVexNetInfo) {
        // A successful reply without a result is treated as a failure and shows the message mapped
        // from its error code.
        if (melraVexNetInfo.isSuccess() && melraVexNetInfo.getResult() != null) {
            try {
                BlueIdBean blueIdBean = Json.fromJson(melraVexNetInfo.getResult(), BlueIdBean.class);
                Logger.log("ActCustomQRCodeScan", "通过编号获取到的车辆信息:" + blueIdBean);
                activity.finishWithResult(blueIdBean.getBlueId(), blueIdBean.getDevVersion(), activity.bikeNo);
            } catch (Exception e) {
                ToastUtil.show(activity, activity.getString(R.string.error_format_bike_number));
                activity.finish();
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(melraVexNetInfo.getErrorCode()));
            activity.finish();
        }
    }


}
