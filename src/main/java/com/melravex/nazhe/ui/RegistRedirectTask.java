/*
 * Runnable that opens the registration and verification screen with the launch activity's current
 * loginResponse. It then finishes the launch activity, so going back does not return to it.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;

/**
 * 跳转到注册的task；
 */

class RegistRedirectTask implements Runnable {

    final LaunchActivity activity;

    RegistRedirectTask(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ActivityRegistAndVerify.class);
        intent.putExtra("INTENT_KEY_LOGIN_RESPONSE", activity.loginResponse);
        activity.startActivity(intent);
        activity.finish();
    }
}
