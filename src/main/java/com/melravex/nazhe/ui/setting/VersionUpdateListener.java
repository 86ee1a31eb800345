/*
 * Adapts the version checker's callbacks to SettingActivity through the held activity reference.
 * Only four callbacks act; progress, cancel and up-to-date are empty, so a current version
 * produces no message.
 */
package com.melravex.nazhe.ui.setting;

import android.content.Intent;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.VersionManager.ActionCallback3;
import com.melravex.nazhe.R;

/**
 * Version-check callbacks for SettingActivity. The mask layer covers the screen between onStart
 * and onComplete. onExit closes every screen listening for ACTION_FINISH_ALL.
 */
class VersionUpdateListener implements ActionCallback3 {

    final SettingActivity activity;

    VersionUpdateListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(String... strings) {

    }

    @Override
    public void onCancel() {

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
    public void onUpToDate() {

    }

    @Override
    public void onExit() {
        activity.sendBroadcast(new Intent("ACTION_FINISH_ALL"));
    }

    @Override
    public void onFailure() {
        // A failed check is reported as a toast built from the activity's string resources.
        ToastUtil.show(activity, activity.getString(R.string.hint_check_update_failure));
    }
}
