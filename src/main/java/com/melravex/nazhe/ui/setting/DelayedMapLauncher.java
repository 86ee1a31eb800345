/*
 * Runnable that opens the bike map screen from the settings activity after logout; exceptions from
 * building or starting the Intent are caught and printed.
 */
package com.melravex.nazhe.ui.setting;

import android.content.Intent;

import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.ui.BikeMapActivity;

class DelayedMapLauncher implements Runnable {

    final SettingActivity activity;

    DelayedMapLauncher(SettingActivity activity){
        this.activity = activity;
    }
    public void run() {
        try {
            // The Intent is built on the application context but started through the activity, so
            // no new-task flag is needed.
            Intent intent = new Intent(
                    CustomApplication.getInstance(),
                    BikeMapActivity.class
            );
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
