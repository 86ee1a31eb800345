/*
 * Connects to a fixed test device. It sets blueId and deviceType on the activity, looks up the
 * device address in deviceMacs, and starts the BLE operation on that address.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.ToastUtil;

class StartBlueToothScanClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    StartBlueToothScanClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This overwrites the activity's blueId, so later GSM unlocks use this id as well.
        activity.blueId = "A9D6DC648BCA91E4";
        activity.deviceType = "obike";
        // deviceMacs is keyed by "NZ " plus blueId. A missing or empty address stops here with a
        // toast.
        String targetAddress = activity.deviceMacs.get("NZ " + activity.blueId);
        if (TextUtils.isEmpty(targetAddress)) {
            ToastUtil.show(activity, "请先扫描到该设备!>>>>>" + activity.blueId);
        } else {
            activity.statusText.setText("使用指定的测试蓝牙,blueId:" + activity.blueId + ",正在扫码蓝牙...");
            activity.bleController.startOperation(targetAddress);
        }
    }
}
