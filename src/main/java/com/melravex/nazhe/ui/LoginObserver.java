/*
 * Final subscriber of the launch login. handleLogin hides the loading mask, then shows the mapped
 * error message for a failed reply. For a successful reply it stores the parsed LoginResponseBean
 * on the activity and the application, and saves a logged-in LoginModel through DbManager. The
 * finally block then hands off either to push-extras handling or to initStatusBar. onError shows
 * the message mapped from the exception text and also ends in initStatusBar.
 */
package com.melravex.nazhe.ui;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.util.ErrorMessages;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * 登录的回调处理者；
 */

class LoginObserver implements Observer {

    final LaunchActivity activity;

    LoginObserver(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;

        handleLogin(info);

    }

    @Override
    public void onCompleted() {

        activity.maskLayerView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("LaunchActivity", "onError:" + e.getMessage());
        activity.maskLayerView.hideLoading();
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(e.getMessage()));
        activity.initStatusBar();

    }


    public void handleLogin(MelraVexNetInfo info) {
        Logger.log("LaunchActivity", "onNext:" + info.toString());
        activity.maskLayerView.hideLoading();
        // A failure while parsing or saving is logged and swallowed, and the finally block still
        // chooses the next step.
        try {
            if (!info.isSuccess()) {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            } else {
                LoginResponseBean loginResponse = Json.fromJson(info.getResult(), LoginResponseBean.class);
                // A null parse result leaves the activity, the application and the database as
                // they were.
                if (loginResponse != null) {
                    activity.loginResponse = loginResponse;
                    CustomApplication.getInstance().setLoginResponse(loginResponse);
                    LoginModel loginModel = new LoginModel();
                    loginModel.setUsrId(loginResponse.getUserId());
                    loginModel.setHeadPhoto(loginResponse.getHeadPhoto());
                    loginModel.setTocken(loginResponse.getToken());
                    loginModel.setIs_logged(true);
                    loginModel.setMac_address(CustomApplication.getInstance().getMacAddress());
                    DbManager.getInstance(activity).saveLoginModel(loginModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Push extras are handled only when the reply reported success, even if parsing threw;
            // a failed login with pending extras goes to initStatusBar.
            if (activity.hasPushExtras() && info.isSuccess()) {
                activity.handlePushExtras();
            } else {
                activity.initStatusBar();
            }
        }


    }


}
