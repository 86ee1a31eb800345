/*
 * Runs a repair inspection screen on a BLE flow. onCreate clears the labels, creates the
 * controller and starts scanning, then disconnects and schedules RepairLaunchConnectBleRunnable
 * one second later, with every button disabled. A request-code 110 result carrying a BlueIdBean
 * decodes its key and password, sets the bind label and queries the device by MAC. When the key is
 * 16 bytes and the password 6, it keys the controller and fetches a token through
 * RepairBleConnectionListener. Clicks send AES, GPS, IP, unlock and motor-reset commands using
 * aesKey; registerFinishReceiver enables all six buttons at once, and back disconnects and posts
 * RepairFinishRunnable one second later.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.melravex.blelibrary.controller.NazheBLEController;
import com.melravex.blelibrary.interfaces.ActionCallback2;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityLockRepairInspectBinding;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 锁的巡检
 * <p/>
 */
public class ActLockRepairInspection extends BaseActivity<ActivityLockRepairInspectBinding> implements View.OnClickListener {

    HashMap<String, String> paramMap = new HashMap<>();
    /**
     * Six buttons in the order btnNext, btnCancel, btnSave, btnPrevious, btnSubmit, btnReset;
     * enableButtonAt and registerFinishReceiver index into this order, so enableButtonAt(4)
     * enables only btnSubmit.
     */
    protected Button[] buttons;


    /**
     * Reset to 0 whenever clearFields runs.
     */
    int state;

    /**
     * Mirrors the selected state of radioAgree, which is toggled only while online.
     */
    boolean selectedFlag;


    BlueIdBean lockInfo;


    private String devMac;
    byte[] encryptKey;
    byte[] devPassword;
    /**
     * mac地址
     */
    String macAddress;

    boolean keyReady;

    /**
     * Passed as the current key to the AES, GPS, set-IP and get-IP commands in onClick; nothing in
     * this class assigns it.
     */
    byte[] aesKey;

    /**
     * Regenerated on each second_button click before modifyAES.
     */
    byte[] randomKey;

    byte[] cachedBytes;


    NazheBLEController bleController;

    private ActionCallback2 actionCallback;

    {
        // The instance initializer runs before onCreate, so initStatusBar can pass a non-null
        // LockRepairCallback to the controller.
        actionCallback = new LockRepairCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_repair_inspect);


        setTitleText(getString(R.string.act_name_electricity_battery_inspection));


        binding.setClickListener(this);


        buttons = new Button[]{binding.btnNext, binding.btnCancel, binding.btnSave, binding.btnPrevious, binding.btnSubmit, binding.btnReset};


        // Order matters: initStatusBar creates bleController, and initTitleBar calls cutOffDevice
        // on it at once.
        clearFields();
        initStatusBar();
        initTitleBar();

