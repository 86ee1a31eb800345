/*
 * Fills UserInformationActivity.gears with the gear options from the gear-list request, which the
 * activity checks before it opens the gear popup. A request error, a failed reply, a null or empty
 * list and a JSONException all leave the existing array untouched.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GearBean;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

/**
 * 用于获取档位列表后的订阅对象
 */
class GearListObserver implements Observer {
    final UserInformationActivity activity;

    GearListObserver(UserInformationActivity activity) {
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
        if (info.isSuccess() && info.getResult() != null) {
            try {
                ArrayList<GearBean> gearsList = Json.toList(info.getResult(),
                        GearBean.class);
                if (gearsList != null && gearsList.size() > 0) {
                    // Builds a fresh array sized to the parsed list: 3 parsed gears fill gears[0]
                    // to gears[2] and replace any earlier array.
                    activity.gears = new GearBean[gearsList.size()];
                    for (int i = 0; i < activity.gears.length; i++) {
                        activity.gears[i] = gearsList.get(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
