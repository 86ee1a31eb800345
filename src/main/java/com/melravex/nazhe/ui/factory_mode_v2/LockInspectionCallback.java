/*
 * Handles the Bluetooth command results for an ActLockInspection page, writing into the page's
 * views and shared fields. After connected(), three requests run in a fixed chain, each 100 ms
 * after the previous success on the main thread: token, which stores devKey, then lock status,
 * then power, which hands off to scheduleSecondAction. A second chain replaces the AES key, then
 * the unlock password, then calls postAesPassword. Most callbacks hide the loading mask that the
 * matching request action showed. Delayed subscriptions are added to the page's subscription set.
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
 * [工厂模式-检修页面] 蓝牙指令回调类
 */
class LockInspectionCallback implements ActionCallback2
{
    /**
     * Page whose fields this callback reads and writes; the action classes reach the page through
     * it as callback.inspection.
     */
    final ActLockInspection inspection;

    LockInspectionCallback(ActLockInspection inspection)
    {
        this.inspection = inspection;
    }

    @Override
    public void resetMotorOnSuccess()
    {
        Logger.log(inspection.activityTag, "resetMotorOnSuccess()");
    }

    @Override
    public void resetMotorOnFailed(ErrorInfo errorInfo)
    {
        Logger.log(inspection.activityTag, "resetMotorOnFailed()" + errorInfo);
    }

    @Override
    public void onFindDevices(BluetoothDevice device, int rssi, byte[] scanRecord)
    {
        // Stores the MAC address of each non-null found device as both key and value in extras.
        if (null != device && null != device)
        {
            Logger.log(inspection.activityTag, "==================onFindDevices:name:" + device.getName() + ",mac:" + device.getAddress());
            inspection.extras.put(device.getAddress(), device.getAddress());
        }
    }

    @Override
    public void scanSuccess()
    {
    }

    @Override
    public void connected()
    {
        Logger.log(inspection.activityTag, "connected()");
        inspection.maskLayerView.hide();
        // connected is set before the token request is scheduled, so page code that checks it sees
        // true while the chain runs; disconnected() resets it.
        inspection.connected = true;
        inspection.binding.textView2.setText(inspection.getString(R.string.bluetooth_connected));
        inspection.binding.textView2.setEnabled(true);
        // The timer emits once after 100 ms on the main thread, and TokenRequestAction's map sends
        // the token request; the subscription is kept in the page's subscription set.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new TokenRequestAction(this)).subscribe());
    }

