/*
 * Receives the BLE lock callbacks for ActLockInspection2 and turns each result into state on the
 * activity's fields and binding views. After a connection it chains the inspection steps with 100
 * ms main-thread timers: connected schedules the token request, a token success schedules the lock
 * status read, and a status success schedules the power read. Re-keying works the same way: a
 * successful AES change installs the new key and schedules the password change, whose success
 * stores the password and calls postAesPwd. Every timer subscription is added to the activity's
 * subscription list. Most callbacks hide the loading mask first.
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
import com.melravex.nazhe.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lock inspection callback context.
 */
class LockInspectionContext implements ActionCallback2 {

    /**
     * Owning activity; every callback reads and writes its views and fields directly, so this
     * class keeps no state of its own.
     */
    final ActLockInspection2 inspection;

    LockInspectionContext(ActLockInspection2 activity) {
        this.inspection = activity;
    }

    @Override
    public void onFindDevices(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null) {
            if (device != null) {
                String str = device.getName();
                String macAddress = device.getAddress();
                Logger.log(inspection.activityTag, "==================onFindDevices:name:" + str + ",mac:" + macAddress);
                // The MAC is both key and value, so the same device seen several times leaves a
                // single entry in paramMap.
                inspection.paramMap.put(macAddress, macAddress);
            }
        }
    }

    @Override
    public void scanSuccess() {}

    @Override
    public void connected() {
        Logger.log(inspection.activityTag, "connected()");
        inspection.maskLayerView.hide();
        // keyReady marks the link as usable; disconnected clears it and disables textView2 again.
        inspection.keyReady = true;
        inspection.binding.textView2
                .setText(inspection.getString(R.string.lock_inspect_connect_success));
        inspection.binding.textView2.setEnabled(true);
        // The token request is deferred 100 ms on the main thread through DelayedTokenRequest and
        // is kept in the activity's subscription list like the other delayed steps.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new DelayedTokenRequest(this)).subscribe());
    }

    @Override
    public void disconnected() {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "disconnected()");
        inspection.keyReady = false;
        inspection.binding.textView2
                .setText(inspection.getString(R.string.lock_inspect_connect_fail));
        inspection.binding.textView2.setEnabled(false);
    }

    @Override
    public void getTokenOnSuccess(byte[] encryptKey, byte[] devPassword) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getTokenOnSuccess(byte[] result):");
        // aesKey holds the key returned by the lock, while the device password is only shown as
        // hex in textView8.
        inspection.aesKey = encryptKey;
        inspection.binding.textView8.setText(ByteUtil.byteToHexString(devPassword));
        inspection.binding.textView8.setEnabled(true);
        // Next step: after another 100 ms, LockStatusDelayFunc reads the lock status.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new LockStatusDelayFunc(this)).subscribe());
    }

    @Override
    public void getTokenOnFailed(ErrorInfo error) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getTokenOnFailed:" + error);
        ToastUtil.show(CustomApplication.getInstance(), inspection.getString(R.string.lock_inspect_get_token_fail));
        // After the failure toast, DismissAndFinishRunnable runs on the mask view 1000 ms later.
        inspection.maskLayerView.postDelayed(new DismissAndFinishRunnable(this), 1000);
    }

    @Override
    public void getLockStatusOnSuccess(LockStatusType status) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getLockStatusOnSuccess(LockStatusType type) ," + status.getValueNormal());
        // Only CLOSE shows the unlock label with textView4 disabled; every other status shows the
        // lock label and enables it.
        if (LockStatusType.CLOSE == status) {
            inspection.binding.textView4
                    .setText(inspection.getString(R.string.lock_inspect_unlock_simple));
            inspection.binding.textView4.setEnabled(false);
        } else {
            inspection.binding.textView4
                    .setText(inspection.getString(R.string.lock_inspect_lock_simple));
            inspection.binding.textView4.setEnabled(true);
        }
        // The power read is scheduled only from here, so a failed status read never reaches it.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new PowerDelayFunc(this)).subscribe());
    }

    @Override
    public void getLockStatusOnFailed(ErrorInfo errorInfo) {
        // A status failure ends the chain and hands over to showMessageAndExit.
        Logger.log(inspection.activityTag, "getLockStatusOnFailed(ErrorInfo errorInfo," + errorInfo);
        inspection.maskLayerView.hide();
        inspection.showMessageAndExit(inspection.getString(R.string.lock_inspect_get_lock_status_failed));
    }

    @Override
    public void getPowerOnSuccess(int power) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getPowerOnSuccess(int power)," + power);
        // The threshold is 90: for example, 95 is shown enabled, while 89 is shown disabled and
        // adds the low-power toast. The number is displayed in both cases.
        if (power >= 90) {
            inspection.binding.textView6.setText("" + power);
            inspection.binding.textView6.setEnabled(true);
        } else {
            inspection.binding.textView6.setText("" + power);
            inspection.binding.textView6.setEnabled(false);
            ToastUtil.show(CustomApplication.getInstance(), inspection.getString(R.string.device_low_power));
        }
    }

    @Override
    public void getPowerOnFailed(ErrorInfo errorInfo) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getPowerOnFailed:" + errorInfo);
        // A power failure likewise ends the screen through showMessageAndExit.
        inspection.showMessageAndExit(inspection.getString(R.string.lock_inspect_get_power_failed));
    }

    @Override
    public void unlock2OnSuccess() {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "unlock2OnSuccess()");
        inspection.binding.textView4
                .setText(inspection.getString(R.string.lock_inspect_lock_simple));
        inspection.binding.textView4.setEnabled(true);
        // state counts successful unlocks, going 0, 1, 2, 3. At 3, textView7 is enabled and
        // enableButtonAt(2) runs. Counts 1 and 2, and any count above 3, take the else branch with
        // enableButtonAt(1).
        inspection.state = inspection.state + 1;
        inspection.binding.textView7.setText("" + inspection.state);
        if (inspection.state == 3) {
            inspection.binding.textView7.setEnabled(true);
            inspection.enableButtonAt(2);
        } else {
            inspection.binding.textView7.setEnabled(false);
            inspection.enableButtonAt(1);
        }
    }

    @Override
    public void unlock2OnFailed(ErrorInfo errorInfo) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "unlock2OnFailed:" + errorInfo);
        // A failed unlock resets the count, so three new successes are needed to reach the enabled
        // state again.
        inspection.state = 0;
        inspection.binding.textView7
                .setText(inspection.getString(R.string.empty_null));
        inspection.binding.textView7.setEnabled(false);
    }

    @Override
    public void modifyPasswordOnSuccess() {
        Logger.log(inspection.activityTag, "modifyPasswordOnSuccess()");
        inspection.maskLayerView.hide();
        // cachedBytes becomes the device password only once the lock confirms the change; its hex
        // form goes into lockInfo before postAesPwd runs.
        inspection.devPassword = inspection.cachedBytes;
        inspection.lockInfo.setDevPassword(ByteUtil.byteToHexString(inspection.devPassword));
        Logger.log(inspection.activityTag, "修改开锁密码成功,当前MAC:" + inspection.macAddress);
        Logger.log(inspection.activityTag, "修改开锁密码成功,新密码:");
        inspection.postAesPwd();
    }

    @Override
    public void modifyPasswordOnFailed(ErrorInfo errorInfo) {
        Logger.log(inspection.activityTag, "modifyPasswordOnFailed:" + errorInfo);
        inspection.maskLayerView.hide();
        // Password and AES change failures both end in showBindFailed.
        inspection.showBindFailed();
    }

    @Override
    public void modifyAESOnSuccess() {
        Logger.log(inspection.activityTag, "modifyAESOnSuccess()");
        // randomKey becomes the active key only after the lock confirms it: the controller
        // receives it through setKey and lockInfo stores its hex form.
        inspection.encryptKey = inspection.randomKey;
        inspection.bleController.setKey(inspection.encryptKey);
        inspection.lockInfo.setEncryptKey(ByteUtil.byteToHexString(inspection.encryptKey));
        Logger.log(inspection.activityTag, "修改AES成功,当前MAC:" + inspection.macAddress);
        Logger.log(inspection.activityTag, "修改AES成功,新AES:");
        // The password change is scheduled 100 ms later through ModifyPasswordDelayFunc, after the
        // new key is already installed on the controller.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new ModifyPasswordDelayFunc(this)).subscribe());
    }

    @Override
    public void modifyAESOnFailed(ErrorInfo errorInfo) {
        Logger.log(inspection.activityTag, "modifyAESOnFailed(ErrorInfo errorInfo):" + errorInfo);
        inspection.maskLayerView.hide();
        inspection.showBindFailed();
    }

    @Override
    public void onLocked(int reason) {
        Logger.log(inspection.activityTag, "onLocked(int status):" + reason);
        inspection.maskLayerView.hide();
        // A lock event sets textView4 the same way a CLOSE status does: unlock label, disabled.
        inspection.binding.textView4
                .setText(inspection.getString(R.string.lock_inspect_unlock_simple));
        inspection.binding.textView4.setEnabled(false);
    }

    @Override
    public void getIpOnSuccess(byte[] bytes) {
        // IP read and change results are only logged, and apart from hiding the mask they change
        // nothing.
        Logger.log(inspection.activityTag, "getIpOnSuccess:" + ByteUtil.byteToHexString(bytes));
        inspection.maskLayerView.hide();
    }

    @Override
    public void getIpOnFailed(ErrorInfo errorInfo) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getIpOnFailed:" + errorInfo.toString());
    }

    @Override
    public void modifyIpOnSuccess() {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "modifyIpOnSuccess");
    }

    @Override
    public void modifyIpOnFailed(ErrorInfo errorInfo) {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "modifyIpOnFailed:" + errorInfo.toString());
    }

    @Override
    public void postGpsOnSuccess() {
        // Success and failure both continue with retryOrConnect, so a GPS upload error does not
        // stop the flow.
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "postGpsOnSuccess()");
        inspection.retryOrConnect();
    }

    @Override
    public void postGpsOnFailed(ErrorInfo errorInfo) {
        Logger.log(inspection.activityTag, "postGpsOnFailed(ErrorInfo errorInfo):" + errorInfo);
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "postGpsOnFailed:" + errorInfo.toString());
        inspection.retryOrConnect();
    }

    @Override
    public void resetMotorOnSuccess() {
        // Motor reset results are only logged, and the mask is left as it is.
        Logger.log(inspection.activityTag, "resetMotorOnSuccess()");
    }

    @Override
    public void resetMotorOnFailed(ErrorInfo errorInfo) {
        Logger.log(inspection.activityTag, "resetMotorOnFailed()" + errorInfo);
    }
}
