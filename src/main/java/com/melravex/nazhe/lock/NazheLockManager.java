/*
 * Runs one lock session over BLE and the network. connect checks the network and Bluetooth, resets
 * state and queries the device, and startBleLoop then scans and runs a 10-second polling loop
 * whose ticks LoopObserver turns into connect attempts or token requests. The connected and
 * destroyed flags, transId and macAddress are shared with the task and observer classes of this
 * package, which read them from other threads. Failures reach the caller through the once-only
 * connect callback, and lock state changes are reported to the server through per-call network
 * observers.
 */
package com.melravex.nazhe.lock;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melravex.blelibrary.controller.NazheBLEController;
import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.communal.library.util.DateUtil;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.enums.BleActionType;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NazheLockManager {

    /**
     * Holds the polling-loop subscriptions. startBleLoop adds one per run, and resetState,
     * startBleLoop and release hand every entry to the network observer manager for unsubscribing.
     */
    protected ArrayList<Subscription> subscriptions = new ArrayList<Subscription>();

    private String productKey = "YOUR_PRODUCT_KEY";

    String lockId;
    private int errorCode;

    HashMap<String, String> params = new HashMap<>();
    /** 请求的Id*/
    int transId;

    /**
     * LoopObserver reads this on each tick to choose between connecting and requesting a token;
     * release sets it to false.
     */
    boolean connected;
    /**
     * Maps each transId to its last unlock time in epoch milliseconds. startBleLoop loads an entry
     * from the login cache, handleBroadcast overwrites it with null after ending the order, and
     * hasRecentUnlock treats null or a non-positive value as no unlock.
     */
    private HashMap<Integer, Long> lastUnlockTimes = new HashMap<>();

    /**
     * Set by release and cleared by connect and startBleLoop. While it is true, loop ticks only
     * stop the scan.
     */
    boolean destroyed;


    BaseActivity activity;

    byte[] aesKey;
    /**
     * Bound to the main looper, so tasks posted here run on the main thread even though loop ticks
     * arrive on an io thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    NazheBLEController bleController;
    ActionCallback2 actionCallback = new BleLockCallback(this);
    int status;

    public int getStatus() {
        return status;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public NazheLockManager(BaseActivity activity) {
        this.activity = activity;

        // Must run first, since bleController starts out null and the field initializer has
        // already created the actionCallback it needs.
        this.resetController();

        if (CustomApplication.getInstance().getLoginResponse() != null) {
            this.activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED, "app重启,NazheLockManager构造函数执行", transId, 0, "00:00:00:00:00:00", null);
        }
    }

    /**
     * Exceptions, such as a missing permission, are printed and ignored. enable() is asynchronous,
     * so the adapter can still report off right after this returns.
     */
    private void enableBluetooth() {
        Logger.debug("NazheLockManager", "=========================================尝试打开蓝牙");
        try {
            BluetoothAdapter.getDefaultAdapter().enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the current order only when every check passes: the given MAC, the given status and the
     * session MAC are all non-empty; transId has a positive stored unlock time; the elapsed time
     * reaches the threshold; the formatted MAC equals macAddress; and the status is "01". Because
     * the method is synchronized, two calls cannot both pass before the entry is cleared.
     */
    synchronized void handleBroadcast(String intendedMac, String retainQuery) {
        /** 查询之前的最后一次开锁时间*/
        Long lastShouDongSuoTime = lastUnlockTimes.get(transId);

        // 先确定是否有数据,string是否有填充
        if (!TextUtils.isEmpty(intendedMac) && !TextUtils.isEmpty(retainQuery) && !TextUtils.isEmpty(macAddress)) {
            String mac = AppUtil.formatMacAddress(intendedMac);

            // 如果上一次手动开锁时间不是null
            if (lastShouDongSuoTime != null && lastShouDongSuoTime > 0) {
                /** 从上一次开锁到现在经过的时间*/
                long timeSpan = System.currentTimeMillis() - lastShouDongSuoTime;
                long haomiao;
                haomiao = Long.MAX_VALUE;

                /** 超过时长,mac一致,并且状态为01*/
                if (timeSpan >= haomiao && macAddress.equals(mac) && "01".equals(retainQuery)) {
                    Logger.debug("NazheLockManager", "==================收到广播,准备调用结束订单的接口");
                    /** 有锁在使用中,调用结束订单的接口.*/
                    endOrder();
                    // Storing null makes hasRecentUnlock false and keeps this branch from firing
                    // again for the same transId.
                    lastUnlockTimes.put(transId, null);

                }
            }
        }
    }

    /**
     * Returns early on an empty MAC or a null key, after trying to turn Bluetooth on. Otherwise it
     * stores both, loads the last unlock time, starts scanning and hands any earlier loops off
     * before adding a new one.
     */
    public void startBleLoop(String mac, byte[] aesKey) {
        Logger.debug("NazheLockManager", "scanBleLoop======================macAddress:" + mac);
        if (!isBluetoothEnabled()) {
            enableBluetooth();
        }

        // 确定有mac地址
        if (TextUtils.isEmpty(mac)) {
            Logger.debug("NazheLockManager", "mac地址为空");
            return;
        }

        if (aesKey == null) {
            Logger.debug("NazheLockManager", "AES秘钥为空");
            return;
        }

            destroyed = false;

            this.macAddress = mac;

            this.aesKey = aesKey;
            bleController.setKey(aesKey);


            Logger.debug("NazheLockManager", "开启蓝牙轮询,mTransId," + transId);

            try {
                // The login cache keeps the unlock time as a string under the transId. When no
                // entry exists, the current time is used, so transId 42 with no entry counts as
                // unlocked now. A non-numeric value leaves the old map entry unchanged.
                Long of = Long.parseLong(LoginCacheStore.getInstance(activity).getString("" + transId, "" + System.currentTimeMillis()));
                Logger.debug("NazheLockManager", "此次开锁成功的具体时间:" + of + ",format:" + DateUtil.format(DateUtil.DATE_FORMAT, of));
                lastUnlockTimes.put(transId, of);
            } catch (NumberFormatException e) {
                Logger.debug("NazheLockManager", "解析开锁时间抛出异常,NumberFormatException e:" + e.getMessage());
                e.printStackTrace();
            }


        /** 直接扫描,连接*/
        if (isBluetoothEnabled() && bleController != null) {
            Logger.debug("NazheLockManager", "=======开启扫描");
            bleController.startScan();
        }

        for (Subscription subscription : subscriptions) {
            Logger.debug("释放looper,Subscription", subscription);
            NetworkObserverManager.getInstance(activity).unsubscribe(subscription);
        }
        /**
         * 循环任务
         * 先延迟100毫秒(蓝牙未打开时2000毫秒),再执行一次查询,
         * 然后每隔10000毫秒,查询一次
         * 共执行(Integer.MAX_VALUE)次
         */
            Observable<Long> looper = Observable.interval(isBluetoothEnabled() ? 100 : 2000, 10000, TimeUnit.MILLISECONDS).take(Integer.MAX_VALUE);
            // LoopStopCheck decides when ticks stop. With Bluetooth on, ticks 0, 1 and 2 come at
            // about 100, 10100 and 20100 ms. If the adapter is still off, the 2000 ms first delay
            // leaves time for the asynchronous enable.
            Subscription loopSubscription = looper.observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).takeUntil(new LoopStopCheck(this))
                    .subscribe(new LoopObserver(this, mac));
        /**
         * 保存轮询任务的subscription,以便之后解绑
         */
            subscriptions.add(loopSubscription);
    }

    /**
     * Replaced on every connect call. The error tasks read it on the main thread.
     */
    OnceCallbackGuard connectCallback;

    String macAddress;

    /**
     * The caller's callback is wrapped first so that the failures below can reach it: -911 for no
     * network and -922 for Bluetooth off. The ids are stored, state is reset and the device lookup
     * starts only after both checks pass.
     */
    public void connect(String productKey, String lockId, CallbackWithError mlockController) {
        this.connectCallback = new OnceCallbackGuard(this, mlockController);

        if (!NetworkUtil.isNetworkAvailable(activity)) {
            errorCode = -911;
            notifyBleFailed(errorCode, "无网络");
            return;
        }

        if (!isBluetoothEnabled()) {
            ToastUtil.show(activity, activity.getString(R.string.please_open_bluetooth));
            errorCode = -922;
            notifyBleFailed(errorCode, "无蓝牙");
            return;
        }

        this.lockId = lockId;
        this.productKey = productKey;

        // Must run before the lookup, so the new session starts with transId 0, destroyed cleared
        // and the callback guard re-armed.
        this.resetState();
        this.fetchDeviceInfo();
    }

    /**
     * Clears any old controller, then fetches the controller instance with this manager's
     * callback, sets that callback again explicitly and turns controller logging off.
     */
    private void resetController() {
        Logger.debug("NazheLockManager", "resetController()");

        if (bleController != null) {
            bleController.clear();
        }

        bleController = NazheBLEController.getInstance(activity.getApplication(), actionCallback, null);

        bleController.setmActionCallback2(actionCallback);

        /** 关闭log*/
        bleController.setLogSwith(false);
    }


    private void fetchDeviceInfo() {
        MacAesQueryObserver macAesQueryObserver = new MacAesQueryObserver(this);
        activity.subscribeNet(activity.getNetworkHelper().queryDeviceBlueIdByCarNo(lockId), macAesQueryObserver);
    }

    /**
     * Reports error 201 to the callback and records a failed BLE connect, with status 2, for this
     * transId and MAC.
     */
    final void onConnectTimeout() {
        Logger.debug("NazheLockManager", "蓝牙连接检测,轮询达到上限!");
        Logger.debug("NazheLockManager", "还没有扫描到,抛出去...");
        errorCode = 201;
        notifyBleFailed(errorCode, "连接蓝牙超时");

        activity.getAppSettings().recordBleAction(BleActionType.BLE_CONNECTED, "开锁时,连接蓝牙失败:超时!", transId, 2, macAddress, null);
    }

    final void fetchProductKey() {
        TransIdObserver transIdObserver = new TransIdObserver(this);
        activity.subscribeNet(activity.getNetworkHelper().queryMtDevUnlockInfo(productKey), transIdObserver);
    }

    /**
     * Runs TokenRequestFunc on the main thread after 100 ms. The subscription goes into the
     * activity's list, not into subscriptions, so release here does not unsubscribe it.
     */
    final void requestToken() {
        Logger.debug("NazheLockManager", "getToken()");

        activity.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new TokenRequestFunc(this)).subscribe());
    }

    /**
     * The third argument becomes the ErrorInfo error code. Posting keeps the callback on the main
     * thread.
     */
    void notifyError(final int type, final String message, String status2) {
        final String retain = status2;

        mainHandler.post(new ErrorNotifyTask(this, type, message, retain));
    }

    void notifyBleFailed(final int errorCode, final String message) {
        Logger.debug("NazheLockManager", "onBleFailed,errorCode:" + errorCode + ",message:" + message);

        mainHandler.post(new FailureNotifyTask(this, errorCode, message));
    }

    /**
     * 重置状态
     */
    private void resetState() {
        params.clear();
        // With transId at 0, endOrder does nothing until a new id is set.
        transId = 0;

        errorCode = 0;
        destroyed = false;

        if (bleController != null) {
            /** 重新打开扫描*/
            if (isBluetoothEnabled()) {
                Logger.debug("NazheLockManager", "=======开启扫描");
                bleController.startScan();
            }
        }
        if (connectCallback != null) {
            /** 恢复可以调用回调*/
            connectCallback.setInvoked(false);
        }

        /** 以前的轮询要解绑*/
        for (Subscription subscription : subscriptions) {
            Logger.debug("释放looper,Subscription", subscription);
            NetworkObserverManager.getInstance(activity).unsubscribe(subscription);
        }

    }

    public boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * Tears down the session. Setting destroyed and clearing connected means any remaining tick
     * only stops scanning. It then stops the scan, cuts off the device and ends the controller's
     * tasks before handing off the loops. Exceptions are logged and swallowed, and with no
     * controller the flags are left unchanged.
     */
    public void release() {
        Logger.debug("NazheLockManager", "============释放,onDestroy()");
        try {
            if (bleController != null) {
                transId = 0;

                destroyed = true;
                connected = false;
                /** 结束扫描*/
                bleController.stopScan();
                /** 断开设备连接*/
                bleController.cutOffDevice();
                /** 终止蓝牙任务*/
                bleController.destry();
            }

            for (Subscription subscription : subscriptions) {
                Logger.debug("释放looper,Subscription", subscription);
                NetworkObserverManager.getInstance(activity).unsubscribe(subscription);
            }

        } catch (Exception e) {
            Logger.debug("NazheLockManager", "============释放,onDestroy(),Exception e:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * True only when the current transId maps to a positive time, as after startBleLoop loads one.
     * It is false once handleBroadcast has stored null.
     */
    final boolean hasRecentUnlock() {
        Long lastUnlock = lastUnlockTimes.get(transId);
        return (lastUnlock != null && lastUnlock > 0);
    }

    SuccessCallback listener;
    String devMac;
    LockResultCallback helper;
    byte[] buffer;
    byte[] payload;
    /**
     * Sends the lock-up status for the current transId. It is a no-op while transId is 0, as after
     * connect or release.
     */
    final void endOrder() {
        if (transId > 0) {
            LockOffObserver lockOffObserver = new LockOffObserver(this);
            activity.subscribeNet(activity.getNetworkHelper().updateMtLockUpStatus("" + transId), lockOffObserver);
        }
    }

    final void reportTransaction() {
        SyncStatusIgnoreObserver observer = new SyncStatusIgnoreObserver(this);
        Map paramsOnOff = new HashMap<>();
        paramsOnOff.put("transId", "" + transId);

        // The location cache supplies longitude at index 2 and latitude at index 1.
        paramsOnOff.put("transLng", LocationHelper.getInstance(activity).getLocationCache()[2]);
        paramsOnOff.put("transLat", LocationHelper.getInstance(activity).getLocationCache()[1]);
        paramsOnOff.put("transTime", DateUtil.getCurrentTime());
        activity.subscribeNet(activity.getNetworkHelper().updateMtUnlockStatus(paramsOnOff), observer);
    }


    /**
     * Syncs lock status "1" for devMac. reportLockClosed sends "2", and each uses its own
     * observer.
     */
    final void reportLockOpened() {
        SyncStatusAckObserver observer = new SyncStatusAckObserver(this);
        Map<String, String> paramsOff = new HashMap<>();
        paramsOff.put("devMac", devMac);
        paramsOff.put("devLockStatus", "1");
        activity.subscribeNet(activity.getNetworkHelper().syncMtDeviceStatus(paramsOff), observer);
    }

    final void reportLockClosed() {
        SyncStatusObserver observer = new SyncStatusObserver(this);
        Map<String, String> paramsOff = new HashMap<>();
        paramsOff.put("devMac", devMac);
        paramsOff.put("devLockStatus", "2");
        activity.subscribeNet(activity.getNetworkHelper().syncMtDeviceStatus(paramsOff), observer);
    }


    public void setListener(SuccessCallback check) {
        this.listener = check;
    }
}
