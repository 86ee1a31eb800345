/*
 * Handles the reply to a nickname change. A refused change or a network error puts back the
 * nickname held in userInfo, or clears the label when no user info exists, and shows the mapped
 * error text. A success leaves the label untouched.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * Handles the nickname change. The label already shows the new name; a refused change puts the
 * loaded one back.
 */
class NicknameUpdateObserver implements Observer {
    final UserInformationActivity activity;

    NicknameUpdateObserver(UserInformationActivity activity) {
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
        activity.maskLayerView.hide();
        // userInfo may be null here; the label then becomes empty rather than the call failing.
        activity.binding.signText.setText(activity.userInfo == null ? "" : activity.userInfo.getNickName());
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResponse(MelraVexNetInfo info) {
        // The mask is hidden before the success check, so it clears on both outcomes.
        activity.maskLayerView.hide();
        if (!info.isSuccess()) {
            activity.binding.signText.setText(activity.userInfo == null ? "" : activity.userInfo.getNickName());
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        }
    }
}
