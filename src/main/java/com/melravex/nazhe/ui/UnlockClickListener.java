/*
 * Click handler for the unlock control. It checks that a device blueId and a key source are known,
 * then requests an encrypt key with them and subscribes a SecretStringObserver. That observer
 * sends the lock or unlock command when the reply arrives. The subscription is added to the
 * activity's subscriptions.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 解锁点击的回调；
 */

class UnlockClickListener implements View.OnClickListener {
    final MainActivityV104 activity;
    /**
     * Set by the lock command: the fetched secret then locks instead of unlocking.
     */
    boolean lock;

    UnlockClickListener(MainActivityV104 mainActivityV104) {
        this.activity = mainActivityV104;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        SecretStringObserver secretStringObserver = new SecretStringObserver(this);
        // Each missing prerequisite hides the progress bar again and tells the user what to do
        // first.
        if (TextUtils.isEmpty(activity.blueId)) {
            activity.progressBar.setVisibility(View.GONE);
            ToastUtil.show(activity, "先扫描二维码连接设备!");
        } else {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            if (TextUtils.isEmpty(deviceInfo.getKeySource())) {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "请先获取设备信息!", Toast.LENGTH_LONG).show();
            } else {
                // Marks when the request started; SecretStringObserver later records unlockTime
                // once the reply succeeds.
                activity.unlockStartTime = System.currentTimeMillis();
                Map<String, String> params = new HashMap<String, String>();
                params.put("blueId", activity.blueId);
                params.put("keySource", deviceInfo.getKeySource());
                params.put("userId", "1");
                activity.subscriptions.add(NetworkObserverManager.getInstance(activity).subscribe(
                        activity.networkHelper.queryEncryptKey(params), activity.networkHelper, secretStringObserver, new HashMap<String, String>()));

            }
        }
    }
}
