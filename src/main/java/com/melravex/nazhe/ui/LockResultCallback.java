/*
 * Handles the outcome of locking the bike from BikeMapActivity. Both outcomes first cut off the
 * lock manager's Bluetooth link and hide the mask. Success resets the screen to idle mode, logs
 * whether Bluetooth or GSM was used, shows the lock-success toast and opens BikeTraceActivity with
 * the trip id. Failure resets the slide-to-unlock control and shows the lock-failed toast.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.lock.LockCallback;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;
import com.melravex.nazhe.util.Logger;

/**
 * 上锁回调
 */
class LockResultCallback implements LockCallback {
    final BikeMapActivity activity;

    LockResultCallback(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess3(final Object... objects) {
        Logger.log("BikeMapActivity", "上锁成功了,onSuccess()");
        activity.lockManager.cutOffBle();
        activity.maskLayerView.hide();

        activity.showIdleMode();

        // The label stays Bluetooth unless objects[0] is a Boolean false, which switches it to
        // GSM; the label is only logged.
        String typeName = "使用蓝牙";
        if (null != objects && objects[0] instanceof Boolean) {
            final boolean isBle = (boolean) objects[0];
            Logger.log("BikeMapActivity", "上锁成功了,isUnLockByBle:" + isBle);
            if (isBle) {
            } else {
                typeName = "使用GSM";
            }
        }
        Logger.log("BikeMapActivity", "上锁成功了," + typeName);
        ToastUtil.show(activity, activity.getString(R.string.lock_success));

        // transId is read after showIdleMode, so the trace screen receives the value the reset
        // leaves behind.
        final Intent in = new Intent(activity, BikeTraceActivity.class);
        in.putExtra("INTENT_KEY_TRANCE_ID", activity.transId);
        activity.startActivity(in);

        activity.overridePendingTransition(R.anim.trans_in_bottom, R.anim.trans_out_top);
    }

    @Override
    public void onFailed(ErrorInfo errorInfo) {
        activity.lockManager.cutOffBle();

        activity.binding.slideToUnlockView.reset();
        activity.maskLayerView.hide();
        Logger.log("BikeMapActivity", errorInfo.getMessage());
        ToastUtil.show(activity, activity.getString(R.string.input_lock_fail));
        switch (errorInfo.getType()) {
            default:
                break;
        }
    }
}
