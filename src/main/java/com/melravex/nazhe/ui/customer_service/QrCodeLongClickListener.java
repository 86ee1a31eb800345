/*
 * Long-click listener that asks its ServiceQrCodeActivity to set up saving of the QR code.
 */
package com.melravex.nazhe.ui.customer_service;

import android.view.View;

/**
 * 二维码长按监听器
 */
class QrCodeLongClickListener implements View.OnLongClickListener {

    final ServiceQrCodeActivity activity;

    /**
     * @param activity 宿主对象
     */
    QrCodeLongClickListener(final ServiceQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        //保存二维码
        activity.registerFinishReceiver();
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
