/*
 * Scanner callback for the maintenance screen. It parses the scanned text into the activity's
 * carNo and shows it in hintText. It then submits maintainStatus with the car number through
 * networkHelper, and resultObserver receives the reply. Results that yield no car number reset the
 * screen instead.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.uuzuche.lib_zxing.activity.f;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫码结果回调
 */
class ScanResultCallback implements f {
    final ActScanToUpdateDeviceMaintain activity;
    /**
     * @param activity 宿主对象
     */
    ScanResultCallback(final ActScanToUpdateDeviceMaintain activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap, final String result) {
        // An empty or null result is ignored without resetting the screen.
        if (!TextUtils.isEmpty(result)) {
            LogUtil.log(activity.activityTag, "扫码结果:" + result);
            //从扫码结果解析车辆编号
            if (result.startsWith("http")) {
                activity.carNo = activity.parseCarNo(result);
                if (!TextUtils.isEmpty(activity.carNo)) {
                    activity.binding.hintText.setText(MessageFormat.format(activity.getString(R.string.scan_result_prepare_max), activity.carNo));
                } else {
                    //清除扫码结果
                    activity.initTitleBar();
                }
            } else {
                //清除扫码结果
                activity.initTitleBar();
            }
            //当前仍有车辆编号,提交维护状态
            if (!TextUtils.isEmpty(activity.carNo) && NetworkUtil.isNetworkConnected(CustomApplication.getInstance())) {
                //显示等待指示与遮挡
                activity.maskLayerView.showLoading();
                Map<String, String> params = new HashMap<>();
                // The status is sent as a decimal string; for example, 7 becomes "7".
                params.put("maintainStatus", activity.maintainStatus+"");
                params.put("devCarNo", activity.carNo);
                activity.subscribeNet(activity.networkHelper.updateDeviceMaintain(params), activity.resultObserver);
            }
        }
    }

    @Override
    public void a() {
        //需要重新设置CaptureFragment
        activity.registerFinishReceiver();
    }
}
