/*
 * Logs the user out after a telephone change. It clears the stored login history, sets the cached
 * user id to "-1" and clears the in-memory login response. It then broadcasts ACTION_FINISH_ALL
 * and opens the registration and verification screen.
 */
package com.melravex.nazhe.ui.user;

import android.content.Intent;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;

class LogoutRunnable implements Runnable {
    /**
     * Only the observer's activity is used, as the context for each step.
     */
    final TelephoneChangeResultObserver observer;

    LogoutRunnable(TelephoneChangeResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        //用户重新登录，清除数据库中用户登录的历史记录
        DbManager.getInstance(observer.activity).clearLoginModels();
        LoginCacheStore.getInstance(observer.activity).setUserId("-1");
        CustomApplication.getInstance().setLoginResponse((LoginResponseBean) null);

        observer.activity.sendBroadcast(new Intent("ACTION_FINISH_ALL"));

        Intent intent = new Intent(observer.activity,
                ActivityRegistAndVerify.class);
        observer.activity.startActivity(intent);

    }
}
