/*
 * Popup dismiss listener that clears BikeMapActivity's bikeHint, so the next address result
 * creates a fresh hint object.
 */
package com.melravex.nazhe.ui;

import android.widget.PopupWindow;

/**
 * 提示框消失时清空提示信息
 */
class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final BikeMapActivity activity;

    PopupDismissListener2(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.bikeHint = null;
    }
}
