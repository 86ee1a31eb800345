package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravex.blelibrary.entity.DeviceInfo;

/**
 * Sends a BLE unlock. The key string for the device key source is the server's, fetched the way
 * the unlock button does (the lock's key table is not in the app).
 */
class UnlockCommandClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    UnlockCommandClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceInfo markDeviceInfo = DeviceInfo.getInstance();
        String strKeySource = markDeviceInfo.getKeySource();
        // The key source comes from getting device info first. Without it, no key can be derived.
        if (TextUtils.isEmpty(strKeySource)) {
            Toast.makeText(activity, "请先获取设备信息!", Toast.LENGTH_LONG).show();
        } else {
            activity.unlockStartTime = System.currentTimeMillis();
            // Whole seconds since the epoch. For example, 12,345,678 ms gives 12345.
            int timeVale = (int) (System.currentTimeMillis() / 1000);
            activity.hintText.setText("解锁发出的时间戳,秒数:" + timeVale);
            activity.progressBar.setVisibility(View.VISIBLE);

            // The server's secret comes with its own key number, trip and time, which the command
            // uses.
            new UnlockClickListener(activity).onClick(v);
        }
    }
}
