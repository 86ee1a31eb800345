/*
 * Runs when the scan timer set by startScan fires. It looks the lock up in scanResults under "NZ "
 * plus its address. If nothing was found, it sets and reports error 201 and calls
 * handleBleFailure. If something was found and the GSM request has not begun, it starts the BLE
 * operation and arms a connect timeout.
 */
package com.melravex.nazhe.lock;

import android.text.TextUtils;

import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

class ScanTimeoutHandler implements Func1<Long, Object> {

    final String deviceAddress;
    final UnLockManager owner;

    ScanTimeoutHandler(UnLockManager owner, String deviceAddress) {
        this.owner = owner;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public Object call(Long tick) {
        // For example, the address "AB12" is looked up as "NZ AB12"; the stored value is what
        // startOperation receives.
        String device = owner.scanResults.get("NZ " + deviceAddress);
        if (TextUtils.isEmpty(device) && !owner.deviceFound) {
            // 在一段时间后,没有扫到指定device
            Logger.debug(UnLockManager.class.getSimpleName(), "扫描超时,没有扫描到指定设备");
            owner.errorCode = 201;
            if (owner.transId > 0 && owner.errorCode > 0) {
                owner.reportBleResult();
            }
            owner.handleBleFailure();
            owner.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED, "开锁:蓝牙连接失败:未发现设备,扫描超时!", owner.transId, 1, null, deviceAddress);

        }
        else if (!owner.requesting) {
        	/* 已经发现device,开始连接 */
            Logger.debug(UnLockManager.class.getSimpleName(), "");
            // This step is skipped once requesting is set by requestGsmUnlock. The connect timeout
            // that follows is 12 s for an offline device and 7 s otherwise.
            owner.bleController.startOperation(device);

            // 发现后，设置连接超时
            owner.activity.getSubscriptions().add(Observable.timer(owner.offline ? 1000 * 12 : 1000 * 7, TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()).map(
                    new
                            ConnectTimeoutHandler(this))
                    .subscribe());
        }
        return null;
    }
}
