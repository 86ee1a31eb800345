package com.melravex.nazhe.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.melravex.communal.library.util.ToastUtil;

/**
 * A piece of work done for an activity on its UI thread. Construction shows the first message
 * and queues the work; it runs once the constructors are done and reports to onSaveResult with
 * the host activity.
 */
public abstract class ActivityTask implements Runnable {

    protected final Activity hostActivity;

    public ActivityTask(Activity hostActivity, Object... messages) {
        this.hostActivity = hostActivity;
        if (messages != null && messages.length > 0 && messages[0] != null) {
            ToastUtil.show(hostActivity, String.valueOf(messages[0]));
        }
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (!hostActivity.isFinishing()) {
            onSaveResult(hostActivity);
        }
    }

    public abstract void onSaveResult(Object result);
}
