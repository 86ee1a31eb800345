/*
 * Drives a lock inspection screen. On create it clears the info views, creates a BLE controller
 * wired to this activity's callback and starts a scan, then disconnects any device and schedules
 * StartScanRunnable one second later. A request-code 110 result carrying a BlueIdBean goes to
 * showLockInfo, which decodes the key and password, picks which button to enable, queries the
 * device by MAC and formats the MAC for display. When the key is 16 bytes and the password 6, the
 * controller is keyed and a token fetch starts with BleConnectionListener. Clicks send AES, unlock
 * and GPS commands; package-visible helpers cover binding upload, retries, vibration and timed
 * exits.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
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
import com.melravex.nazhe.databinding.ActivityLockInspect2Binding;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.widget.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 锁的巡检
 * <p/>
 */
public class ActLockInspection2 extends BaseActivity<ActivityLockInspect2Binding> implements View.OnClickListener {

    HashMap<String, String> paramMap = new HashMap<>();
    /**
     * Holds the three action buttons in the order second, third, first, so enableButtonAt(0)
     * enables secondButton and enableButtonAt(1) enables thirdButton.
     */
    private Button[] buttons;


    /**
     * Reset to 0 each time initStatusBar clears the views.
     */
    int state;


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
     * Passed as the current key to modifyAES and postGps in onClick; nothing in this class assigns
     * it.
     */
    byte[] aesKey;

    /**
     * Regenerated on each second_button click and sent to modifyAES together with aesKey.
     */
    byte[] randomKey;

    byte[] cachedBytes;
    ConfirmDialog loadingDialog;
    NazheBLEController bleController;

    private ActionCallback2 actionCallback;

    {
        // The instance initializer runs during construction, before onCreate, so initTitleBar can
        // hand a non-null callback to the controller.
        actionCallback = new LockInspectionContext(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_inspect_2);


        setTitleText(getString(R.string.act_name_lock_inspect));

        binding.setClickListener(this);


        buttons = new Button[]{binding.secondButton, binding.thirdButton, binding.firstButton};


        // Order matters: initTitleBar creates bleController, and registerFinishReceiver calls
        // cutOffDevice on it straight away.
        initStatusBar();
        initTitleBar();

        registerFinishReceiver();
        AppUtil.enableBluetooth();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch keeps the existing controller: it drops the current connection and restarts
        // the one-second delayed scan.
        registerFinishReceiver();
    }

    /**
     * 断开当前设备, 1秒后重新开始
     */
    final void registerFinishReceiver() {
        bleController.cutOffDevice();
        // Posting on a view runs StartScanRunnable on the main thread one second after the
        // disconnect request.
        binding.firstButton.postDelayed(new StartScanRunnable(this), 1000);
    }

    private void initTitleBar() {
        // Any previous controller is cleared before getInstance is asked again with this
        // activity's callback.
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
    private void initStatusBar() {
        binding.textView2.setText("");
        binding.textView8.setText("");
        binding.textView5.setText("");
        binding.textView6.setText("");
        binding.textView4.setText("");
        binding.textView1.setText("");
        binding.textView7.setText("");
        binding.textView3.setText("");
        // Along with state going back to 0, textView3 and textView7 end up disabled and empty, so
        // retryOrConnect keeps querying until textView3 is enabled and filled again.
        state = 0;
        binding.textView7.setText("");
        binding.textView7.setEnabled(false);
        binding.textView3.setEnabled(false);
        binding.textView3.setText("");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.second_button:
                // Without a network connection the click does nothing, with no loading mask or
                // message.
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    randomKey = AppUtil.randomHexKeyBytes();
                    bleController.modifyAES(randomKey, aesKey);
                }
                break;
            case R.id.third_button:
                // An enabled textView4 is treated as the lock already being open, so only a toast
                // is shown and no unlock is sent.
                if (binding.textView4.isEnabled()) {
                    ToastUtil.show(this, getString(R.string.lock_already_open));
                    break;
                }
                maskLayerView.showLoading();
                // UnlockAction runs on the main thread after a 1000 ms timer; the subscription is
                // added to getSubscriptions.
                getSubscriptions().add(Observable.timer(1 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new UnlockAction(this)).subscribe());
                break;
            case R.id.fifth_button:
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    bleController.postGps(aesKey);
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
            // Only request code 110 is handled here.
            if (requestCode == 110) {

                // A cancelled or empty result just closes the screen, without the error toast.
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
                            // showLockInfo must run first, because it fills macAddress, encryptKey
                            // and devPassword, which the check below reads.
                            showLockInfo(lockInfo);
                            //获取到了蓝牙信息
                            if (!TextUtils.isEmpty(macAddress) && encryptKey != null && encryptKey.length == 16 && devPassword != null && devPassword.length == 6) {
                                // Reached only with a non-empty formatted MAC, a key that decoded
                                // to 16 bytes (32 hex chars) and a password that decoded to 6
                                // bytes (12 hex chars).
                                Logger.log(activityTag, "准备连接蓝牙");
                                maskLayerView.showLoading();
                                bleController.setKey(encryptKey);

                                BleConnectionListener listener = new BleConnectionListener(ActLockInspection2.this);
                                // setKey runs before fetchToken, so the controller already holds
                                // this lock's key when the fetch starts.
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
            // Any exception, including a ClassCastException from the serializable extra, shows the
            // error toast and finishes.
            finishWithError();
            e.printStackTrace();
        }

    }

    private void showLockInfo(BlueIdBean lockInfo) {
        Logger.log(activityTag, "解析蓝牙锁信息");
        // Clearing first resets state and the info views before the new values are shown.
        initStatusBar();

        encryptKey = ByteUtil.hexStr2Bytes(lockInfo.getEncryptKey());
        devPassword = ByteUtil.hexStr2Bytes(lockInfo.getDevPassword());


        // 密钥和密码都不是默认值
        if (!"20D7A5B143594966DA26A21266851758".equals(lockInfo.getEncryptKey()) && !"303030303030".equals(lockInfo.getDevPassword())) {

            // If both values differ from the fixed literals, the bind prompt is shown enabled and
            // only buttons[1] (thirdButton) is enabled; otherwise buttons[0] (secondButton) is.
            binding.textView1.setText(getString(R.string.toast_bind));
            binding.textView1.setEnabled(true);
            enableButtonAt(1);

        } else {
            binding.textView1.setText(getString(R.string.toast_bind_did));
            binding.textView1.setEnabled(false);
            enableButtonAt(0);

        }

        String mac = lockInfo.getDevMac();

        devMac = mac;
        // The server query uses the raw MAC, before it is formatted for display and connection.
        queryDeviceInfo(devMac);

        Logger.log(activityTag, "macAddress:" + mac);
        macAddress = "";
        // If formatMacAddress throws, macAddress stays empty and the catch in onActivityResult
        // closes the screen.
        macAddress = AppUtil.formatMacAddress(mac);
        binding.textView5.setText(macAddress);

        Logger.log(activityTag, "mMacAddress:" + macAddress);


    }

    /**
     * 只启用指定位置的Button, 其余禁用
     *
     * @param index buttons中的位置, -1 表示全部禁用
     */
    void enableButtonAt(int index) {

        // Every button is disabled and at most one is re-enabled, so -1 or any index outside
        // 0..length-1 leaves all of them off. For example, index 1 enables only buttons[1].
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
            if (index == i) {
                buttons[i].setEnabled(true);
            }
        }

    }



