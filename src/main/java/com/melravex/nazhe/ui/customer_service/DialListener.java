/*
 * Click listener that opens the system dialer with an ACTION_DIAL intent on a bare tel: URI, so no
 * number is filled in. The host activity starts the dialer.
 */
package com.melravex.nazhe.ui.customer_service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨号按钮监听器
 */
class DialListener implements View.OnClickListener {

    final ServiceQrCodeActivity activity;

    /**
     * @param activity 宿主对象
     */
    DialListener(final ServiceQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //跳转拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        activity.startActivity(intent);
    }
}
