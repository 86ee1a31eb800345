/*
 * Starts BikeMapActivity from FactoryMode2Activity with an intent built on the application
 * context. Any exception from starting it is caught and only printed, so the current screen stays
 * open.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;

import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.ui.BikeMapActivity;

class OpenBikeMapRunnable implements Runnable {
  final FactoryMode2Activity activity;

  OpenBikeMapRunnable(FactoryMode2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      Intent intent = new Intent(CustomApplication.getInstance(), BikeMapActivity.class);
      activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
