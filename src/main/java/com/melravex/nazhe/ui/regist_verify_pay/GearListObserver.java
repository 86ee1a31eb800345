/*
 * Parses the gear list reply into VerifyFt.gears as an array. A failed reply, an error, a parse
 * failure or an empty list leaves the previous choices in place and tells the user nothing.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.entity.GearBean;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

/**
 * Fills the gear choices of the verification page. Only a non-empty list replaces them.
 */
class GearListObserver implements Observer {

    final VerifyFt fragment;

    GearListObserver(VerifyFt fragment) {
        this.fragment = fragment;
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
                ArrayList<GearBean> gearsList = Json.toList(info.getResult(), GearBean.class);
                if (gearsList != null && gearsList.size() > 0) {
                    // The list is copied into an array of exactly its size. A later non-empty
                    // reply replaces the whole array rather than adding to it.
                    fragment.gears = gearsList.toArray(new GearBean[gearsList.size()]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
