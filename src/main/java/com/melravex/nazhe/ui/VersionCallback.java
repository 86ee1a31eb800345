/*
 * Drives BikeMapActivity's UI during an app version check and download. Start and complete show
 * and hide the loading mask, up-to-date and cancel continue with fetchCurrentState, and exit
 * broadcasts ACTION_FINISH_ALL. onProgress turns the first progress string into an ExitDialog. The
 * dialog is created on 0 and updated with other values; at 99 it is dismissed and the activity
 * finishes.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.widget.ExitDialog;

/**
 * 版本更新的回调
 */
class VersionCallback implements com.melravex.communal.library.module.VersionManager.ActionCallback3 {
    final BikeMapActivity activity;

    VersionCallback(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.maskLayerView.showLoading();
    }

    @Override
    public void onComplete() {
        activity.maskLayerView.hide();
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onUpToDate() {
        // Up-to-date and cancel both continue with fetchCurrentState.
        activity.fetchCurrentState();
    }

    @Override
    public void onProgress(String... objects) {
        // "0" 显示进度框，99 关闭进度框并结束界面，其他值更新进度
        try {
            if (null != objects) {
                // A non-numeric value makes Integer.valueOf throw here, so the exception is
                // printed and the dialog does not change.
                Logger.log("BikeMapActivity", "Integer.valueOf(values[0]):" + Integer.valueOf(objects[0]));
                if ("0".equals(objects[0])) {
                    if (null == activity.exitDialog || !activity.exitDialog.isShowing()) {
                        activity.exitDialog = new ExitDialog(activity);
                        activity.exitDialog.show();
                    }
                } else {
                    // For example, "45" creates the dialog if it is not showing and sets its
                    // progress to 45. "99" closes a showing dialog and finishes the activity, and
                    // does nothing when no dialog is showing.
                    if (Integer.valueOf(objects[0]) == 99) {
                        if (null != activity.exitDialog && activity.exitDialog.isShowing()) {
                            activity.exitDialog.dismiss();
                            activity.finish();
                        }
                        return;
                    }

                    if (null == activity.exitDialog || !activity.exitDialog.isShowing()) {
                        activity.exitDialog = new ExitDialog(activity);
                        activity.exitDialog.show();
                    }
                    if (null != activity.exitDialog && activity.exitDialog.isShowing()) {
                        activity.exitDialog.updateProgress(Integer.valueOf(objects[0]));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        activity.sendBroadcast(new Intent("ACTION_FINISH_ALL"));
    }

    @Override
    public void onCancel() {
        activity.fetchCurrentState();
    }
}