    @Override
    public void disconnected()
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "disconnected()");
        inspection.connected = false;
        inspection.binding.textView2.setText(inspection.getString(R.string.bluetooth_disconnected));
        inspection.binding.textView2.setEnabled(false);
    }

    @Override
    public void getTokenOnSuccess(byte[] devKeyBytes, byte[] tokenBytes)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getTokenOnSuccess(byte[] result):" + ByteUtil.byteToHexString(devKeyBytes));
        // devKey must be stored before the next step, because the lock status, power, IP, IP
        // change and password requests all pass inspection.devKey.
        inspection.devKey = devKeyBytes;

        inspection.binding.textView10.setText(ByteUtil.byteToHexString(tokenBytes));
        inspection.binding.textView10.setEnabled(true);
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new LockStatusRequestAction(this)).subscribe());
    }

    @Override
    public void getTokenOnFailed(ErrorInfo errorInfo)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getTokenOnFailed:" + errorInfo);
        ToastUtil.show(CustomApplication.getInstance(), inspection.getString(R.string.token_fail));
        // The page is closed 1000 ms after the toast, posted on the mask view;
        // FinishInspectionRunnable also switches Bluetooth off first.
        inspection.maskLayerView.postDelayed(new FinishInspectionRunnable(this), 1000);
    }

    @Override
    public void getLockStatusOnSuccess(LockStatusType type)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getLockStatusOnSuccess(LockStatusType type) ," + type.getValueNormal());
        // Only CLOSE shows the closed text and disables textView6; any other status is shown as
        // unlocked and enabled.
        if (LockStatusType.CLOSE == type)
        {
            inspection.binding.textView6.setText(inspection.getString(R.string.safety_lock_closed));
            inspection.binding.textView6.setEnabled(false);
        }
        else
        {
            inspection.binding.textView6.setText(inspection.getString(R.string.safety_lock_unlock));
            inspection.binding.textView6.setEnabled(true);
        }
        // Power is requested only after a lock status success; getLockStatusOnFailed offers a
        // retry instead and does not continue the chain.
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new PowerRequestAction(this)).subscribe());
    }

    @Override
    public void getLockStatusOnFailed(ErrorInfo errorInfo)
    {
        Logger.log(inspection.activityTag, "getLockStatusOnSuccess(LockStatusType type) ," + errorInfo);
        inspection.maskLayerView.hide();
        inspection.showErrorAndRetry(inspection.getString(R.string.get_lock_status_fail));
    }

    @Override
    public void getPowerOnSuccess(int power)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getPowerOnSuccess(int power)," + power);
        // 90 is an inclusive cut-off: power 90 enables textView8, while power 89 disables it and
        // toasts power_too_low. The number is shown either way.
        if (power >= 90)
        {
            inspection.binding.textView8.setText(power + "");
            inspection.binding.textView8.setEnabled(true);
        }
        else
        {
            inspection.binding.textView8.setText(power + "");
            inspection.binding.textView8.setEnabled(false);
            ToastUtil.show(CustomApplication.getInstance(), inspection.getString(R.string.power_too_low));
        }

        // scheduleSecondAction runs after every power answer, success or failure, so a low battery
        // or a failed read does not stop the next stage.
        inspection.scheduleSecondAction();
    }

    @Override
    public void getPowerOnFailed(ErrorInfo errorInfo)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getPowerOnFailed:" + errorInfo);
        inspection.showErrorAndRetry(inspection.getString(R.string.get_power_fail));
        inspection.scheduleSecondAction();
    }

    @Override
    public void unlock2OnSuccess()
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "unlock2OnSuccess()");
        inspection.binding.textView6.setText(inspection.getString(R.string.safety_lock_unlock));
        inspection.binding.textView6.setEnabled(true);
        inspection.binding.textView9.setText(inspection.getString(R.string.unlock_timeout_input));
        inspection.binding.textView9.setEnabled(true);
        // An unlock success moves the inspection on by enabling button 2; unlock2OnFailed only
        // marks textView9 and enables nothing.
        inspection.enableButton(2);
    }

    @Override
    public void unlock2OnFailed(ErrorInfo errorInfo)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "unlock2OnFailed:" + errorInfo);
        inspection.binding.textView9.setText(inspection.getString(R.string.unlock_timeout_input_fail));
        inspection.binding.textView9.setEnabled(false);
    }

    @Override
    public void modifyPasswordOnSuccess()
    {
        Logger.log(inspection.activityTag, "modifyPasswordOnSuccess()");
        inspection.maskLayerView.hide();

        // scratch holds the random password that ModifyPasswordAction just sent. It becomes
        // devPassword only now, after the device confirmed the change, and is stored as hex in
        // lockInfo.
        inspection.devPassword = inspection.scratch;
        inspection.lockInfo.setDevPassword(ByteUtil.byteToHexString(inspection.devPassword));

        Logger.log(inspection.activityTag, "修改开锁密码成功,当前MAC:" + inspection.macAddress);
        // postAesPassword runs last in the key-change chain, after both the AES key and the
        // password were replaced on the device.
        inspection.postAesPassword();
    }

    @Override
    public void modifyPasswordOnFailed(ErrorInfo errorInfo)
    {
        Logger.log(inspection.activityTag, "modifyPasswordOnFailed:" + errorInfo);
        inspection.maskLayerView.hide();
        inspection.showCommError();
    }

    @Override
    public void modifyAESOnSuccess()
    {
        Logger.log(inspection.activityTag, "modifyAESOnSuccess()");
        // encryptKey is taken from aesPassword and passed to bleController.setKey before the 100
        // ms timer schedules ModifyPasswordAction. The mask is not hidden here, so it stays up
        // until the password step answers.
        inspection.encryptKey = inspection.aesPassword;
        inspection.bleController.setKey(inspection.encryptKey);

        inspection.lockInfo.setEncryptKey(ByteUtil.byteToHexString(inspection.encryptKey));

        Logger.log(inspection.activityTag, "修改AES成功,当前MAC:" + inspection.macAddress);
        inspection.getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new ModifyPasswordAction(this)).subscribe());
    }

    @Override
    public void modifyAESOnFailed(ErrorInfo errorInfo)
    {
        Logger.log(inspection.activityTag, "modifyAESOnFailed(ErrorInfo errorInfo):" + errorInfo);
        inspection.maskLayerView.hide();
        inspection.showCommError();
    }


    @Override
    public void onLocked(int status)
    {
        // A lock event from the device sets textView6 to closed whatever the status value is;
        // status is only logged.
        Logger.log(inspection.activityTag, "onLocked(int status):" + status);
        inspection.maskLayerView.hide();
        inspection.binding.textView6.setText(inspection.getString(R.string.safety_lock_closed));
        inspection.binding.textView6.setEnabled(false);
    }

    @Override
    public void getIpOnSuccess(byte[] data)
    {
        Logger.log(inspection.activityTag, "getIpOnSuccess:" + ByteUtil.byteToHexString(data));
        inspection.maskLayerView.hide();
        try
        {
            String result = ByteUtil.byteToHexString(data);
            // The hex string is cut by character index. For a 22-character string, ip is
            // characters 10 to 17 (8 hex characters) and the port is characters 18 to 21 (4 hex
            // characters). A shorter string throws StringIndexOutOfBoundsException, which the
            // catch logs, leaving textView4 as it was.
            String ip = result.substring(10, 18);
            Logger.log(inspection.activityTag, "getIpOnSuccess,ip:" + ip);
            String posr = result.substring(18, 22);
            Logger.log(inspection.activityTag, "getIpOnSuccess,posr:" + posr);

            // The hex pieces go through AppUtil.hexToDecimalList and hexToDecimalPort and are
            // filled into ip_and_port_tip with MessageFormat; textView4 is enabled only when this
            // succeeded.
            inspection.binding.textView4.setText(MessageFormat.format(inspection.getString(R.string.ip_and_port_tip), AppUtil.hexToDecimalList(ip), AppUtil.hexToDecimalPort(posr)));
            inspection.binding.textView4.setEnabled(true);
        }
        catch (Exception e)
        {
            Logger.log(inspection.activityTag, "getIpOnSuccess,Exception e:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void getIpOnFailed(ErrorInfo errorInfo)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "getIpOnFailed:" + errorInfo.toString());
        ToastUtil.show(CustomApplication.getInstance(), inspection.getString(R.string.get_ip_fail));

        // On failure textView4 is cleared and disabled, so an IP from an earlier read is not left
        // showing.
        inspection.binding.textView4.setText("");
        inspection.binding.textView4.setEnabled(false);
    }

    @Override
    public void modifyIpOnSuccess()
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "modifyIpOnSuccess");
        inspection.binding.textView5.setText(inspection.getString(R.string.set_ip_success));
        inspection.binding.textView5.setEnabled(true);

        // scheduleFirstAction runs after both success and failure of the IP change, so the page
        // continues even when the IP could not be set.
        inspection.scheduleFirstAction();
    }

    @Override
    public void modifyIpOnFailed(ErrorInfo errorInfo)
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "modifyIpOnFailed:" + errorInfo.toString());
        inspection.binding.textView5.setText(inspection.getString(R.string.set_ip_fail));
        inspection.binding.textView5.setEnabled(false);

        inspection.scheduleFirstAction();
    }

    @Override
    public void postGpsOnSuccess()
    {
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "postGpsOnSuccess()");
        inspection.binding.textView3.setText(inspection.getString(R.string.unlock_timeout_input));
        inspection.binding.textView3.setEnabled(true);

        // Only the success path calls afterGpsPosted; postGpsOnFailed marks textView3 and stops
        // there.
        inspection.afterGpsPosted();
    }

    @Override
    public void postGpsOnFailed(ErrorInfo errorInfo)
    {
        Logger.log(inspection.activityTag, "postGpsOnFailed(ErrorInfo errorInfo):" + errorInfo);
        inspection.maskLayerView.hide();
        Logger.log(inspection.activityTag, "postGpsOnFailed:" + errorInfo.toString());
        inspection.binding.textView3.setText(inspection.getString(R.string.unlock_timeout_input_fail));
        inspection.binding.textView3.setEnabled(false);
    }
}
