/*
 * Handles the balance query for the map activity. onNext casts each item and passes it to
 * handleBalanceResult, which hides the loading mask and then takes one of three paths: it resumes
 * the pending action through handleHintAction, offers a recharge dialog when the balance is
 * negative, or opens registration for certain error codes. requestCode is set by the constructor
 * and picks which action resumes. The intent field is shared with RechargeDialogCallback, which
 * overwrites it when the user accepts a recharge. onError only hides the mask and clears the route
 * view.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CashType;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.ui.regist_verify_pay.ActivityRegistAndVerify;
import com.melravex.nazhe.widget.AmountDialog;

import rx.Observer;

/**
 * 余额查询的回调；
 */

class BalanceQueryObserver implements Observer {

    /**
     * requestCode tells the activity which action to resume (0 books the hinted bike, 1 opens the
     * scanner). A failure only clears the route view.
     */
    final BikeMapActivity activity;
    private int requestCode = 0;
    Intent intent = null;

    @Override
    public void onNext(Object o) {
        MelraVexNetInfo info = (MelraVexNetInfo) o;

        handleBalanceResult(info);

    }

    public BalanceQueryObserver(BikeMapActivity bikeMapActivity, int requestCode) {
        this.activity = bikeMapActivity;
        this.requestCode = requestCode;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hideLoading();
        activity.resetRouteView();

    }

    public void handleBalanceResult(MelraVexNetInfo melraVexNetInfo) {
        // The mask is hidden before any branching, so every path below leaves it down, including
        // parse failures and unlisted error codes.
        activity.maskLayerView.hideLoading();

        if (melraVexNetInfo.isSuccess() && melraVexNetInfo.getResult() != null) {
            try {
                // Parse failures are caught and clear the route view, and so does a null parsed
                // balance.
                Float balance = Json.fromJson(melraVexNetInfo.getResult(), Float.class);
                float restAmount = balance.floatValue();
                // A negative balance blocks the action. Code 0 also clears the booking route, and
                // then the amount dialog is shown.
                if (restAmount < 0) {
                    switch (requestCode) {
                        case 0:
                            activity.resetRouteView();
                            break;
                        default:
                            break;
                    }

                    // Only one amount dialog exists at a time. A new one is built only when none
                    // exists or the previous one has stopped showing, so repeated negative replies
                    // do not stack dialogs.
                    if (activity.amountDialog == null || !activity.amountDialog.isShowing()) {
                        // The callback captures the boxed balance, so the recharge screen later
                        // receives the same value under INTENT_KEY_BALANCE.
                        RechargeDialogCallback callback = new RechargeDialogCallback(this, balance);
                        activity.amountDialog = new AmountDialog(activity, balance.floatValue(), callback);
                        activity.amountDialog.show();
                    }
                } else {
                    // A balance of zero or more, e.g. 0 or 12.5, counts as enough and resumes the
                    // action chosen by requestCode.
                    activity.handleHintAction(requestCode);
                }
            } catch (Exception e) {
                activity.resetRouteView();
                e.printStackTrace();
            }

        } else {
            String errorCode = melraVexNetInfo.getErrorCode();
            LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
            // Error codes other than the three below do nothing; the mask is already hidden and
            // the route view is left as it is.
            switch (errorCode) {
                case "00100h":
                    ToastUtil.show(activity, activity.getString(R.string.auth_waitting));
                    break;
                case "00100i":
                    // For this code, the cached login is marked as never having passed ID
                    // verification and is stored back in the application. The updated record then
                    // goes to the registration screen.
                    intent = new Intent(activity, ActivityRegistAndVerify.class);
                    // Without a cached login, the registration screen still opens, only without
                    // the login extra.
                    if (loginResponseBean != null) {
                        loginResponseBean.setIdCardStatus(CertificateType.NEVER.getValue());
                        CustomApplication.getInstance().setLoginResponse(loginResponseBean);
                        intent.putExtra("INTENT_KEY_LOGIN_RESPONSE", loginResponseBean);
                    }
                    activity.startActivity(intent);
                    break;
                case "00100j":
                    // This follows the same steps as the previous code, but the cached login is
                    // marked with the ID check passed and the cash status never set before
                    // registration opens.
                    intent = new Intent(activity, ActivityRegistAndVerify.class);
                    if (loginResponseBean != null) {
                        loginResponseBean.setIdCardStatus(CertificateType.PASS.getValue());
                        loginResponseBean.setCashStatus(CashType.NEVER.getValue());
                        CustomApplication.getInstance().setLoginResponse(loginResponseBean);
                        intent.putExtra("INTENT_KEY_LOGIN_RESPONSE", loginResponseBean);
                    }
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }
}
