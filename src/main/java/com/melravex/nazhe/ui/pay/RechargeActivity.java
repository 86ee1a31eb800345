/*
 * Hosts the recharge screen. It copies the INTENT_KEY_BALANCE float extra, 0 when absent, into the
 * arguments of a new RechargeFt and places that fragment in R.id.content.
 */
package com.melravex.nazhe.ui.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.RechargeBinding;

public class RechargeActivity extends BaseActivity<RechargeBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setTitleBarEnabled(true);
        setTitleText(getString(R.string.text_account_recharge));
        Fragment fragment = new RechargeFt();
        Bundle bundle = new Bundle();
        // The extra and the argument use the same key, and RechargeFt reads it in onCreate.
        bundle.putFloat("INTENT_KEY_BALANCE", getIntent().getFloatExtra("INTENT_KEY_BALANCE", 0));
        fragment.setArguments(bundle);
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // 添加页面
            FragmentTransaction ft = fm.beginTransaction();
            // replace removes any fragment already in the container before adding the new one.
            ft.replace(R.id.content, fragment);
            ft.commit();
        }
    }
}
