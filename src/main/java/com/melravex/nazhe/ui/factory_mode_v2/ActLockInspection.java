/*
 * Inspects locks one at a time on a factory line. onCreate builds the controller with
 * LockInspectionCallback, starts scanning and, through registerFinishReceiver, posts
 * LaunchConnectBleRunnable after one second. A scan result with request code 110 brings a
 * BlueIdBean; its key and password are decoded, checked for length and used to fetch a token. The
 * package-visible state (devKey, aesPassword, scratch, lockInfo, bleController) and step methods
 * are what the helper objects built with this activity can reach. Steps run on 100 ms or
 * one-second delays on the main thread, and every error path closes the page.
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
import com.melravex.nazhe.databinding.ActivityLockInspectBinding;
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
 * 锁体测量: scan a bike, connect to its lock, read token, lock status and power, write the
 * server IP/port to the lock and read it back, change the AES key and password, test unlocking
 * and the GPS report, then go on to the next lock.
 */
public class ActLockInspection extends BaseActivity<ActivityLockInspectBinding> implements View.OnClickListener {

    /**
     * MAC addresses seen while scanning, keyed by MAC.
     */
    Map<String, String> extras = new HashMap<>();
    /**
     * Ordered so that enableButton's index picks one button; see onCreate.
     */
    private Button[] buttons;

    /**
     * The last scanned lock; postAesPassword reads its bike number.
     */
    BlueIdBean lockInfo;

    /**
     * The raw MAC from the lock info, sent as is in both server calls. macAddress holds its
     * formatted form for the Bluetooth connection.
     */
    private String devMac;
    /**
     * Decoded from the scanned lock info; it must be 16 bytes before a connection is tried.
     */
    byte[] encryptKey;
    /**
     * Decoded from the scanned lock info; it must be 6 bytes before a connection is tried.
     */
    byte[] devPassword;
    /**
     * mac地址
     */
    String macAddress;

    boolean connected;

    /**
     * Token returned by the lock; every command after getToken carries it.
     */
    byte[] devKey;

    /**
     * New AES key, kept until the lock confirms it.
     */
    byte[] aesPassword;

    /**
     * New password, kept until the lock confirms it.
     */
    byte[] scratch;
    ConfirmDialog progressDialog;
    NazheBLEController bleController;

    private ActionCallback2 actionCallback;

    {
        // The instance initializer runs before onCreate, so the callback already exists when it is
        // passed to getInstance.
        actionCallback = new LockInspectionCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_inspect);
        setTitleText(getString(R.string.act_name_lock_inspect_1));
        binding.setClickListener(this);

        // enableButton indexes this order: 0 is secondButton, 1 is thirdButton, 2 is firstButton.
        buttons = new Button[]{binding.secondButton, binding.thirdButton, binding.firstButton};

        bleController = NazheBLEController.getInstance(getApplication(), actionCallback, null);
        // Sets this screen's callback on the controller again after getInstance, so events reach
        // it whichever instance is returned.
        bleController.setmActionCallback2(actionCallback);
        bleController.setLogSwith(false);
        bleController.startScan();

