/*
 * Handles the result of a version 1 unlock for BikeMapActivity. Both outcomes update the unlock
 * loading view and cancel the unlock manager. Success logs the Bluetooth flag and, when objects[1]
 * is an Integer, stores the trip id and schedules riding mode. An error of type 119 shows a
 * failure dialog and schedules trip polling, and every error ends in idle mode.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.lock.ResultCallback;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.widget.ConfirmDialog;

class UnlockCallback implements ResultCallback {
    final BikeMapActivity activity;

    UnlockCallback(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object... objects) {
        activity.binding.unlockLoadingView.showSuccess(objects);
        activity.unLockManager.cancel();

        if (null != objects && objects[0] instanceof Boolean) {
            final boolean isBle = (boolean) objects[0];
            Logger.log("BikeMapActivity", "解锁成功了,isUnLockByBle:" + isBle);
        }
        // objects[1], when Integer, is the trip id. deviceVersion is forced to 1, and showRidingMode
        // runs 1 s later.
        if (null != objects && objects[1] instanceof Integer) {
            Logger.log("BikeMapActivity", "解锁成功了,objects[1]:" + objects[1]);
            activity.transId = (int) objects[1];
            activity.deviceVersion = 1;
            activity.binding.unlockLoadingView.postDelayed(new RetryUnlockRunnable(this), 1000L);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        activity.binding.unlockLoadingView.showError(errorInfo);

        activity.unLockManager.cancel();
        Logger.log("BikeMapActivity", errorInfo.getMessage());

        // Error code 021013 and type 120 take no action beyond the shared idle-mode reset below.
        if ("021013".equals(errorInfo.getErrorCode())) {

        } else if (errorInfo.getType() == 119) {
            // Type 119 shows the failure dialog and, 7 s later, keeps polling the trip's unlock
            // result through transIdLooperManager.
            final ConfirmDialog dlgError = new ConfirmDialog(activity, activity.getString(R.string.input_unlock_open_lock_failed),
                    activity.getString(R.string.bike_map_unlock_open_temporary), activity.getString(R.string.bike_map_rebooking),
                    activity.getString(R.string.repair_detail_sure), true, new UnlockDialogCallback(this));
            dlgError.show();
            activity.binding.unlockLoadingView.postDelayed(new UnlockTimeoutRunnable(this), 7000);
        } else if (errorInfo.getType() == 120) {

        }
        // This runs right after the type 119 dialog is shown, so the screen is already idle while
        // the dialog is up and polling is still pending.
        activity.showIdleMode();
    }
}
