package com.melravex.nazhe.ui;

import android.view.View;

/**
 * 点击后调用initStatusBar的clickListener；
 */

class MainClickListener implements View.OnClickListener {

    final MainActivityV104 activity;

    MainClickListener(MainActivityV104 mainActivityV104) {
        this.activity = mainActivityV104;
    }

    @Override
    public void onClick(View v) {
        // Any click on the attached view opens the gear choice.
        activity.showGearPopup();
    }
}
