/*
 * Receives the Bluetooth results for ActLockRepairInspection and turns each into label text,
 * toasts, mask changes and the next command. After connected(), three reads are chained on the
 * main thread, each 100 ms after the previous success: token, then lock status, then power. The
 * first token array becomes aesKey, which the later reads use. A token failure closes the activity
 * after one second, and a status or power failure goes through showMessageAndExit(). A separate
 * chain changes the AES key, then 100 ms later the unlock password, then calls postAesPwd().
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.bluetooth.BluetoothDevice;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.enums.LockStatusType;
import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ActLockRepairInspection 的蓝牙操作回调
 */
class LockRepairCallback implements ActionCallback2 {

    /**
     * The activity whose fields, bindings and Bluetooth controller these callbacks read and
     * change; it is the only state this class holds.
     */
    final ActLockRepairInspection activity;

    LockRepairCallback(ActLockRepairInspection activity) {
        this.activity = activity;
    }

    @Override
    public void resetMotorOnSuccess() {
        Logger.log(activity.activityTag, "resetMotorOnSuccess()");
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.motor_reset_ok));
    }

    @Override
    public void resetMotorOnFailed(ErrorInfo errorInfo) {
        Logger.log(activity.activityTag, "resetMotorOnFailed()" + errorInfo);
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.motor_reset_fail));
    }

    @Override
    public void onFindDevices(BluetoothDevice bluetoothDevice,
                              int i,
                              byte[] scanRecord) {
        // Null devices are dropped before getName() or getAddress() would throw.
        if (bluetoothDevice == null) return;
        if (bluetoothDevice == null) return;
        Logger.log(activity.activityTag, "==================onFindDevices:name:"
                + bluetoothDevice.getName() + ",mac:" + bluetoothDevice.getAddress());
        // The MAC address is both key and value, so a device reported many times during a scan
        // keeps a single entry.
        activity.paramMap.put(bluetoothDevice.getAddress(), bluetoothDevice.getAddress());
    }

    @Override
    public void scanSuccess() {
    }

    @Override
    public void connected() {
        Logger.log(activity.activityTag, "connected()");
        activity.maskLayerView.hide();
        // keyReady is set true here and false in disconnected(), so it tracks whether a link is
        // up.
        activity.keyReady = true;
        activity.binding.labelDate.setText(activity.getString(R.string.ble_connected));
        activity.binding.labelDate.setEnabled(true);
        // A one-shot timer defers the token request by 100 ms on the main thread;
        // CallbackTokenDelayFunc makes the call and ignores the timer's Long.
        activity.getSubscriptions().add(Observable
                .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new CallbackTokenDelayFunc(this))
                .subscribe());
    }

    @Override
    public void disconnected() {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "disconnected()");
        activity.keyReady = false;
        activity.binding.labelDate.setText(activity.getString(R.string.ble_disconnected));
        activity.binding.labelDate.setEnabled(false);
    }

    @Override
    public void getTokenOnSuccess(byte[] bytes, byte[] bytes1) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getTokenOnSuccess(byte[] result):"
                + ByteUtil.byteToHexString(bytes));
        // The first array is kept as aesKey, which the lock status, power, password and unlock
        // commands all pass. It must be set before the status read below is scheduled.
        activity.aesKey = bytes;
        activity.registerFinishReceiver();
        activity.binding.labelCode.setText(ByteUtil.byteToHexString(bytes1));
        activity.binding.labelCode.setEnabled(true);
        activity.getSubscriptions().add(Observable
                .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new LockStatusDelayFunc2(this))
                .subscribe());
    }

    @Override
    public void getTokenOnFailed(ErrorInfo errorInfo) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getTokenOnFailed:" + errorInfo);
        // The toast uses the application context because FinishActivityRunnable2 finishes the
        // activity one second later.
        ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.token_failed));
        // Posting on maskLayerView runs the close on the main thread after 1000 ms; no further
        // reads are scheduled on this path.
        activity.maskLayerView.postDelayed(new FinishActivityRunnable2(this), 1000);
    }

    @Override
    public void getLockStatusOnSuccess(LockStatusType lockStatusType) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getLockStatusOnSuccess(LockStatusType type) ,"
                + lockStatusType.getValueNormal());
        // Any status other than CLOSE counts as unlocked and enables the label.
        if (LockStatusType.CLOSE == lockStatusType) {
            activity.binding.labelLocation.setText(activity.getString(R.string.car_locked));
            activity.binding.labelLocation.setEnabled(false);
        } else {
            activity.binding.labelLocation.setText(activity.getString(R.string.unlocked));
            activity.binding.labelLocation.setEnabled(true);
        }
        // The power read is scheduled on both branches, so it follows every successful status
        // read.
        activity.getSubscriptions().add(Observable
                .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new PowerDelayFunc2(this))
                .subscribe());
    }

    @Override
    public void getLockStatusOnFailed(ErrorInfo errorInfo) {
        Logger.log(activity.activityTag, "getLockStatusOnSuccess(LockStatusType type) ," + errorInfo);
        activity.maskLayerView.hide();
        // A status-read failure ends the session through showMessageAndExit(), and no power read
        // is scheduled.
        activity.showMessageAndExit(activity.getString(R.string.auth_failed));
    }

    @Override
    public void getPowerOnSuccess(int power) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getPowerOnSuccess(int power)," + power);
        // Both branches show the number; only the enabled state and the toast depend on the level.
        // For example, 95 enables the label quietly, while 89 disables it and shows the low-power
        // toast.
        if (power >= 90) {
            activity.binding.labelResult.setText("" + power);
            activity.binding.labelResult.setEnabled(true);
        } else {
            activity.binding.labelResult.setText("" + power);
            activity.binding.labelResult.setEnabled(false);
            ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.power_low));
        }
    }

    @Override
    public void getPowerOnFailed(ErrorInfo errorInfo) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getPowerOnFailed:" + errorInfo);
        activity.showMessageAndExit(activity.getString(R.string.power_failed));
    }

    @Override
    public void unlock2OnSuccess() {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "unlock2OnSuccess()");
        activity.binding.labelLocation.setText(activity.getString(R.string.unlocked));
        activity.binding.labelLocation.setEnabled(true);
        // state counts successful unlocks. Starting from 0, three successes show 3 in labelTime; a
        // failure resets it to 0 and shows the fail text, and the next success then shows 1.
        activity.state += 1;
        activity.binding.labelTime.setText("" + activity.state);
        activity.binding.labelTime.setEnabled(true);
    }

    @Override
    public void unlock2OnFailed(ErrorInfo errorInfo) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "unlock2OnFailed:" + errorInfo);
        activity.state = 0;
        activity.binding.labelTime.setText(activity.getString(R.string.fail_only));
        activity.binding.labelTime.setEnabled(false);
    }

    @Override
    public void modifyPasswordOnSuccess() {
        Logger.log(activity.activityTag, "modifyPasswordOnSuccess()");
        activity.maskLayerView.hide();
        // devPassword takes the bytes that ModifyPasswordDelayFunc2 cached and sent to the lock,
        // and lockInfo stores them as hex before postAesPwd() is called.
        activity.devPassword = activity.cachedBytes;
        activity.lockInfo.setDevPassword(ByteUtil.byteToHexString(activity.devPassword));
        Logger.log(activity.activityTag, "修改开锁密码成功,当前MAC:" + activity.macAddress);
        activity.postAesPwd();
    }

    @Override
    public void modifyPasswordOnFailed(ErrorInfo errorInfo) {
        Logger.log(activity.activityTag, "modifyPasswordOnFailed:" + errorInfo);
        activity.maskLayerView.hide();
        activity.showBindFailed();
    }

    @Override
    public void modifyAESOnSuccess() {
        Logger.log(activity.activityTag, "modifyAESOnSuccess()");
        // encryptKey switches to randomKey only in this success callback. The controller and
        // lockInfo are updated to match, so later getToken calls use the new key.
        activity.encryptKey = activity.randomKey;
        activity.bleController.setKey(activity.encryptKey);
        activity.lockInfo.setEncryptKey(ByteUtil.byteToHexString(activity.encryptKey));
        Logger.log(activity.activityTag, "修改AES成功,当前MAC:" + activity.macAddress);
        // The mask is not hidden here: the password change that follows shows it again, so it
        // stays up across both steps.
        activity.getSubscriptions().add(Observable
                .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new ModifyPasswordDelayFunc2(this))
                .subscribe());
    }

    @Override
    public void modifyAESOnFailed(ErrorInfo errorInfo) {
        Logger.log(activity.activityTag, "modifyAESOnFailed(ErrorInfo errorInfo):" + errorInfo);
        activity.maskLayerView.hide();
        // A failed AES change and a failed password change both end in showBindFailed(), so no
        // later step of the key chain runs.
        activity.showBindFailed();
    }

    @Override
    public void onLocked(int reason) {
        Logger.log(activity.activityTag, "onLocked(int status):" + reason);
        activity.maskLayerView.hide();
        activity.binding.labelLocation.setText(activity.getString(R.string.car_locked));
        activity.binding.labelLocation.setEnabled(false);
        // With selectedFlag set, each lock event shows the mask and schedules an unlock one second
        // later through UnlockDelayFunc2; otherwise only the label changes.
        if (activity.selectedFlag) {
            activity.maskLayerView.showLoading();
            activity.getSubscriptions().add(Observable
                    .timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map(new UnlockDelayFunc2(this))
                    .subscribe());
        }
    }

    @Override
    public void getIpOnSuccess(byte[] result) {
        Logger.log(activity.activityTag, "getIpOnSuccess:" + ByteUtil.byteToHexString(result));
        activity.maskLayerView.hide();
        // The ip_get toast is shown even if the parsing below fails.
        ToastUtil.show(activity, activity.getString(R.string.ip_get));
        try {
            String shuju = ByteUtil.byteToHexString(result);
            // Characters 10 to 17 of the hex string (eight characters) are taken as the IP, and
            // characters 18 to 21 (four) as the port. A string shorter than 22 characters throws
            // StringIndexOutOfBoundsException, which the catch logs, leaving labelStatus
            // unchanged.
            String ipStrHex = shuju.substring(10, 18);
            Logger.log(activity.activityTag, "getIpOnSuccess,ip:" + ipStrHex);
            String post = shuju.substring(18, 22);
            Logger.log(activity.activityTag, "getIpOnSuccess,posr:" + post);
            activity.binding.labelStatus
                    .setText(MessageFormat.format(activity.getString(R.string.ip_port_format), AppUtil.hexToDecimalList(ipStrHex), AppUtil.hexToDecimalPort(post)));
            activity.binding.labelStatus.setEnabled(true);
        } catch (Exception e) {
            Logger.log(activity.activityTag, "getIpOnSuccess,Exception e:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void getIpOnFailed(ErrorInfo errorInfo) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "getIpOnFailed:" + errorInfo.toString());
        ToastUtil.show(activity, activity.getString(R.string.ip_get_failed));
    }

    @Override
    public void modifyIpOnSuccess() {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "modifyIpOnSuccess");
        ToastUtil.show(activity, activity.getString(R.string.ip_update));
    }

    @Override
    public void modifyIpOnFailed(ErrorInfo errorInfo) {
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "modifyIpOnFailed:" + errorInfo.toString());
        ToastUtil.show(activity, activity.getString(R.string.ip_update_failed));
    }

    /**
     * Both outcomes end in retryOrConnect(); only the toast differs.
     */
    @Override
    public void postGpsOnSuccess() {
        activity.maskLayerView.hide();
        ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.entering_debug));
        Logger.log(activity.activityTag, "postGpsOnSuccess()");
        activity.retryOrConnect();
    }

    @Override
    public void postGpsOnFailed(ErrorInfo errorInfo) {
        Logger.log(activity.activityTag, "postGpsOnFailed(ErrorInfo errorInfo):" + errorInfo);
        activity.maskLayerView.hide();
        Logger.log(activity.activityTag, "postGpsOnFailed:" + errorInfo.toString());
        ToastUtil.show(CustomApplication.getInstance(), activity.getString(R.string.geocoding_unknown));
        activity.retryOrConnect();
    }
}
