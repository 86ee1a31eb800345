/*
 * Maintenance scan screen. The maintainStatus extra (6, 7 or 8) picks the title, and a
 * CaptureFragment scans a QR code. ScanResultCallback parses the scan into carNo and submits it
 * with the status, and MaintainResultObserver handles the reply. After a success, or a tap on
 * secondButton, initTitleBar clears carNo and the texts. One second later, ScanRestartFunc has
 * registerFinishReceiver rebuild the scanner.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ScanQrCodeUpdateDeviceMaintainBinding;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.e;
import com.uuzuche.lib_zxing.activity.f;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 维护扫码界面
 */
public class ActScanToUpdateDeviceMaintain extends BaseActivity<ScanQrCodeUpdateDeviceMaintainBinding> implements View.OnClickListener {
    int maintainStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_update_device_maintain);
        // A missing extra gives 0, which falls to the default case.
        maintainStatus = getIntent().getIntExtra("maintainStatus",0);
        switch (maintainStatus){
            case 6:
                setTitleText(getString(R.string.start_maintain));
                break;
            case 7:
                setTitleText(getString(R.string.finish_maintain));
                break;
            case 8:
                setTitleText(getString(R.string.start_fix));
                break;
            default:
                ToastUtil.show(ActScanToUpdateDeviceMaintain.this, getString(R.string.invalid_intent_parameter));
                // finish() does not return from onCreate, so the scanner setup below still runs
                // before the screen closes.
                finish();
        }

        registerFinishReceiver();
        //初始化按钮
        binding.setListener(this);
    }

    /**
     * 初始化扫码界面
     */
    final void registerFinishReceiver() {
        // The retry button stays hidden until MaintainResultObserver shows it after a failed or
        // rejected submit.
        binding.secondButton.setVisibility(View.INVISIBLE);
        // A new fragment is built on every call, and replace() swaps out any earlier one in
        // scanContainer.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        e.a(captureFragment, R.layout.view_capture);
        //扫码回调设置
        captureFragment.a(scanCallback);
        //替换内容界面
        getSupportFragmentManager().beginTransaction().replace(R.id.scanContainer, captureFragment).commit();
    }

    /**
     * 清除扫码结果,1秒后重新开始扫码
     */
    final void initTitleBar() {
        binding.firstButton.setEnabled(false);
        //清除车辆编号
        carNo = null;
        //清除提示文字
        binding.subtitleText.setText("");
        binding.hintText.setText("");
        binding.footerText.setText("");

        // The timer fires once, after 1000 ms, on the main thread. ScanRestartFunc then rebuilds
        // the scanner.
        subscriptions.add(Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(new ScanRestartFunc(this)).subscribe());
    }

    /**
     * 车辆编号
     */
    String carNo;

    /**
     * 解析车辆编号
     *
     * @param content 扫码返回的内容
     * @return 解析到的车辆编号, 失败返回空
     */
    final String parseCarNo(final String content) {
        String bid = null;
        try {
            String[] array = content.split("=");
            //获取车辆编号
            bid = array[1];
            if (!TextUtils.isEmpty(bid)) {
                int version = Integer.parseInt(bid.split("_")[1]);
                LogUtil.log("ActScanToBindBike", "解析到的车辆版本号:" + version);
                if (version >= 1) {
                    // Everything from the first "_" on is dropped, whatever the version's length.
                    return bid.substring(0, bid.indexOf("_"));
                } else {
                    ToastUtil.show(ActScanToUpdateDeviceMaintain.this, getString(R.string.mine_schedule_message_server_version_not_match));
                    return null;
                }
            }
            //返回解析到的车辆编号
            LogUtil.log(activityTag, "解析到的车辆编号:" + bid);
            // Reached only when the second part is empty. For example, "a==b" yields "", which
            // callers treat as no car number.
            return bid;
        } catch (Exception e) {
            try {
                ToastUtil.show(ActScanToUpdateDeviceMaintain.this, getString(R.string.qr_code_info_invalid));
                e.printStackTrace();
            } catch (Throwable t) {
                //提示失败时忽略
            }
        } catch (Throwable t) {
            // Errors other than Exception return whatever bid holds at that point, without a
            // toast.
            return bid;
        }
        //二维码无效,不返回车辆编号
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only secondButton is handled here.
        switch (v.getId()) {
            case R.id.secondButton:
                //重新开始
                initTitleBar();
                break;
            default:
        }
    }

    /**
     * 扫码二维码回调内部类
     */
    f scanCallback = new ScanResultCallback(this);

    /**
     * 维护状态提交回调
     */
    Observer<MelraVexNetInfo> resultObserver = new MaintainResultObserver(this);
}
