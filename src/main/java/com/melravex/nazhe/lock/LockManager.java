/*
 * Drives locking of a device for a transaction through server-side GSM requests and the BLE
 * controller. startLock replaces the controller, stores the target and resets per-run state, then
 * picks a path from the Bluetooth adapter state. With Bluetooth on, it sends the GSM lock request
 * handled by GsmLockCallback. With Bluetooth off, it sends the same request handled by
 * GsmLockSilentCallback, then queries the first GSM result after one second on the main thread.
 * Fields are package-private so that the observer and timer classes in this package can read and
 * update them, and every request and timer is added to the activity's subscriptions.
 */
package com.melravex.nazhe.lock;

import android.bluetooth.BluetoothAdapter;

import com.melravex.blelibrary.controller.AiWeiBLEController;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.callback.ActionCallbackAdapter;
import com.melravex.nazhe.enums.TransType;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LockManager {
    BaseActivity activity;
    LockCallback callback;
    AiWeiBLEController bleController;
    private ActionCallbackAdapter bleCallback;
    String blueId = "7554F39DC10030A8";
    int keyIndex;
    /**
     * Cleared by resetState on every startLock; nothing in this class fills it.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    int transId;
    boolean bleConnected;
    /**
     * Sent as errorCode in uploadLockResult only when above zero; reset to 0 on each run.
     */
    int bleErrorCode;
    String lastError;
    boolean unlockSucceeded;

    /**
     * Set when checkFirstTimeGsmResult or gsmLockAndEnd starts; reset to false on each run.
     */
    boolean gsmLocking;
    boolean gsmDone;
    /**
     * Selects the 6000 ms scan timeout instead of 4000 ms in scanForDevice.
     */
    boolean extendedTimeout;


    public LockManager(BaseActivity activity) {
        this.bleCallback = new BleLockListener(this);
        this.activity = activity;
    }


    public void startLock(String blueId, int keyIndex, int transId, LockCallback callback) {
        if (this.bleController != null) {
            this.bleController.clear();
        }
        this.bleController = AiWeiBLEController.getInstance(this.activity.getApplication(), this.bleCallback);
        this.bleController.setmActionCallback(this.bleCallback);
        this.bleController.setLogSwith(false);
        this.blueId = blueId;
        this.keyIndex = keyIndex;
        this.transId = transId;
        this.callback = callback;
        // resetState must run after the controller is assigned, because it calls cutOffDevice and
        // stopScan on it.
        resetState();
        if (this.activity != null) {
            if (isBluetoothEnabled()) {
                Logger.log("LockManager", "蓝牙已经打开,先走gsm,再蓝牙上锁");
                gsmLockFirst();
            } else {
                gsmLockWithoutResponse();
                Logger.log("LockManager", "没有蓝牙,走gsm上锁");
                // After 1000 ms on the main thread, GsmCheckDelayFunc calls
                // checkFirstTimeGsmResult; the subscription joins the activity's subscriptions.
                this.activity.getSubscriptions().add(Observable.timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new GsmCheckDelayFunc(this)).subscribe());
            }
        }
    }

    /**
     * Starts a BLE scan and arms a timeout: ScanTimeoutTask runs for deviceName after 4000 ms, or
     * after 6000 ms when extendedTimeout is set. The scan itself is not stopped here.
     */
    final void scanForDevice(final String deviceName) {
        this.bleController.startScan();
        this.activity.getSubscriptions().add(Observable.timer(this.extendedTimeout ? 6000L : 4000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new ScanTimeoutTask(this, deviceName)).subscribe());
    }


    private void gsmLockFirst() {
        Logger.log("LockManager", "================gsmLockWithoutResponseHandler()");
        GsmLockCallback observer = new GsmLockCallback(this);
        this.activity.subscribeNet(this.activity.getNetworkHelper().updateLockStatus(this.transId), observer);
    }


    private void gsmLockWithoutResponse() {
        Logger.log("LockManager", "================gsmLockWithoutResponseHandler()");
        GsmLockSilentCallback observer = new GsmLockSilentCallback(this);
        this.activity.subscribeNet(this.activity.getNetworkHelper().updateLockStatus(this.transId), observer);
    }

    private void resetState() {
        this.bleErrorCode = 0;
        this.bleController.cutOffDevice();
        this.bleController.stopScan();
        this.gsmDone = false;
        this.extendedTimeout = false;
        this.unlockSucceeded = false;
        this.gsmLocking = false;
        this.bleConnected = false;
        this.lastError = null;
        this.requestParams.clear();
    }

    /**
     * Marks GSM locking and stops scanning and the BLE link, then asks the server for this
     * transId's status filtered by the LOCK transaction type; FirstGsmResultObserver handles the
     * answer.
     */
    final void checkFirstTimeGsmResult() {
        Logger.log("LockManager", "================checkFirstTimeGsmResult()上锁首次调用gsm上锁的结果查询");
        this.gsmLocking = true;
        this.bleController.stopScan();
        this.bleController.cutOffDevice();
        FirstGsmResultObserver observer = new FirstGsmResultObserver(this);
        this.activity.subscribeNet(this.activity.getNetworkHelper().queryTransLockStatusByType(this.transId, TransType.LOCK.getValue()), observer);
    }

    /**
     * Same stop steps as checkFirstTimeGsmResult, but it sends updateLockStatus, with
     * GsmLockObserver handling the reply.
     */
    final void gsmLockAndEnd() {
        Logger.log("LockManager", "================Gsm上锁,返回true则表示账单结束");
        this.gsmLocking = true;
        this.bleController.stopScan();
        this.bleController.cutOffDevice();
        GsmLockObserver observer = new GsmLockObserver(this);
        this.activity.subscribeNet(this.activity.getNetworkHelper().updateLockStatus(this.transId), observer);
    }

    private boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Any exception from releasing the controller is printed and swallowed, and the controller
     * field stays set.
     */
    public void destroy() {
        try {
            if (this.bleController != null) {
                this.bleController.destry();//释放蓝牙操作的一些资源
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the lock report. errorCode is included only when bleErrorCode is positive, transType
     * is fixed at 2, longitude and latitude come from location cache indexes 2 and 1, and the time
     * is the current time in DateUtil's pattern. Any exception while building is printed and the
     * upload is skipped.
     */
    public void uploadLockResult() {
        Logger.log("LockManager", "postLockBle(),调用接口,上传蓝牙上锁结果,蓝牙错误码=" + this.bleErrorCode);
        UploadLockObserver observer = new UploadLockObserver(this);
        try {
            Map<String, String> params = new HashMap<>();
            if (this.bleErrorCode > 0) {
                params.put("errorCode", this.bleErrorCode + "");
            }
            params.put("transId", this.transId + "");
            params.put("transType", "2");
            params.put("transLng", LocationHelper.getInstance(this.activity).getLocationCache()[2]);
            params.put("transLat", LocationHelper.getInstance(this.activity).getLocationCache()[1]);
            params.put("transTime", new SimpleDateFormat(DateUtil.DATE_TIME_PATTERN).format(new Date()));
            this.activity.subscribeNet(this.activity.getNetworkHelper().updateDeviceTransInfo(params), observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null-safe form of the stop steps in resetState, usable before startLock has set a
     * controller.
     */
    public void cutOffBle() {
        Logger.log("LockManager", "========================cutOffBle()");
        if (this.bleController != null) {
            this.bleController.cutOffDevice();
            this.bleController.stopScan();
        }
    }

}
