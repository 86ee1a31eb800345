/*
 * Personal center screen. onCreate sets up the toolbar with a right-hand icon, binds clicks,
 * requests ride data through RideDataObserver and then reveals rows by role from the login
 * response. onResume reloads avatar and nickname each time the screen returns, and every
 * onActivityResult reruns the ride data request. onClick routes rows to wallet, trips, settings,
 * messages, factory modes and other screens.
 */
package com.melravex.nazhe.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.communal.library.util.DrawableUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.UserCenterBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.UserType;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.ui.WebViewActivity;
import com.melravex.nazhe.ui.factory_mode_mantenance.ScanTypeChoseActivity;
import com.melravex.nazhe.ui.factory_mode_v1.FactoryMode1Activity;
import com.melravex.nazhe.ui.factory_mode_v2.FactoryMode2Activity;
import com.melravex.nazhe.ui.journey.JourneyListActivity;
import com.melravex.nazhe.ui.pay.MyWalletActivity;
import com.melravex.nazhe.ui.setting.SettingActivity;

/**
 * 我的
 */

public class UserCenterActivity extends BaseActivity<UserCenterBinding> implements View.OnClickListener{

    /**
     * Set only when a login response exists; otherwise it stays 0.
     */
    private int userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        // 初始化ToolBar
        initToolbar();

        //绑定监听事件
        bindListeners();

        // 请求骑行数据
        initStatusBar();

        registerFinishReceiver();
    }

    private void registerFinishReceiver() {
        // With no login response no role rows are revealed, but aboutText is still hidden below.
        if (CustomApplication.getInstance().getLoginResponse() != null)
        {
            userType = CustomApplication.getInstance().getLoginResponse().getUserType();
            Logger.d(activityTag, "登陆参数里获取的用户角色类型:" + userType);
            // FACTORY_I reveals messageLayout and aboutLayout, FACTORY_II reveals cacheLayout and
            // aboutLayout; any other value leaves them as the layout sets them.
            if (UserType.FACTORY_I.getValue() == userType)
            {
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.aboutLayout.setVisibility(View.VISIBLE);
            } else if (UserType.FACTORY_II.getValue() == userType)
            {
                binding.cacheLayout.setVisibility(View.VISIBLE);
                binding.aboutLayout.setVisibility(View.VISIBLE);
            }

            // 管理员类型为5或6时显示入口
            int adminType = CustomApplication.getInstance().getLoginResponse().getAdminType();
            // Checked apart from userType, so a FACTORY_II user with admin type 6 sees both
            // cacheLayout and feedbackLayout.
            if (adminType == 5 || adminType == 6) {
                binding.feedbackLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every user, logged in or not.
        binding.aboutText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //显示用户头像和昵称
        initTitleBar();
    }

    /**
     * 显示用户头像和昵称
     */
    private void initTitleBar() {
        try {
            LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
            // A null login response throws and is caught, leaving the old avatar and name.
            AppUtil.loadImage(this, loginResponseBean.getHeadPhoto(), binding.avatarImage, 60);
            binding.messageText.setText(loginResponseBean.getNickName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求骑行数据
     */
    private void initStatusBar() {
        RideDataObserver observer = new RideDataObserver(this);
        // Each call starts a new subscription; it runs from onCreate and from every
        // onActivityResult.
        subscribeNet(networkHelper.queryRideData(), observer);
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        binding.setClickListener(this);
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        setTitleText(getString(R.string.ride_data));
        // The right title view becomes an icon button: text cleared and a drawable at its end;
        // setCompoundDrawables draws nothing unless the drawable already has bounds.
        getRightTitleView().setVisibility(View.VISIBLE);
        getRightTitleView().setText("");
        getRightTitleView().setCompoundDrawables(null, null,  DrawableUtil.getDrawable(this, R.mipmap.pic_change_theme), null);
        getRightTitleView().setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.spacing_1x));
        // Its clicks reach onClick as ActivityCustomTitleBar_right_title and open the scan type
        // chooser.
        getRightTitleView().setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, including a cancelled return from settings (321)
        // or user information (10).
        initStatusBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ActivityCustomTitleBar_right_title: {
                startActivity(new Intent(this, ScanTypeChoseActivity.class));
                break;
            }
            case R.id.avatarImageL:
            {

                // 设置用户可更改的值
                Intent intent = new Intent(this, UserInformationActivity.class);
                startActivityForResult(intent, 10);
                break;
            }
            case R.id.messageLayout: { //我的消息
                Intent intent = new Intent(this, ActMyMessageList.class);
                // Uses the same title and url extra keys as the web pages opened elsewhere.
                intent.putExtra("intent_key_title", getString(R.string.my_message));
                intent.putExtra("intent_key_url", "http://www.bikeshare.example/download/web/message.html");
                startActivity(intent);
                break;
            }
            case R.id.feedbackLayout: {
                startActivity(new Intent(this, FactoryMode1Activity.class));
                break;
            }
            // cacheLayout is made visible only for FACTORY_II, in registerFinishReceiver.
            case R.id.cacheLayout: {
                startActivity(new Intent(this, FactoryMode2Activity.class));
                break;
            }
            case R.id.settingLayout: { //设置
                Intent intent = new Intent(this, SettingActivity.class);
                // Started for a result with 321, so coming back from settings triggers
                // onActivityResult and a fresh ride data request.
                startActivityForResult(intent,321);
                break;
            }
            case R.id.journeyLayout: { //我的行程
                startActivity(new Intent(this, JourneyListActivity.class));
                break;
            }
            case R.id.walletLayout: { // 我的钱包
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            }
            case R.id.rideDataLayout: { // 骑行数据
                 // rideDataLayout and creditScoreLayout both open MyCreditScoreAct.
                 startActivity(new Intent(this, MyCreditScoreAct.class));
                break;
            }
            case R.id.creditScoreLayout: { // 骑行信用分
                 startActivity(new Intent(this, MyCreditScoreAct.class));
                break;
            }
            case R.id.instructionText: { //使用说明
                //打开使用说明页面
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.title_ride_guide));
                intent.putExtra("intent_key_url", "http://www.bikeshare.example/download/web/guide.html");
                startActivity(intent);
                break;
            }

        }
    }

}
