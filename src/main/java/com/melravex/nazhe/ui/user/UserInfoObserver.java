/*
 * Loads the account details into UserInformationActivity. On a successful, non-null result it
 * parses a UserInfoBean, stores it as activity.userInfo and fills the avatar, nickname, telephone,
 * ID card status and height views. It also copies the telephone into the cached login response,
 * which keeps that cache current when the activity re-requests this data after the telephone
 * change screen returns. Errors and failed replies are ignored without a toast.
 */
package com.melravex.nazhe.ui.user;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.entity.UserInfoBean;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.tools.AppUtil;

import rx.Observer;

/**
 * 用于更新Activity的用户信息的订阅对象
 */
class UserInfoObserver implements Observer {
    final UserInformationActivity activity;

    UserInfoObserver(UserInformationActivity activity) {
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
            try{
                UserInfoBean userInfo = Json.fromJson(info.getResult(),UserInfoBean.class);

                if(userInfo != null) {
                    // Until this assignment runs, saveGear() does nothing and the nickname dialog
                    // opens without a prefilled name.
                    activity.userInfo = userInfo;
                    AppUtil.loadImage(activity, userInfo.getHeadPhoto(),
                            activity.binding.avatarImage, 60);
                    activity.binding.signText.setText(userInfo.getNickName());
                    activity.binding.accountText.setText(userInfo.getTelephone());
                    // Only the PASS status shows the pass label; every other value shows reject.
                    activity.binding.cityText.setText(
                            userInfo.getIdCardStatus() == CertificateType.PASS.getValue() ?
                                    activity.getString(R.string.pass) :
                                    activity.getString(R.string.reject));
                    // birthdayText shows the height string, and GearPickListener later overwrites
                    // this same view with the picked gear.
                    activity.binding.birthdayText.setText(userInfo.getHeight());

                    LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
                    if (loginResponseBean != null) {
                        loginResponseBean.setTelephone(userInfo.getTelephone());
                        CustomApplication.getInstance().setLoginResponse(loginResponseBean);
                    }
                }
            } catch (Exception e) {
                // A failure while parsing or binding is printed and skipped; views already set
                // keep their new values.
                e.printStackTrace();
            }
        }
    }
}
