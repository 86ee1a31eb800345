/*
 * Fetches the current trip for BikeMapActivity and starts the unlock path that matches the lock's
 * device version. processResult hides the mask, parses a TransInfoBean and copies the trip id,
 * Bluetooth id and device version into the activity. A version 1 lock is then unlocked by its
 * Bluetooth id; for version 2 the MAC and key are decoded and the activity enters riding mode. A
 * transport error, an unsuccessful response, a null bean or an exception shows the unlock-record
 * toast and returns the activity to idle mode.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.TransInfoBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

class TransInfoObserver implements Observer {
    final BikeMapActivity activity;

    TransInfoObserver(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.get_unlock_record_failed));
        activity.showIdleMode();
    }

    @Override
    public void onNext(Object obj) {
        MelraVexNetInfo netWorkModeInfo = (MelraVexNetInfo) obj;
        processResult(netWorkModeInfo);
    }

    public void processResult(MelraVexNetInfo netWorkModeInfo) {
        activity.maskLayerView.hide();
        try {
            if (netWorkModeInfo.isSuccess() && netWorkModeInfo.getResult() != null) {
                TransInfoBean transIdBean = Json.fromJson(netWorkModeInfo.getResult(), TransInfoBean.class);
                if (null == transIdBean) {
                    ToastUtil.show(activity, activity.getString(R.string.get_unlock_record_failed));
                    activity.showIdleMode();
                    return;
                }

                activity.transId = transIdBean.getTransId();
                // The Bluetooth id is stored in its string form; for example, 42 becomes "42".
                activity.bleId = transIdBean.getBlueId() + "";
                activity.deviceVersion = transIdBean.getDeviceVersion();

                //按设备版本开锁
                switch (activity.deviceVersion) {
                    case 1:
                        //一代锁
                        activity.unlockByBleId();
                        break;

                    case 2:
                        //二代锁
                        try {
                            // A version 2 lock needs the MAC and key before showRidingMode. If
                            // formatting or hex decoding throws, the error is logged, the failure
                            // toast is shown and the unlock state is reset.
                            activity.macAddress = AppUtil.formatMacAddress(transIdBean.getDeviceMac());
                            activity.encryptKey = ByteUtil.hexStr2Bytes(transIdBean.getEncryptKey());
                            activity.showRidingMode();
                        } catch (Exception e) {
                            Logger.log("BikeMapActivity", e.getMessage());
                            e.printStackTrace();
                            ToastUtil.show(activity, activity.getString(R.string.get_unlock_record_failed));
                            activity.showIdleMode();
                        }
                        break;
                }
            } else {
                ToastUtil.show(activity, activity.getString(R.string.get_unlock_record_failed));
                activity.showIdleMode();
            }
        } catch (Exception e) {
            ToastUtil.show(activity, activity.getString(R.string.get_unlock_record_failed));
            activity.showIdleMode();
            e.printStackTrace();
        }
    }
}
