/*
 * Handles the reply to the gear save started by UserInformationActivity.saveGear(), hiding the
 * mask layer that method showed. A request error or failed reply shows a toast mapped by
 * ErrorMessages. On success it shows a confirmation and updates the cached login response with the
 * saved gear value.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 用于访问保存档位信息后的订阅对象
 */
class GearSaveObserver implements Observer {
    final UserInformationActivity activity;

    GearSaveObserver(UserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
        activity.maskLayerView.hide();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log(activity.activityTag, "onError:" + e.getMessage());
        activity.maskLayerView.hide();
        ToastUtil.show(activity,
                ErrorMessages.getInstance().getMessage(e.getMessage()));
    }


    public void handleResponse(MelraVexNetInfo info) {
        LogUtil.log(activity.activityTag, "onNext:" + info.toString());
        activity.maskLayerView.hide();

        if (!info.isSuccess()) {
            ToastUtil.show(activity,
                    ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        } else {
            ToastUtil.show(activity, activity.getString(R.string.gear_save_success));
            LoginResponseBean loginResponse =
                    CustomApplication.getInstance().getLoginResponse();
            // Without a cached login response, only the toast happens and nothing is updated
            // locally.
            if (loginResponse != null) {
                // Reads the activity's current selectedGear, the field whose values saveGear()
                // sent in the request.
                loginResponse.setGears(activity.selectedGear.getGears());
                // A successful save also sets the cached ID card status to PASS. The bean is
                // stored back so later getLoginResponse() calls see both changes.
                loginResponse.setIdCardStatus(CertificateType.PASS.getValue());
                CustomApplication.getInstance().setLoginResponse(loginResponse);
            }
        }
    }
}
