/*
 * Login and registration help screen with a single row, the phone number change page. It opens in
 * WebViewActivity with a title and an address passed as extras.
 */
package com.melravex.nazhe.ui.customer_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ServiceLoginRegistBinding;
import com.melravex.nazhe.ui.WebViewActivity;

/**
 * 登录注册
 */
public class ServiceLoginRigistActivity extends BaseActivity<ServiceLoginRegistBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_login_regist);
        setTitleText(getString(R.string.mine_login_rigist_title));
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the mobile update id is handled. Clicks from any other view the binding sends here
        // are ignored.
        switch (v.getId()) {
            case R.id.nz_mobile_update:
                //手机号码更换
                intent = new Intent(this, WebViewActivity.class);
                // Uses the same intent_key_title and intent_key_url extras as the other help
                // screens.
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_mobile_update));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/mobile_update.html");
                startActivity(intent);
                break;
        }
    }
}
