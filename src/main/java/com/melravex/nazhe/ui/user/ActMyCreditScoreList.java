/*
 * Credit score detail screen: the base list activity takes its content from getContentFragment,
 * here a new MyCreditScoreListFt, while initView sets the title and an opaque white root
 * background, printing any error.
 */
package com.melravex.nazhe.ui.user;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseSimpleListActivty;

/**
 * Desc : 信用分明细
 */

public class ActMyCreditScoreList extends BaseSimpleListActivty {


    @Override
    public Fragment getContentFragment() {
        return new MyCreditScoreListFt();
    }

    @Override
    public void initView() {
        try {
            setTitleText(getString(R.string.my_credit_score_detail));
            //初始化背景颜色
            binding.getRoot().setBackgroundColor(Color.parseColor("#ffffffff"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
