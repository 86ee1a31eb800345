/*
 * Handles the server reply to a refund request sent from MyWalletActivity. Every reply and every
 * error first hides the loading mask that initTitleBar showed. On success it shows a toast and
 * reloads the balance. Error code 001010 opens a confirm dialog whose result opens the service QR
 * page. Code 001012 reloads the balance and asks activityHelper to reconnect. Any other code
 * reloads the balance and toasts the message mapped by ErrorMessages.
 */
package com.melravex.nazhe.ui.pay;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.ErrorMessages;
import com.melravex.nazhe.widget.ConfirmDialog;

import rx.Observer;

class ApplyCashObserver implements Observer {
    final MyWalletActivity activity;

    ApplyCashObserver(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleApplyResult((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hideLoading();
        ToastUtil.show(activity, activity.getString(R.string.toast_network_exception));
    }

    public void handleApplyResult(MelraVexNetInfo netInfo) {
        activity.maskLayerView.hideLoading();
        // Success needs both the success flag and a non-null result; a successful reply with a
        // null result falls through to the error-code checks.
        if (netInfo.isSuccess() && netInfo.getResult() != null) {
            ToastUtil.show(activity, activity.getString(R.string.toast_apply_refund_success));
            activity.registerFinishReceiver();
        } else if ("001010".equals(netInfo.getErrorCode())) {
            // The activity's shared dialog field keeps a second dialog from opening while one is
            // already showing.
            if (activity.dialog == null || !activity.dialog.isShowing()) {
                activity.dialog = new ConfirmDialog(activity,
                        activity.getString(R.string.dialog_title_refund_tip),
                        activity.getString(R.string.dialog_message_long_refund_tip),
                        activity.getString(R.string.btn_confirm),
                        activity.getString(R.string.btn_cancel),
                        false, new ServiceQrCallback(this));
                activity.dialog.show();
            }
        } else if ("001012".equals(netInfo.getErrorCode())) {
            // Codes are compared with equals on the literal, so a null error code falls through to
            // the final else.
            activity.registerFinishReceiver();
            activity.activityHelper.reconnect(true);
        } else {
            activity.registerFinishReceiver();
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(netInfo.getErrorCode()));
        }
    }
}
