package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.nazhe.R;
import com.melravex.nazhe.ui.journey.BikeTraceActivity;

class OpenTraceRunnable implements Runnable {
    final BikeMapActivity activity;

    OpenTraceRunnable(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // transId is read after showIdleMode, so the trace screen gets whatever value the
        // reset leaves behind.
        activity.showIdleMode();
        final Intent in = new Intent(activity, BikeTraceActivity.class);
        in.putExtra("INTENT_KEY_TRANCE_ID", activity.transId);
        activity.startActivity(in);
        activity.overridePendingTransition(R.anim.trans_in_bottom, R.anim.trans_out_top);
    }
}
