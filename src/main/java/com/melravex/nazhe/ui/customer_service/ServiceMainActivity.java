/*
 * Customer service hub. Rows either open help pages in WebViewActivity or start the fee, parking
 * rule, unlock failure and QR code screens. The title bar's right button opens the breakdown
 * report through ReportBrokendownListener. onCreate first shows and wires that button. Then
 * registerFinishReceiver reads the login state from CustomApplication and, when there is no login
 * response, hides the button, the content layout and the title text.
 */
package com.melravex.nazhe.ui.customer_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ServiceMainBinding;
import com.melravex.nazhe.ui.WebViewActivity;
import com.melravex.nazhe.ui.report.ReportIllegalParkingActivity;
import com.melravex.nazhe.ui.report.ReportUnLockFailedActivity;

/**
 * 客服大厅,在此维护 客服网址
 */
public class ServiceMainActivity extends BaseActivity<ServiceMainBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_main);
        setTitleText(getString(R.string.mine_customer_service_center_title));
        binding.setListener(this);

        // The right button is made visible unconditionally here. The login check below must run
        // afterwards, or its hiding would be overwritten.
        getRightTitleView().setText(getString(R.string.mine_customer_runaway_report));
        getRightTitleView().setVisibility(View.VISIBLE);
        getRightTitleView().setOnClickListener(new ReportBrokendownListener(this));

        //根据登录状态调整界面
        registerFinishReceiver();
    }

    /**
     * Only adjusts visibility from the login state. For a logged-in user, these views keep
     * whatever visibility the layout gives them.
     */
    private void registerFinishReceiver() {
        //未登录,隐藏右上角按钮与部分内容
        if (CustomApplication.getInstance().getLoginResponse() == null) {
            // INVISIBLE keeps the button's space in the title bar, while the two GONE views below
            // give up their space.
            getRightTitleView().setVisibility(View.INVISIBLE);

            binding.contentLayout.setVisibility(View.GONE);

            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids with no case reach the default and do nothing.
        switch (v.getId()) {
            case R.id.nz_exp_order:
                // Help pages pass their title string and page address as intent_key_title and
                // intent_key_url, matching the other help screens.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_exp_order));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/exp_order.html");
                startActivity(intent);
                break;
            case R.id.nz_register_desc:
                //注册用户
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_register_desc));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/register_desc.html");
                startActivity(intent);
                break;
            case R.id.nz_return_bike:
                //如何还车
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_return_bike));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/return_bike.html");
                startActivity(intent);
                break;
            case R.id.nz_reserve:
                //预约车辆
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.url_title_nz_reserve));
                intent.putExtra("intent_key_url", "http://wx.bikeshare.example/download/web/reserve.html");
                startActivity(intent);
                break;
            // The remaining cases start in-app screens with explicit intents and no extras. The
            // parking rule and unlock failure rows open report activities from the report package.
            case R.id.service_fee_deposit:
                startActivity(new Intent(ServiceMainActivity.this, ServiceFeeAndDepositActivity.class));
                break;
            case R.id.illegal_parking_rule:
                startActivity(new Intent(ServiceMainActivity.this, ReportIllegalParkingActivity.class));
                break;
            case R.id.unlock_warning:
                startActivity(new Intent(ServiceMainActivity.this, ReportUnLockFailedActivity.class));
                break;
            case R.id.offical_qr_code:
                startActivity(new Intent(ServiceMainActivity.this, ServiceQrCodeActivity.class));
                break;
            default:
                break;
        }
    }
}