        registerFinishReceiver();
        AppUtil.enableBluetooth();
    }

    /**
     * 断开当前设备, 1秒后扫描下一把锁
     */
    final void registerFinishReceiver() {
        // Drops any existing connection first, so the next lock's connect attempt, one second
        // later, starts clean.
        bleController.cutOffDevice();
        binding.firstButton.postDelayed(new LaunchConnectBleRunnable(this), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from disconnecting or releasing the controller are printed rather than thrown out
        // of onDestroy.
        try {
            if (bleController != null) {
                bleController.cutOffDevice();
                bleController.destry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.second_button:
                // 修改AES密钥, then the password (LockInspectionCallback.modifyAESOnSuccess)
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    // Each tap makes a new random key. It is sent with the current token devKey
                    // and kept in aesPassword for the next step.
                    aesPassword = AppUtil.randomHexKeyBytes();
                    bleController.modifyAES(aesPassword, devKey);
                }
                break;
            case R.id.third_button:
                // 开锁, refused while the lock is open (textView6 enabled)
                if (binding.textView6.isEnabled()) {
                    ToastUtil.show(this, getString(R.string.lock_already_open));
                    break;
                }
                maskLayerView.showLoading();
                // The unlock itself runs in LockInspectionUnlockFunc one second later, on the main
                // thread.
                getSubscriptions().add(Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new LockInspectionUnlockFunc(this)).subscribe());
                break;
            case R.id.fifth_button:
                // 上报GPS
                if (NetworkUtil.isNetworkConnected(this)) {
                    maskLayerView.showLoading();
                    // Asks the lock to report GPS, authorised by the token.
                    bleController.postGps(devKey);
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
            // 110 is the scanner's request code, the same one QrScanRunnable uses.
            if (requestCode == 110) {
                if (resultCode == RESULT_OK && extraData != null && extraData.getExtras() != null) {
                    BlueIdBean blueIdBean = (BlueIdBean) extraData.getExtras().getSerializable("INTENT_KEY_LOCK_INFO");
                    Logger.log(activityTag, "BlueIdBean:" + blueIdBean);
                    if (blueIdBean == null) {
                        finishWithError();
                        return;
                    }
                    lockInfo = blueIdBean;
                    showLockInfo(lockInfo);
                    // A connection is tried only with a MAC and with the right key and password
                    // lengths (16 and 6 bytes); anything else closes the page with an error.
                    if (!TextUtils.isEmpty(macAddress) && encryptKey != null && encryptKey.length == 16 && devPassword != null && devPassword.length == 6) {
                        Logger.log(activityTag, "准备连接蓝牙");
                        maskLayerView.showLoading();
                        bleController.setKey(encryptKey);
                        AppUtil.fetchToken(bleController, macAddress, new LockInspectionConnectListener(this));
                    } else {
                        finishWithError();
                    }
                } else {
                    // A cancelled or empty scan closes the page without a toast.
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception while handling the scan result also ends the page with the
            // connect-error toast.
            finishWithError();
            e.printStackTrace();
        }
    }

    /**
     * Clears the views, keeps the lock's keys and shows whether they are still the factory
     * defaults.
     */
    private void showLockInfo(BlueIdBean lockInfo) {
        binding.textView1.setText("");
        binding.textView2.setText("");
        binding.textView3.setText("");
        binding.textView4.setText("");
        binding.textView5.setText("");
        binding.textView6.setText("");
        binding.textView7.setText("");
        binding.textView8.setText("");
        binding.textView9.setText("");
        binding.textView10.setText("");
        binding.textView3.setEnabled(false);

        encryptKey = ByteUtil.hexStr2Bytes(lockInfo.getEncryptKey());
        devPassword = ByteUtil.hexStr2Bytes(lockInfo.getDevPassword());

        // 密钥和密码都不是默认值
        if (!"20D7A5B143594966DA26A21266851758".equals(lockInfo.getEncryptKey()) && !"303030303030".equals(lockInfo.getDevPassword())) {
            binding.textView1.setText(getString(R.string.toast_bind));
            binding.textView1.setEnabled(true);
            enableButton(1);
        } else {
            binding.textView1.setText(getString(R.string.toast_bind_did));
            binding.textView1.setEnabled(false);
            enableButton(0);
        }

        devMac = lockInfo.getDevMac();
        // Must follow the devMac assignment above, since the query reads that field.
        queryGpsTime();
        macAddress = AppUtil.formatMacAddress(devMac);
        binding.textView7.setText(macAddress);
        Logger.log(activityTag, "mMacAddress:" + macAddress);
    }

    /**
     * 只启用指定位置的Button, 其余禁用
     *
     * @param index buttons中的位置, -1 表示全部禁用
     */
    final void enableButton(int index) {
        for (int i = 0; i < buttons.length; i++) {
            // Only the button at index gets enabled, so -1 (or any out-of-range index) disables
            // them all.
            buttons[i].setEnabled(index == i);
        }
    }

    /**
     * 显示错误信息, 100毫秒后重新获取token
     */
    final void showErrorAndRetry(String msg) {
        ToastUtil.show(this, msg);
        // Retries through RetryTokenAction after 100 ms.
        getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new RetryTokenAction(this)).subscribe());
    }

    /**
     * 100毫秒后读取锁里的服务器IP和端口
     */
    final void scheduleFirstAction() {
        getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new GetIpAction(this)).subscribe());
    }

    /**
     * 100毫秒后把服务器IP和端口写入锁
     */
    final void scheduleSecondAction() {
        getSubscriptions().add(Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new ModifyIpAction(this)).subscribe());
    }

    /**
     * The lock has sent its GPS report: shows the time the server holds, disables the buttons and
     * asks after 1 second whether to go on to the next lock.
     */
    final void afterGpsPosted() {
        queryGpsTime();
        // All buttons stay disabled while the next-lock dialog is pending.
        enableButton(-1);
        binding.firstButton.postDelayed(new LockInspectionDialogRunnable(this), 1000);
    }

    /**
     * 上传
     * 将encryptKey devPassword上传到服务器
     */
    final void postAesPassword() {
        // With no network the upload is not tried; it is handled as a failed key change, which
        // closes the page.
        if (!NetworkUtil.isNetworkConnected(this)) {
            showCommError();
            return;
        }
        maskLayerView.showLoading();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("devMac", devMac);
        paramMap.put("devCarNo", lockInfo.getDevCarNo());
        // Uploads the current encryptKey and devPassword bytes as hex; whatever the helper objects
        // stored there is what the server receives.
        paramMap.put("devEncryptKey", ByteUtil.byteToHexString(encryptKey));
        paramMap.put("devPassword", ByteUtil.byteToHexString(devPassword));
        // Evaluates to the string "0".
        paramMap.put("devBindType", 0 + "");
        // The reply goes to PostAesObserver.
        subscribeNet(networkHelper.bindDeviceByMacCompat(paramMap), new PostAesObserver(this));
    }

    /**
     * 修改密钥失败: 提示并关闭页面
     */
    final void showCommError() {
        binding.textView1.setText(getString(R.string.toast_bind_did));
        binding.textView1.setEnabled(false);
        maskLayerView.hide();
        ToastUtil.show(this, getString(R.string.bind_failure));
        // The page closes one second after the failure toast.
        binding.firstButton.postDelayed(new FinishActivityRunnable3(this), 1000);
    }

    /**
     * 提示错误并关闭页面
     */
    private void finishWithError() {
        ToastUtil.show(this, getString(R.string.ble_scanner_connect));
        // Unlike showCommError, the page closes at once.
        finish();
    }

    /**
     * 按devMac查询服务器收到的最新GPS时间
     */
    private void queryGpsTime() {
        // Called both when a lock is shown and after its GPS post, so the displayed time covers
        // both moments; the reply goes to LockInspectionGpsObserver.
        subscribeNet(networkHelper.queryNearReportGps(devMac), new LockInspectionGpsObserver(this));
    }
}
