/*
 * Checks whether a trip is already in progress for BikeMapActivity and retries the query on
 * failure. When a successful response carries a trip id other than 0, it copies the trip id,
 * Bluetooth id, version and device id, plus the MAC and key for version 2, then enters riding
 * mode. A missing result, a null bean or trip id 0 instead runs the rent-eligibility check with
 * BalanceQueryObserver. Transport errors, unsuccessful responses and exceptions call
 * queryTransInfoWithRetry with the same retryIndex.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.TransInfoBean;
import com.melravex.nazhe.tools.AppUtil;

import rx.Observer;

class TransInfoRetryObserver implements Observer {
    final BikeMapActivity activity;
    /**
     * Passed unchanged to queryTransInfoWithRetry and BalanceQueryObserver; this class never
     * changes it.
     */
    final int retryIndex;

    TransInfoRetryObserver(BikeMapActivity activity, int retryIndex) {
        this.activity = activity;
        this.retryIndex = retryIndex;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // A transport error goes straight to queryTransInfoWithRetry, with no toast.
        activity.maskLayerView.hide();
        activity.queryTransInfoWithRetry(retryIndex);
    }

    @Override
    public void onNext(Object obj) {
        MelraVexNetInfo netWorkModeInfo = (MelraVexNetInfo) obj;
        processResult(netWorkModeInfo);
    }

    public void processResult(MelraVexNetInfo netWorkModeInfo) {
        activity.maskLayerView.hide();
        try {
            if (netWorkModeInfo.isSuccess()) {
                if (netWorkModeInfo.getResult() == null) {
                    activity.subscribeNet(activity.networkHelper.checkIfCanRent(), new BalanceQueryObserver(activity, retryIndex));
                    return;
                }
                TransInfoBean transIdBean = Json.fromJson(netWorkModeInfo.getResult(), TransInfoBean.class);
                if (null == transIdBean) {
                    activity.subscribeNet(activity.networkHelper.checkIfCanRent(), new BalanceQueryObserver(activity, retryIndex));
                } else {
                    activity.transId = transIdBean.getTransId();
                    activity.bleId = transIdBean.getBlueId() + "";
                    activity.deviceVersion = transIdBean.getDeviceVersion();
                    activity.deviceId = transIdBean.getDeviceId();

                    // The MAC and key are decoded before the trip id check, so a bad MAC or hex
                    // key throws into the catch and triggers a retry even when the trip id is 0.
                    if (activity.deviceVersion == 2) {
                        activity.macAddress = AppUtil.formatMacAddress(transIdBean.getDeviceMac());
                        activity.encryptKey = ByteUtil.hexStr2Bytes(transIdBean.getEncryptKey());
                    }

                    // Trip id 0 is handled the same way as an empty result.
                    if (activity.transId == 0) {
                        activity.subscribeNet(activity.networkHelper.checkIfCanRent(), new BalanceQueryObserver(activity, retryIndex));
                    } else {
                        activity.showRidingMode();
                    }
                }
            } else {
                activity.maskLayerView.hide();
                activity.queryTransInfoWithRetry(retryIndex);
            }
        } catch (Exception e) {
            activity.maskLayerView.hide();
            activity.queryTransInfoWithRetry(retryIndex);
        }
    }
}
