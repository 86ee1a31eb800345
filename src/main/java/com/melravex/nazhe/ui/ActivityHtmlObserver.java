package com.melravex.nazhe.ui;

import android.graphics.Color;
import android.view.Gravity;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.ActivityHtmlBean;
import com.melravex.nazhe.widget.ActivityHtmlPopup;

import rx.Observer;

/**
 * 活动的html popup显示监听者类；
 */

class ActivityHtmlObserver implements Observer {

    /**
     * Observer for the activity-popup request; onNext casts every item to MelraVexNetInfo, and any
     * other type throws ClassCastException.
     */
    final BikeMapActivity activity;

    ActivityHtmlObserver(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;

        showActivityPopup(info);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.resetIfIdle();
    }


    /**
     * The popup is built and shown only for a successful response with a result. Any other
     * response goes straight on to the activity's balance check (resetIfIdle).
     */
    public void showActivityPopup(MelraVexNetInfo info) {
        if (info.isSuccess() && info.getResult() != null) {
            ActivityHtmlBean bean = Json.fromJson(info.getResult(), ActivityHtmlBean.class);
            activity.activityHtmlPopup = new ActivityHtmlPopup(activity, bean.getActivityAddress(), activity);
            PopupDismissListener popupDismissListener = new PopupDismissListener(this);
            activity.activityHtmlPopup.setOnDismissListener(popupDismissListener);
            ActivityPopupCallback activityPopupCallback = new ActivityPopupCallback(this);
            activity.activityHtmlPopup.setCallback(activityPopupCallback);
            // Uses a translucent dark status bar while the popup is up. PopupDismissListener sets
            // it back on dismiss.
            activity.setStatusBarColor(Color.parseColor("#bb000000"));
            activity.activityHtmlPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            activity.resetIfIdle();
        }
    }


}
