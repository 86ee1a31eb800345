/*
 * Resolves a typed bike number to its Bluetooth id for ActInputNoToUnLock. processResult hides the
 * mask first. When the response succeeds with a result, it parses a BlueIdBean, stores its blue id
 * and device version on the activity, returns them with the typed number as an OK result and
 * finishes the activity. A failed response shows the error message for its code, and a transport
 * error shows the connection toast.
 */
package com.melravex.nazhe.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class BlueIdObserver implements Observer {
    final ActInputNoToUnLock activity;

    BlueIdObserver(ActInputNoToUnLock activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.connect_error));
    }

    @Override
    public void onNext(Object obj) {
        // Items on this stream must be MelraVexNetInfo; anything else throws ClassCastException here.
        MelraVexNetInfo netWorkModeInfo = (MelraVexNetInfo) obj;
        processResult(netWorkModeInfo);
    }

    public void processResult(MelraVexNetInfo netWorkModeInfo) {
        activity.maskLayerView.hide();

        // A parse failure, or any exception while building the result, shows the lookup-failed
        // toast and the activity stays open.
        if (netWorkModeInfo.isSuccess() && netWorkModeInfo.getResult() != null) {
            try {
                BlueIdBean blueIdBean = Json.fromJson(netWorkModeInfo.getResult(), BlueIdBean.class);
                activity.bikeNo = blueIdBean.getBlueId();
                activity.version = blueIdBean.getDevVersion();

                final Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                // In the result extras, result_string holds the Bluetooth id, INTENT_KEY_VERSION
                // the device version and INTENT_KEY_BIKE_NO the number the user typed.
                mBundle.putString("result_string", activity.bikeNo);
                mBundle.putInt("INTENT_KEY_VERSION", activity.version);
                mBundle.putString("INTENT_KEY_BIKE_NO", activity.inputNo);
                intent.putExtras(mBundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

            } catch (Exception e) {
                ToastUtil.show(activity, activity.getString(R.string.lock_fail_to_get_bike_from_bank));
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(netWorkModeInfo.getErrorCode()));
        }
    }
}
