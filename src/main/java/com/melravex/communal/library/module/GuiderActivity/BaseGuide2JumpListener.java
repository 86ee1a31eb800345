/*
 * Click handler for the skip view of BaseGuideActivity2: when a target activity is set, it starts
 * that activity, runs the guide-finished callback and then finishes the guide; otherwise a click
 * does nothing.
 */
package com.melravex.communal.library.module.GuiderActivity;

import android.content.Intent;
import android.view.View;

class BaseGuide2JumpListener implements View.OnClickListener {

    final BaseGuideActivity2 activity;

    BaseGuide2JumpListener(BaseGuideActivity2 gd) {
        this.activity = gd;
    }

    @Override
    public void onClick(View v) {
        if(activity.getTargetActivity() != null) {
            activity.startActivity(new Intent(activity, activity.getTargetActivity()));
            activity.onGuideFinished();
            activity.finish();
        }

    }
}