    /**
     * textView3可用且有内容时准备重连, 否则重新查询设备信息
     */
    final void retryOrConnect() {
        if (!binding.textView3.isEnabled() || TextUtils.isEmpty(binding.textView3.getText().toString())) {
            queryDeviceInfo(devMac);
        } else {
            prepareReconnect();
        }
    }

    /**
     * 上传
     * 将encryptKey devPassword上传到服务器
     */
    final void postAesPwd() {

        Logger.log(activityTag, " postAES_Pwd()");

        // When offline, the upload goes straight to the bind-failure path, which schedules
        // FinishActivityRunnable one second later.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showBindFailed();
            return;
        }

        maskLayerView.showLoading();
        // A fresh local map per call, so no parameters from an earlier upload carry over.
        Map<String, String> paramMap = new HashMap<>();
        AesPasswordObserver observer = new AesPasswordObserver(this);
        paramMap.put("devMac", devMac);
        paramMap.put("devCarNo", lockInfo.getDevCarNo());
        // The bytes decoded in showLockInfo are turned back into hex for the request; devBindType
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
        binding.textView1.setText(getString(R.string.toast_bind_did));
        binding.textView1.setEnabled(false);
        maskLayerView.hide();
        ToastUtil.show(this, getString(R.string.bind_failure));
        // FinishActivityRunnable runs one second after the failure toast, on the main thread.
        binding.firstButton.postDelayed(new FinishActivityRunnable(this), 1000);
    }

    /**
     * 震动提示
     *
     * @param times 震动次数
     */
    final void cyclicVibrator(int times) {
        // Android patterns alternate wait and vibrate durations, starting with a wait. times=2
        // gives {200,500,200,500}: two 500 ms buzzes, each after a 200 ms pause. Repeat -1 plays
        // the pattern once.
        long[] pattern = new long[times * 2];
        for (int i = 0; i < times; i++) {
            pattern[i * 2] = 200;
            pattern[i * 2 + 1] = 500;
        }
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(pattern, -1);
    }


    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    void showMessageAndExit(String msg) {

        ToastUtil.show(this, msg);
        // TokenDelayFunc runs on the main thread 100 ms after the toast is shown.
        getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new TokenDelayFunc(this)).subscribe());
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
        GpsTimeObserver observer = new GpsTimeObserver(this);
        // This only starts the request; GpsTimeObserver handles the reply.
        subscribeNet(networkHelper.queryNearReportGps(devMac), observer);
    }

    /**
     * 禁用所有按钮, 1秒后继续处理
     */
    private void prepareReconnect() {

        // -1 disables all three buttons during the one-second wait before
        // ShowConfirmDialogRunnable runs.
        enableButtonAt(-1);
        maskLayerView.hide();
        binding.firstButton.postDelayed(new ShowConfirmDialogRunnable(this), 1000);
    }
}
