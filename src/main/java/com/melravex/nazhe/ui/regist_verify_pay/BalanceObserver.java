/*
 * Reads the balance reply after verification, writes the result into the cached login and routes
 * ActivityRegistAndVerify. The mask is hidden first on every reply. A failed or empty reply only
 * shows the mapped error text. A body that yields no bean returns with no message and no
 * navigation.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.BalanceBean;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CashType;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * After a passed verification: the deposit state of the balance reply decides between the
 * deposit step and the map.
 */
class BalanceObserver implements Observer {

    final VerifyFt fragment;

    BalanceObserver(VerifyFt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        handleBalance((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.maskLayerView.hide();
        // The exception message goes through ErrorMessages, which gives its generic text for
        // anything that is not a known code.
        ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleBalance(MelraVexNetInfo info) {
        fragment.maskLayerView.hide();
        if (!info.isSuccess() || info.getResult() == null) {
            ToastUtil.show(fragment.getActivity(), ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            return;
        }
        BalanceBean bean = Json.fromJson(info.getResult(), BalanceBean.class);
        if (bean == null) {
            return;
        }
        LoginResponseBean loginResponse = CustomApplication.getInstance().getLoginResponse();
        // Without a cached login nothing is stored, but the routing below still runs.
        if (loginResponse != null) {
            // Reaching this point means the verification passed, so the cached ID card state
            // becomes PASS. The deposit state is copied from the reply.
            loginResponse.setIdCardStatus(CertificateType.PASS.getValue());
            loginResponse.setCashStatus(bean.getCashStatus());
            CustomApplication.getInstance().setLoginResponse(loginResponse);
        }
        ActivityRegistAndVerify activity = (ActivityRegistAndVerify) fragment.getActivity();
        // A deposit that is paid or not required opens the map. Any other cashStatus, one that
        // matches neither value, shows step 2, the deposit step.
        if (bean.getCashStatus() == CashType.PASS.getValue()
                || bean.getCashStatus() == CashType.NO_DEPOSIT_REQUIRED.getValue()) {
            activity.goToBikeMap();
        } else {
            activity.showStep(2);
        }
    }
}
