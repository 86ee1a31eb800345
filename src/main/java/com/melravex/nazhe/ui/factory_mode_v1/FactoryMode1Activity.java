/*
 * Serves as the menu for factory mode one. Each of six buttons opens one tool screen: bind or
 * rebind a bike by IMEI for V1 and V2 locks, show a lock's Bluetooth ID, or reset the lock motor.
 * Screens are opened with startActivity, so no result comes back here.
 */
package com.melravex.nazhe.ui.factory_mode_v1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityFactoryMode1Binding;

/**
 * 工厂模式一 (v1 locks)
 * 1. 按IMEI绑定/重新绑定车辆
 * 2. 查看锁的蓝牙ID
 * 3. 电机复位
 */
public class FactoryMode1Activity extends BaseActivity<ActivityFactoryMode1Binding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_mode_1);
        setTitleText(getString(R.string.factory_mode1));
        // Hands this activity to the layout as its click listener, so every button in the layout
        // arrives at onClick below.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 绑定车辆
            case R.id.button1:
                startActivity(new Intent(this, ActivityBindBikeV1.class));
                break;

            // 重新绑定车辆
            case R.id.button2:
                startActivity(new Intent(this, ActivityRebindBikeV1.class));
                break;

            // 查看锁的蓝牙ID
            case R.id.button3:
                startActivity(new Intent(this, ActivityLockInfo.class));
                break;

            // Buttons 4 and 5 open the V2 bind and rebind screens, matching buttons 1 and 2 for
            // V1.
            case R.id.button4:
                startActivity(new Intent(this, ActivityBindBikeV2.class));
                break;

            case R.id.button5:
                startActivity(new Intent(this, ActivityRebindBikeV2.class));
                break;

            // 电机复位
            case R.id.button6:
                startActivity(new Intent(this, ActLockMotorReset.class));
                break;

            // Any other view id is ignored.
            default:
                break;
        }
    }
}
