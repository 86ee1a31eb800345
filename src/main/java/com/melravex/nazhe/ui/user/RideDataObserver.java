/*
 * Fills UserCenterActivity's header with the ride summary from the server: avatar, nickname, and
 * the mileage, carbon and calorie totals, each formatted to two decimals. A request error, failed
 * reply, null result or parse exception leaves the views unchanged.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.RideDataBean;
import com.melravex.nazhe.tools.AppUtil;

import rx.Observer;

class RideDataObserver implements Observer {
    final UserCenterActivity activity;

    RideDataObserver(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleResponse(MelraVexNetInfo info) {
        if(info.isSuccess() && info.getResult() != null) {
            try {
                RideDataBean rideDataBean = Json.fromJson(info.getResult(),
                        RideDataBean.class);
                if(rideDataBean != null) {
                    AppUtil.loadImage(activity, rideDataBean.getHeadPhoto(),
                            activity.binding.avatarImage, 60);
                    activity.binding.messageText.setText(rideDataBean.getNickName());
                    // Mileage is divided by 1000 before formatting, so 12345 shows as "12.35".
                    activity.binding.shareText.setText(String.format("%1$.2f",
                            rideDataBean.getTotalMile() * 1.0F / 1000));
                    // Carbon and calories are not scaled, only formatted as doubles, so 7 shows as
                    // "7.00".
                    activity.binding.nameText.setText(String.format("%1$.2f",
                            rideDataBean.getTotalCarbon() * 1.0));
                    activity.binding.idText.setText(String.format("%1$.2f", rideDataBean
                            .getTotalCalorie() * 1.0));
                }
            } catch(Exception e) {
                // An exception here is printed and stops the rest of the updates; views already
                // set keep their new values.
                e.printStackTrace();
            }
        }

    }
}
