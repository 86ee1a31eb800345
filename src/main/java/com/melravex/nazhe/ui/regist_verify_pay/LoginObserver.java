/*
 * On a successful SMS login reply, saves a LoginModel row through DbManager, caches the response
 * in CustomApplication, then routes ActivityRegistAndVerify by ID card and deposit state. Every
 * callback except an empty onCompleted hides the loading mask, so it is cleared whether the chain
 * ends in a reply or an error.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CashType;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.util.ErrorMessages;
import com.melravex.nazhe.util.Logger;

import rx.Observer;

/**
 * Handles the SMS login reply: stores the login (the LoginModel row makes the next start log in
 * by token) and moves on to verification, deposit or the map.
 */
class LoginObserver implements Observer {

    final SmsLoginFt fragment;

    LoginObserver(SmsLoginFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleLogin((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
        fragment.maskLayerView2.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("SmsLoginFt", "onError:" + e.getMessage());
        fragment.maskLayerView2.hideLoading();
        // Unless the exception message happens to equal a server code, ErrorMessages returns its
        // generic text here.
        ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleLogin(MelraVexNetInfo info) {
        fragment.maskLayerView2.hideLoading();
        if (!info.isSuccess()) {
            ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            return;
        }
        // A null bean ends the handler with no message, nothing saved and no navigation.
        LoginResponseBean loginResponse = Json.fromJson(info.getResult(), LoginResponseBean.class);
        if (loginResponse == null) {
            return;
        }
        LoginModel loginModel = new LoginModel();
        loginModel.setUsrId(loginResponse.getUserId());
        loginModel.setHeadPhoto(loginResponse.getHeadPhoto());
        loginModel.setTocken(loginResponse.getToken());
        // The row is marked as logged in and keeps this device's MAC address next to the token.
        loginModel.setIs_logged(true);
        loginModel.setMac_address(CustomApplication.getInstance().getMacAddress());
        // The row is saved and the response cached before any navigation, so both exist when the
        // next step starts.
        DbManager.getInstance(fragment.getActivity()).saveLoginModel(loginModel);
        CustomApplication.getInstance().setLoginResponse(loginResponse);

        // The same choice ActivityRegistAndVerify makes for a login passed to it.
        ActivityRegistAndVerify activity = (ActivityRegistAndVerify) fragment.getActivity();
        // Routing order: an ID card not in PASS shows step 1 whatever the deposit state. With
        // PASS, a paid or not-required deposit opens the map; any other deposit state shows step
        // 2.
        if (loginResponse.getIdCardStatus() != CertificateType.PASS.getValue()) {
            activity.showStep(1);
        } else if (loginResponse.getCashStatus() == CashType.PASS.getValue()
                || loginResponse.getCashStatus() == CashType.NO_DEPOSIT_REQUIRED.getValue()) {
            activity.goToBikeMap();
        } else {
            activity.showStep(2);
        }
    }
}
