/*
 * Calls registerFinishReceiver only when blueId, mac and encryptKey are all set on the activity.
 * If any of them is empty, a toast is shown instead.
 */
package com.melravex.nazhe.ui;

import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.ToastUtil;

/**
 * description : 提交密钥
 */
class SubmitSecretKeyClickListener implements View.OnClickListener {
    MainActivityV104 activity;

    SubmitSecretKeyClickListener(MainActivityV104 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats null and "" alike, so an unset field also blocks the call.
        if (TextUtils.isEmpty(activity.blueId) || TextUtils.isEmpty(activity.mac) || TextUtils.isEmpty(activity.encryptKey)) {
            ToastUtil.show(activity, "尚未获取到秘钥!");
        } else {
            activity.registerFinishReceiver();
        }
    }
}
