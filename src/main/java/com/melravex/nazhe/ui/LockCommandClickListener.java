package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravex.blelibrary.entity.DeviceInfo;

/**
 * Sends a BLE lock built the same way as the unlock command, with the server's key string.
 */
class LockCommandClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    LockCommandClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceInfo markDeviceInfo = DeviceInfo.getInstance();
        String strKeySource = markDeviceInfo.getKeySource();
        // An empty or null key source stops here, because the key cannot be derived.
        if (TextUtils.isEmpty(strKeySource)) {
            Toast.makeText(activity, "请先获取设备信息!", Toast.LENGTH_LONG).show();
        } else {
            activity.unlockStartTime = System.currentTimeMillis();
            // Whole seconds. For example, 12,345,678 ms gives 12345.
            int timeVale = (int) (System.currentTimeMillis() / 1000);
            activity.hintText.setText("上锁发出的时间戳,秒数:" + timeVale);
            activity.progressBar.setVisibility(View.VISIBLE);
            // The server's key number, trip, time and secret always pair.
            UnlockClickListener secretRequest = new UnlockClickListener(activity);
            secretRequest.lock = true;
            secretRequest.onClick(v);
        }
    }
}
