/*
 * Factory-mode menu that opens the bind, force-bind, lock inspection and repair inspection screens
 * from its buttons. button3 sends a logout request whose reply goes to FactoryModeObserver.
 * initTitleBar wipes the stored login, broadcasts ACTION_FINISH_ALL and, 500 ms later, posts
 * OpenBikeMapRunnable with this activity.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.AppConfig;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.databinding.ActivityFactoryMode2Binding;
import com.melravex.nazhe.entity.LoginResponseBean;

import java.text.MessageFormat;

/**
 * 功能
 * 1. 扫一扫绑定车辆
 * 2. 锁体测量
 * 3. 维修测量
 */
public class FactoryMode2Activity extends BaseActivity<ActivityFactoryMode2Binding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_mode_2);
        setTitleText(getString(R.string.factory_mode2));
        binding.setClickListener(this);
        // MessageFormat puts AppConfig.MAX_RETRY_COUNT into the hint38 text in place of its
        // argument placeholder.
        binding.textView6.setText(MessageFormat.format(getString(R.string.hint38), AppConfig.MAX_RETRY_COUNT));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 扫一扫绑定车辆
            case R.id.button1 :
                startActivity(new Intent(this, ActScanToBindBike.class));
                break;

            // 强制绑定车辆
            case R.id.button2 :
                startActivity(new Intent(this, ActScanToForceBindBike.class));
                break;

            // Despite its name, registerFinishReceiver sends the logout request.
            case R.id.button3 :
                registerFinishReceiver();
                break;

            // 锁体测量
            case R.id.button4 :
                startActivity(new Intent(this, ActLockInspection.class));
                break;

            // 锁体测量2
            case R.id.button5 :
                startActivity(new Intent(this, ActLockInspection2.class));
                break;

            // 锁维修测量
            case R.id.button6 :
                startActivity(new Intent(this, ActLockRepairInspection.class));
                break;

            default:
                break;
        }
    }

    /**
     * Only calls the base class; nothing extra is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * subscribeNet pairs networkHelper.logout() with a FactoryModeObserver built from this
     * activity.
     */
    private void registerFinishReceiver() {
        FactoryModeObserver callback = new FactoryModeObserver(this);
        subscribeNet(networkHelper.logout(), callback);
    }


    /**
     * 清除登录信息并关闭所有页面
     */
    final void initTitleBar() {
        // Login data is cleared in three places in turn: the database login models, the cached
        // user id (set to "-1") and the application's login response.
        DbManager.getInstance(FactoryMode2Activity.this).clearLoginModels();
        LoginCacheStore.getInstance(this).setUserId("-1");
        CustomApplication.getInstance().setLoginResponse((LoginResponseBean)null);
        // The broadcast is sent after the login data is cleared, so screens that react to it act
        // on the logged-out state.
        sendBroadcast(new Intent("ACTION_FINISH_ALL"));
        // new Handler() binds to the looper of the calling thread, so OpenBikeMapRunnable runs on
        // that thread after 500 ms.
        new Handler().postDelayed(new OpenBikeMapRunnable(this), 500);
    }

}