        // All buttons start disabled until enableButtonAt or registerFinishReceiver turns them on.
        enableButtonAt(-1);
        AppUtil.enableBluetooth();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch keeps the controller and only repeats the disconnect and the delayed connect.
        initTitleBar();
    }


    private void initTitleBar() {
        bleController.cutOffDevice();
        // Posting on btnSubmit runs RepairLaunchConnectBleRunnable on the main thread one second
        // after the disconnect request.
        binding.btnSubmit.postDelayed(new RepairLaunchConnectBleRunnable(this), 1000);
    }

    private void initStatusBar() {
        // A previous controller is cleared before getInstance is asked again with this activity's
        // callback.
        if (bleController != null) {
            bleController.clear();
        }
        bleController = NazheBLEController.getInstance(getApplication(), actionCallback, null);
        bleController.setmActionCallback2(actionCallback);
        bleController.setLogSwith(false);
        bleController.startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from disconnecting or destry are printed and swallowed, so they cannot break
        // destruction.
        try {
            if (bleController != null) {
                bleController.cutOffDevice();
                bleController.destry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清空显示的信息
     */
    private void clearFields() {
        binding.labelDate.setText("");
        binding.labelCode.setText("");
        binding.labelNote.setText("");
        binding.labelResult.setText("");
        binding.labelLocation.setText("");
        binding.titleText.setText("");
        binding.labelTime.setText("");
        binding.labelOwner.setText("");
        // state returns to 0, and labelTime, labelOwner and labelStatus end disabled and empty, so
        // retryOrConnect will query again.
        state = 0;
        binding.labelTime.setText("");
        binding.labelTime.setEnabled(false);
        binding.labelOwner.setEnabled(false);
        binding.labelOwner.setText("");
        binding.labelStatus.setEnabled(false);
        binding.labelStatus.setText("");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.second_button:
                // Offline clicks do nothing, with no mask or message.
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    randomKey = AppUtil.randomHexKeyBytes();
                    bleController.modifyAES(randomKey, aesKey);
                }
                break;
            case R.id.third_button:
                // An enabled labelLocation counts as already unlocked, so only a toast is shown.
                if (binding.labelLocation.isEnabled()) {
                    ToastUtil.show(this, getString(R.string.lock_already_open));
                    break;
                }
                maskLayerView.showLoading();
                // UnlockDelayFunc runs on the main thread after a 1000 ms timer; the subscription
                // is added to getSubscriptions.
                getSubscriptions().add(Observable.timer(1 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new UnlockDelayFunc(this)).subscribe());
                break;
            case R.id.fifth_button:
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    bleController.postGps(aesKey);
                }
                break;
            case R.id.radio_agree:
                // When offline, the toggle is ignored and the radio keeps its state.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    break;
                }
                // The toggle turns an unselected radio selected with selectedFlag true, and does
                // the reverse for a selected one.
                if (!binding.radioAgree.isSelected()) {
                    selectedFlag = true;
                    binding.radioAgree.setSelected(true);
                } else {
                    selectedFlag = false;
                    binding.radioAgree.setSelected(false);
                }

                break;
            case R.id.btn_start_alarm:
                maskLayerView.showLoading();
                // The IP and port bytes come from AppUtil and are sent with the current aesKey.
                bleController.modifyIp(AppUtil.getIpBytes(), AppUtil.getPortBytes(), aesKey);
                break;
            case R.id.btn_head:
                maskLayerView.showLoading();
                bleController.getIp(aesKey);
                break;
            case R.id.btn_tail:
                maskLayerView.showLoading();
                // The reset is scheduled only when a controller exists; ResetMotorDelayFunc then
                // runs on the main thread one second later.
                if (bleController != null) {
                    getSubscriptions().add(Observable.timer(1 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new ResetMotorDelayFunc(this)).subscribe());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent extraData) {
        super.onActivityResult(requestCode, resultCode, extraData);
        try {
            // Only request code 110 is handled.
            if (requestCode == 110) {

                // A cancelled or empty result closes the screen, without the error toast.
                if (resultCode == RESULT_OK && extraData != null) {

                    Bundle bundle = extraData.getExtras();
                    if (bundle == null) {
                        finishWithError();
                    } else {
                        BlueIdBean blueIdBean = (BlueIdBean) bundle.getSerializable("INTENT_KEY_LOCK_INFO");
                        Logger.log(activityTag, "BlueIdBean:" + blueIdBean);

                        if (blueIdBean == null) {
                            finishWithError();
                        } else {
                            lockInfo = blueIdBean;
                            // showLockInfo fills macAddress, encryptKey and devPassword, which the
                            // check below needs.
                            showLockInfo(lockInfo);
                            //获取到了蓝牙信息
                            if (!TextUtils.isEmpty(macAddress) && encryptKey != null && encryptKey.length == 16 && devPassword != null && devPassword.length == 6) {
                                // Here the MAC is non-empty, the key decoded to 16 bytes (32 hex
                                // chars) and the password to 6 bytes (12 hex chars).
                                Logger.log(activityTag, "准备连接蓝牙");
                                maskLayerView.showLoading();
                                bleController.setKey(encryptKey);

                                RepairBleConnectionListener listener = new RepairBleConnectionListener(ActLockRepairInspection.this);
                                // setKey runs before fetchToken, so the controller holds this
                                // lock's key when the fetch starts.
                                AppUtil.fetchToken(bleController, macAddress, listener);
                            } else {
                                finishWithError();
                            }
                        }
                    }


                } else {
                    finish();
                }

            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException from the extra, shows the error toast
            // and finishes.
            finishWithError();
            e.printStackTrace();
        }

    }

    private void showLockInfo(BlueIdBean lockInfo) {
        Logger.log(activityTag, "解析蓝牙锁信息");
        clearFields();
        // Buttons stay disabled whatever the key check below decides; only titleText changes with
        // it.
        enableButtonAt(-1);

        encryptKey = ByteUtil.hexStr2Bytes(lockInfo.getEncryptKey());
        devPassword = ByteUtil.hexStr2Bytes(lockInfo.getDevPassword());


        // 密钥和密码都不是默认值
        if (!"20D7A5B143594966DA26A21266851758".equals(lockInfo.getEncryptKey()) && !"303030303030".equals(lockInfo.getDevPassword())) {

            // If both values differ from the fixed literals, titleText shows the bind prompt and
            // is enabled; otherwise it shows the done text and is disabled.
            binding.titleText.setText(getString(R.string.toast_bind));
            binding.titleText.setEnabled(true);

        } else {
            binding.titleText.setText(getString(R.string.toast_bind_did));
            binding.titleText.setEnabled(false);

        }

        String mac = lockInfo.getDevMac();

        devMac = mac;
        // The query uses the raw MAC, before it is formatted.
        queryDeviceInfo(devMac);

        Logger.log(activityTag, "macAddress:" + mac);
        macAddress = "";
        // If formatting throws, macAddress stays empty and the caller's catch closes the screen.
        macAddress = AppUtil.formatMacAddress(mac);
        binding.labelNote.setText(macAddress);

        Logger.log(activityTag, "mMacAddress:" + macAddress);


    }

    /**
     * 只启用指定位置的Button, 其余禁用
     *
     * @param index buttons中的位置, -1 表示全部禁用
     */
    void enableButtonAt(int index) {

        // All buttons are disabled, then at most one is re-enabled, so -1 or any out-of-range
        // index leaves all six off.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
            if (index == i) {
                buttons[i].setEnabled(true);
            }
        }

    }

    /**
     * 启用全部Button
     */
    protected void registerFinishReceiver() {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(true);
        }
    }


    /**
     * labelOwner不可用或没有内容时重新查询设备信息
     */
    final void retryOrConnect() {
        // There is no else branch: when labelOwner is enabled and filled, nothing happens.
        if (!binding.labelOwner.isEnabled() || TextUtils.isEmpty(binding.labelOwner.getText().toString())) {
            queryDeviceInfo(devMac);
        }

    }

    /**
     * 上传
     * 将encryptKey devPassword上传到服务器
     */
    final void postAesPwd() {

        Logger.log(activityTag, " postAES_Pwd()");

        // When offline, the upload goes straight to showBindFailed, which schedules
        // CloseInspectionRunnable one second later.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showBindFailed();
            return;
        }

        maskLayerView.showLoading();
        // A fresh local map per upload, so earlier parameters never carry over.
        Map<String, String> paramMap = new HashMap<>();
        PostAesPwdObserver observer = new PostAesPwdObserver(this);
        paramMap.put("devMac", devMac);
        paramMap.put("devCarNo", lockInfo.getDevCarNo());
        // The bytes decoded in showLockInfo are converted back to hex for the request; devBindType
        // is always "0".
        paramMap.put("devEncryptKey", ByteUtil.byteToHexString(encryptKey));
        paramMap.put("devPassword", ByteUtil.byteToHexString(devPassword));
        paramMap.put("devBindType", 0 + "");
        subscribeNet(networkHelper.bindDeviceByMacCompat(paramMap), observer);

    }


    /**
     * 绑定发生了错误
     */
    final void showBindFailed() {
        binding.titleText.setText(getString(R.string.toast_bind_did));
        binding.titleText.setEnabled(false);
        maskLayerView.hide();
        ToastUtil.show(this, getString(R.string.bind_failure));
        // CloseInspectionRunnable runs on the main thread one second after the failure toast.
        binding.btnSubmit.postDelayed(new CloseInspectionRunnable(this), 1000);
    }


    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    void showMessageAndExit(String msg) {

        ToastUtil.show(this, msg);
        // InspectionTokenDelayFunc runs on the main thread 100 ms after the toast.
        getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new InspectionTokenDelayFunc(this)).subscribe());
    }

    /**
     * 提示错误并关闭页面
     */
    private void finishWithError() {
        ToastUtil.show(this, getString(R.string.ble_scanner_connect));
        finish();
    }


    /**
     * 按devMac查询设备信息
     */
    private void queryDeviceInfo(String devMac) {
        LockRepairGpsObserver observer = new LockRepairGpsObserver(this);
        // This only starts the request; LockRepairGpsObserver handles the reply.
        subscribeNet(networkHelper.queryNearReportGps(devMac), observer);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the disconnect, then RepairFinishRunnable, which is
        // posted on btnSubmit to run one second later.
        super.onBackPressed();
        bleController.cutOffDevice();
        binding.btnSubmit.postDelayed(new RepairFinishRunnable(this), 1000);

    }
}
