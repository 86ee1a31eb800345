/*
 * Drives one lock-opening attempt, and every outcome reaches the caller through CallbackWrapper.
 * startUnlock resets the state and asks the server to start an unlock. With Bluetooth on,
 * BleUnlockObserver finishes at once or starts a scan, whose timeout handlers connect to the lock
 * or fall back to the GSM request. With Bluetooth off, the GSM request is made directly and
 * GsmUnlockObserver polls for the result. The observers and handlers share this object's
 * package-private fields as state.
 */
package com.melravex.nazhe.lock;

import android.bluetooth.BluetoothAdapter;

import com.melravex.blelibrary.controller.AiWeiBLEController;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.callback.ActionCallbackAdapter;
import com.melravex.nazhe.enums.TransType;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnLockManager {

    /**
     * Set from each unlock reply; the timeout handlers send a BLE result report only while it is
     * above zero.
     */
    int transId;
    String deviceAddress = "";
    boolean deviceFound;
    AiWeiBLEController bleController;
    private ActionCallbackAdapter bleListener = new UnLockCallback(this);
    BaseActivity activity;
    CallbackWrapper callback;
    int gsmDevId;
    int deviceId;
    /**
     * Set from isOnline on the Bluetooth path; it lengthens the timeouts and stops
     * handleBleFailure from falling back to GSM.
     */
    boolean offline;
    /**
     * True once the GSM request starts, so a pending scan timeout no longer starts the BLE
     * operation; the success paths clear it.
     */
    boolean requesting;
    boolean bleConnected;
    boolean stopGsmLoop;
    String errorMessage;
    int errorCode;
    /**
     * Keyed by "NZ " plus the lock address and read by ScanTimeoutHandler; reset clears it for
     * each attempt.
     */
    HashMap<String, String> scanResults = new HashMap<>();

    public UnLockManager(BaseActivity activity) {
        this.activity = activity;
    }

    public int getGsmDevId() {
        return gsmDevId;
    }

    public int getTransId() {
        return transId;
    }

    public void startUnlock(String deviceAddress, int deviceId,
                            ResultCallback callback) {
        if (bleController != null) {
            bleController.clear();
        }
        bleController = AiWeiBLEController.getInstance(activity.getApplication(), bleListener);
        bleController.setmActionCallback(bleListener);
        bleController.setLogSwith(false);


        this.deviceAddress = deviceAddress;
        this.deviceId = deviceId;
        this.callback = new CallbackWrapper(this, callback);
        // reset uses both bleController and callback, so it must follow their assignment.
        reset();

        if (activity != null) {
            // Both paths send the same updateUnlockStatus request; only the observer handling the
            // reply differs.
            if (isBluetoothEnabled()) {
                Logger.debug(getClass().getSimpleName(), "");
                requestBleUnlock();
            } else {
                Logger.debug(getClass().getSimpleName(), "");
                requestGsmUnlock();
            }
        }
    }

    void startScan(String deviceAddress) {
        bleController.startScan();
        // 设置蓝牙扫描超时
        activity.getSubscriptions().add(Observable
                .timer(offline ? 1000 * 6 : 1000 * 4, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(
                        new ScanTimeoutHandler(this, deviceAddress))
                .subscribe());
    }

    /**
     * An offline device cannot be reached over GSM, so the BLE error code becomes the error type;
     * an online device is retried through the GSM request.
     */
    final void handleBleFailure() {
        if (offline) {
            Logger.debug(getClass().getSimpleName(), "设备不在线,蓝牙又失败,则直接报错");
            if (callback != null) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setType(errorCode);
                errorInfo.setMessage("设备不在线,蓝牙又失败,则直接报错!");
                callback.onError(errorInfo);
            }
        } else {
            requestGsmUnlock();
        }
    }

    public void cancel() {
        Logger.debug(getClass().getSimpleName(), "");
        if (bleController != null) {
            bleController.cutOffDevice();
            bleController.stopScan();
        }
    }

    private void reset() {
        this.errorCode = 0;
        bleController.cutOffDevice();
        bleController.stopScan();
        stopGsmLoop = false;
        deviceFound = false;
        offline = false;
        requesting = false;
        bleConnected = false;
        errorMessage = null;
        callback.setCalled(false);
        scanResults.clear();
    }

    final void requestGsmUnlock() {
        Logger.debug(getClass().getSimpleName(), "");
        // requesting is set first so that timers firing during the request skip the BLE path, and
        // scanning and the connection are stopped because GSM takes over.
        requesting = true;
        bleController.stopScan();
        bleController.cutOffDevice();
        activity.subscribeNet(activity.getNetworkHelper().updateUnlockStatus(deviceAddress,
                deviceId), new GsmUnlockObserver(this));
    }

    private void requestBleUnlock() {
        Logger.debug(getClass().getSimpleName(), "");
        activity.subscribeNet(activity.getNetworkHelper().updateUnlockStatus(deviceAddress,
                deviceId), new BleUnlockObserver(this));
    }

    final void startLoopCheck() {
        Logger.debug(getClass().getSimpleName(),
                "loopCheckResult(),mTransId:" + transId + ",准备开始loop获取结果");
        // Polls start 3 s after the call and repeat every second, seven at most (from 3 s to 9 s).
        // They stop early once stopGsmLoop is set and run on the io scheduler.
        activity.getSubscriptions().add(Observable.interval(1000 *3, 1000, TimeUnit.MILLISECONDS).take(7)
                .observeOn(Schedulers.io())
                .takeUntil(new GsmStopCondition(this))
                .subscribe(new GsmLoopObserver(this)));
    }

    void pollGsmResult(Long tick) {
        activity.subscribeNet(activity.getNetworkHelper().queryTransLockStatusByType(transId, TransType.UN_LOCK.getValue()), new GsmLooperObserver(this, tick
                + 1));
    }

    final boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public void destroy() {
        try {
            if (bleController != null) {
                bleController.destry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void reportBleResult() {
        Logger.debug(getClass().getSimpleName(),
                "postLockBle(),调用接口,上传蓝牙解锁结果,蓝牙errorCode=" + errorCode);
        UploadRecordObserver reportObserver = new UploadRecordObserver(this);
        try {
            Map map = new HashMap();
            // The error code is added only when positive. transType is fixed at "1", and the
            // location cache supplies longitude at index 2 and latitude at index 1; exceptions are
            // printed and dropped.
            if (errorCode > 0) {
                map.put("errorCode", errorCode + "");
            }
            map.put("transId", transId + "");
            map.put("transType", "1");
            map.put("transLng", LocationHelper.getInstance(activity).getLocationCache()[2]);
            map.put("transLat", LocationHelper.getInstance(activity).getLocationCache()[1]);
            map.put("transTime", DateUtil.getCurrentTime());
            activity.subscribeNet(activity.getNetworkHelper().updateDeviceTransInfo(map), reportObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
