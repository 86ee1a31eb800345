package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.utils.AESUtil;

import java.util.Random;

/**
 * Sends a BLE lock built the same way as the unlock command.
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
            Random random = new Random();
            // 随机选取密钥序号(0~63), 指令序号为该序号加128
            int key_num = random.nextInt(64);
            // key_num is used for both the command number and the key derivation, so they always
            // pair.
            activity.bleController.lock(key_num + 128, 1, activity.tagSelectedIndex, timeVale, AESUtil.getTextSecretString80KeyV104(key_num, strKeySource));
        }
    }
}
