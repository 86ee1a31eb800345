/*
 * Click listener for the skip button that sends the host activity to the bike map.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.view.View;

class NavigateToMapClickListener implements View.OnClickListener {

    final ActivityRegistAndVerify activity;

    NavigateToMapClickListener(ActivityRegistAndVerify activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToBikeMap();
    }
}
