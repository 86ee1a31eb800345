package com.melravex.nazhe.ui.setting;

import android.content.Intent;

import com.melravex.communal.library.utils.ToastUtil;
import com.melravex.communal.library.module.VersionManager.ActionCallback3;
import com.melravex.nazhe.R;

/**
 * Version-check callbacks for SettingActivity. The mask layer covers the screen between onStart
 * and onStop. onFinishAll closes every screen listening for ACTION_FINISH_ALL.
 */
class VersionUpdateListener implements ActionCallback3 {

    final SettingActivity activity;

    VersionUpdateListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMessage(String... strings) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onStart() {
        activity.maskLayerView.show();
    }

    @Override
    public void onStop() {
        activity.maskLayerView.hide();
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onFinishAll() {
        activity.sendBroadcast(new Intent("ACTION_FINISH_ALL"));
    }

    @Override
    public void onFailure() {
        ToastUtil.show(activity, activity.getString(R.string.hint_check_update_failure));
    }
}
