package com.melravex.nazhe.ui.factory_mode_v1;

import android.content.Intent;

import com.melravex.nazhe.ui.ActCustomQRCodeScan;

/**
 * Opens the bike QR scanner for ActivityLockInfo. Its result ("obike-" + Bluetooth ID and the
 * lock version) comes back with request code 110.
 */
class QrScanRunnable implements Runnable {
    final ActivityLockInfo activity;

    QrScanRunnable(ActivityLockInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivityForResult(new Intent(activity, ActCustomQRCodeScan.class), 110);
    }
}
