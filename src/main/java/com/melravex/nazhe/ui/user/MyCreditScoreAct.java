/*
 * Shows the riding credit score: onCreate puts a fixed value of 650 on the score gauge and binds
 * clicks, and tapping the detail text opens ActMyCreditScoreList.
 */
package com.melravex.nazhe.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityMyCreditScoreBinding;

/**
 * 骑行信用分
 */
public class MyCreditScoreAct extends BaseActivity<ActivityMyCreditScoreBinding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credit_score);
        setTitleText(getString(R.string.throphy_title));
        binding.setClickListener(this);

        try {
            // 设置显示的分值
            binding.scoreGauge.setmPercent(650);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.scoreDetailText : {
                startActivity(new Intent(this, ActMyCreditScoreList.class));
                break;
            }
        }
    }
}
