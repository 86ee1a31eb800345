/*
 * Shows the official QR code. A long press on logoImage goes through QrCodeLongClickListener to
 * registerFinishReceiver. That method builds a SaveQrCodeTask carrying the saving message, and the
 * task's result hook saves logoImage through DrawableUtil. Failures show a toast rather than
 * crashing.
 */
package com.melravex.nazhe.ui.customer_service;

import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ServiceQrCodeBinding;

import java.text.MessageFormat;

/**
 * 二维码展示Activity
 */
public class ServiceQrCodeActivity extends BaseActivity<ServiceQrCodeBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_qr_code);

        setTitleText(getString(R.string.about_official_qr_code));

        String phone = "";
        if (!TextUtils.isEmpty(phone)) {
            binding.titleText.setText(MessageFormat.format(getString(R.string.about_official_call_001), phone));
            binding.titleText.setOnClickListener(new DialListener(this));
        }

        //长按屏幕,保存二维码
        binding.logoImage.setOnLongClickListener(new QrCodeLongClickListener(this));
    }

    /**
     * 保存二维码
     */
    final void registerFinishReceiver() {
        //设置保存二维码回调
        new SaveQrCodeTask(this, this, getString(R.string.message_saving));
    }
}
