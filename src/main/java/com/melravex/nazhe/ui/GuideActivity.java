/*
 * Shows the first-run guide pages before the bike map. The base guide class is given two images,
 * BikeMapActivity as its target, and an action view with login, register and try-it buttons. Every
 * button tap, and onGuideFinished, record in LoginCacheStore that the guide was shown;
 * LaunchActivity checks that flag on later starts. When the window gains focus it caches the
 * status bar height and screen size. It also reports resume and pause to the Umeng analytics
 * agent.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.ScreenUtils;
import com.melravex.communal.library.module.GuiderActivity.BaseGuideActivity2;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends BaseGuideActivity2 implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts a location request when the guide opens, passing no listener of its own.
        LocationHelper.getInstance(this).requestAmapLocation((AMapLocationListener) null);


    }

    @Override
    public Class getTargetActivity() {
        return BikeMapActivity.class;
    }

    @Override
    public int[] getGuideImages() {
        return new int[]{R.mipmap.show_page1, R.mipmap.show_page2};
    }

    @Override
    public void onGuideFinished() {
        // Marks the guide as shown, so LaunchActivity skips it on the next start.
        LoginCacheStore.getInstance(this).setGuideShown();
    }

    @Override
    public View getActionView() {
        View v = LayoutInflater.from(this).inflate(R.layout.guideer_register_login, null);
        v.findViewById(R.id.button_guideer_login).setOnClickListener(this);
        v.findViewById(R.id.button_guideer_register).setOnClickListener(this);
        v.findViewById(R.id.button_guideer_exprience).setOnClickListener(this);
        return v;
    }

    @Override
    protected View getJumpView() {
        LayoutInflater.from(this).inflate(R.layout.layout_guideer_skip, null);
        return null;
    }

    @Override
    protected boolean shouldHideGuideRoot() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Register and login both open the same ActivityRegistAndVerify screen, while the
            // try-it button goes straight to the map.
            case R.id.button_guideer_register:
                startActivity(new Intent(this, ActivityRegistAndVerify.class));
                break;
            case R.id.button_guideer_login:
                startActivity(new Intent(this, ActivityRegistAndVerify.class));
                break;
            case R.id.button_guideer_exprience:
                startActivity(new Intent(this, BikeMapActivity.class));
                break;
        }
        // Runs after any click, including an id that matches no case, so the guide is marked shown
        // and closed whichever button was used.
        LoginCacheStore.getInstance(this).setGuideShown();
        finish();
    }

    @Override
    public int getThemeColor() {
        return CustomApplication.getThemeColor();
    }

    @Override
    public int getStatusBarColor() {
        return Color.parseColor("#ff000000");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //获取状态栏高度+屏幕高度+屏幕宽度
        Logger.log("GuideActivity", "onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            Rect outRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

            // The height is stored only once. If statusBarHeight is already non-zero, for example
            // set by LaunchActivity, the new top is ignored, and a top of 0 is never stored.
            if (outRect.top != 0 && CustomApplication.statusBarHeight == 0) {
                Logger.log("GuideActivity", "onWindowFocusChanged,outRect.top:" + outRect.top);

                CustomApplication.statusBarHeight = outRect.top;

                LoginCacheStore.getInstance(this).putInt("stateBarHeight", outRect.top);

            }

            // Screen size, by contrast, is written on every focus gain whenever the value is
            // positive.
            int height = ScreenUtils.getScreenHeight(this);
            int width = ScreenUtils.getScreenWidth(this);

            if (height > 0) {
                LoginCacheStore.getInstance(this).putInt("SCREEN_HEIGHT", height);
            }
            if (width > 0) {
                LoginCacheStore.getInstance(this).putInt("SCREEN_WIDTH", width);
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Analytics failures are caught and printed so they cannot crash the guide.
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
