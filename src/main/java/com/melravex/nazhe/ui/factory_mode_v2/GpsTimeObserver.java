/*
 * Shows the GPS time from a network reply in ActLockInspection2's textView3. onNext passes the
 * reply to handleGpsResponse, which fills and enables textView3 only when the reply succeeds and
 * its result parses to a non-null GpsBean. onError, an unsuccessful reply, a null parse result and
 * any exception all empty and disable textView3 instead.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GpsBean;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

final class GpsTimeObserver implements Observer {

    GpsTimeObserver(ActLockInspection2 activity){
        this.activity = activity;
    }

    final ActLockInspection2 activity;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.binding.textView3.setText("");
        activity.binding.textView3.setEnabled(false);
    }

    @Override
    public void onNext(Object o) {
        // The cast sits outside handleGpsResponse's try, so an item of another type throws from
        // onNext and is not caught there.
        MelraVexNetInfo info = (MelraVexNetInfo) o;
        handleGpsResponse(info);
    }

    public void handleGpsResponse(MelraVexNetInfo info) {
        try {
            if (info.isSuccess()) {
                // Json.fromJson turns the result text into a GpsBean; a parse failure that throws
                // is caught below and clears the view.
                GpsBean result1 = Json.fromJson(info.getResult(), GpsBean.class);
                if (result1 != null) {
                    activity.binding.textView3.setText(result1.getGpsTime());
                    activity.binding.textView3.setEnabled(true);
                } else {
                    activity.binding.textView3.setText("");
                    activity.binding.textView3.setEnabled(false);
                }
            } else {
                activity.binding.textView3.setText("");
                activity.binding.textView3.setEnabled(false);
            }

        } catch (Exception e) {
            activity.binding.textView3.setText("");
            activity.binding.textView3.setEnabled(false);
            Logger.debug(activity.activityTag, e.getMessage());
            e.printStackTrace();
        }
    }

}
