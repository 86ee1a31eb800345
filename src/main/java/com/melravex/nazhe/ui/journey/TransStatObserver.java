/*
 * Rx observer for BikeTraceActivity's trip statistics request. It maps the result to a
 * TransStatBean, fills the header texts, and shows the logged-in user's head photo and nickname.
 * Failures switch the shared mask into its error state, where the activity's reload callback can
 * repeat both requests.
 */
package com.melravex.nazhe.ui.journey;

import android.view.View;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityBikeTraceBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.entity.TransStatBean;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class TransStatObserver implements Observer {

    final BikeTraceActivity activity;

    TransStatObserver(BikeTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Unlike the GPS observer, a transport error here shows the mask's error state instead of
        // hiding it.
        activity.maskLayerView.showError();
    }

    @Override
    public void onNext(Object o) {
        // A value that is not a MelraVexNetInfo throws ClassCastException here.
        handleTransStat((MelraVexNetInfo) o);
    }

    public void handleTransStat(MelraVexNetInfo netInfo) {
        // A null result or a failure flag shows the error state; the error-code toast appears only
        // for the failure flag.
        if (netInfo.getResult() == null || !netInfo.isSuccess()) {
            activity.maskLayerView.showError();
            if (!netInfo.isSuccess()) {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(netInfo.getErrorCode()));
            }
            return;
        }

        TransStatBean transStatBean = Json.fromJson(netInfo.getResult(), TransStatBean.class);

        // A null bean leaves the header as it was.
        if (transStatBean != null) {
            // The header is made visible and then filled. dateText gets getTransTime()/60 with
            // integer division, so 150 shows "2". durationText gets getTransMile()/1000 to two
            // decimals, so 2500 shows "2.50". caloriesText and speedText get the calorie and
            // actual-cost values to two decimals, so 3 shows "3.00".
            try {
                ((ActivityBikeTraceBinding) activity.binding).headerLayout.setVisibility(View.VISIBLE);
                ((ActivityBikeTraceBinding) activity.binding).dateText.setText(transStatBean.getTransTime()/ 60 + "" + "");
                ((ActivityBikeTraceBinding) activity.binding).durationText.setText(String.format("%1$.2f", transStatBean.getTransMile() * 1.0f /1000));
                ((ActivityBikeTraceBinding) activity.binding).caloriesText.setText(String.format("%1$.2f", transStatBean.getTransCalorie() * 1.0f));
                ((ActivityBikeTraceBinding) activity.binding).speedText.setText(String.format("%1$.2f", transStatBean.getActTransCost() * 1.0f));

                // The login response is read at the moment the reply arrives; its head photo is
                // loaded into traceImage with 60 passed as given.
                LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
                AppUtil.loadImage(activity, loginResponseBean.getHeadPhoto(), ((ActivityBikeTraceBinding) activity.binding).traceImage, 60);

                ((ActivityBikeTraceBinding) activity.binding).titleText.setText(loginResponseBean.getNickName());
            } catch (Exception e) {
                // Any exception while filling the header, such as a null login response, is
                // printed and skips the remaining steps; the header stays visible.
                e.printStackTrace();
            }
        }
    }
}
