/*
 * Handles the server reply to a lock-error report. On success it toasts a confirmation and, one
 * second later through FinishResultRunnable, closes the activity with an OK result. On failure it
 * toasts the message looked up for the error code. Network errors toast the message looked up from
 * the exception text.
 */
package com.melravex.nazhe.ui.report;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.databinding.ReportCannotLockBinding;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class ReportLockErrorObserver implements Observer {
    final ReportLockErrorActivity activity;

    ReportLockErrorObserver(ReportLockErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleResult((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {
        activity.maskLayerView.hide();
    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResult(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        // A null reply only hides the overlay, with no message.
        if (info != null) {
            if (info.isSuccess()) {
                ToastUtil.show(activity, activity.getString(R.string.report_message_success));
                ((ReportCannotLockBinding) activity.binding).sectionFive.postDelayed(new FinishResultRunnable(this), 1000L);
            } else {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
            }
        }
    }
}
