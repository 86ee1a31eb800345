/*
 * Settings screen whose onClick routes each row to a web page, the about screen, a version check
 * or logout. Logout sends the server request, and on completion LogoutObserver calls initTitleBar,
 * which wipes stored login data, broadcasts the close-all action and, 500 ms later, opens the map
 * screen. The version check reports back through VersionUpdateListener, which drives this
 * activity's mask layer.
 */
package com.melravex.nazhe.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.module.VersionManager.VersionChecker;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.databinding.SettingBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.ui.WebViewActivity;

/**
 * Desc : 系统设置
 */

public class SettingActivity extends BaseActivity<SettingBinding> implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitleText(getString(R.string.text_setting));
        // Makes this activity the binding's click listener, so each row's click arrives in
        // onClick.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id with no matching case does nothing.
        switch (v.getId())
        {
            case R.id.logoutBtn:
                logout();
                break;
            case R.id.instructionLayout: //使用说明
            {
                //打开使用说明页面
                Intent intent = new Intent(this, WebViewActivity.class);
                // Every web row here and in the user center passes the same two extra keys, one
                // for the title and one for the url.
                intent.putExtra("intent_key_title", getString(R.string.title_instruction));
                intent.putExtra("intent_key_url", "http://www.bikeshare.example/download/web/use_instruction.html");
                startActivity(intent);
                break;
            }
            case R.id.chargeLayout: //充值规则
            {
                //打开充值规则页面
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.title_rule));
                intent.putExtra("intent_key_url", "http://www.bikeshare.example/download/web/charge_instruction.html");
                startActivity(intent);
                break;
            }
            case R.id.cashLayout: //提现规则
            {
                //打开提现规则页面
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.title_cash));
                intent.putExtra("intent_key_url", "http://www.bikeshare.example/download/web/cash.html");
                startActivity(intent);
                break;
            }
            case R.id.aboutLayout: //关于我们
            {
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.checkUpdateLayout: //版本升级
            {
                // A new listener is made for each click and holds this activity to reach its mask
                // layer and strings.
                VersionUpdateListener listener = new VersionUpdateListener(this);
                //版本升级
                new VersionChecker(this, listener).checkVersion(false);
                break;
            }
        }
    }

    /**
     * 退出
     */
    private void logout() {
        LogoutObserver observer = new LogoutObserver(this);
        // The local sign-out happens only in the observer's onCompleted, not when an item arrives.
        subscribeNet(networkHelper.logout(), observer);
    }


    /**
     * Local sign-out runs in this order: database login rows, cached user id set to "-1",
     * in-memory login response set to null, and only then the close-all broadcast.
     */
    final void initTitleBar() {
        DbManager.getInstance(this).clearLoginModels();
        LoginCacheStore.getInstance(this).setUserId("-1");
        CustomApplication.getInstance().setLoginResponse((LoginResponseBean) null);
        sendBroadcast(new Intent("ACTION_FINISH_ALL"));

        // The map opens 500 ms after the broadcast rather than at once, posted on this thread's
        // looper; the Runnable holds this activity until it runs.
        new Handler().postDelayed(new DelayedMapLauncher(this), 500);
    }


}
