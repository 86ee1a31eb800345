/*
 * Handles the reply to submitReport for ReportBrokendownActivity and its subclasses. Every outcome
 * hides the loading mask. A successful reply shows a toast and closes the screen one second later
 * through FinishRunnable. A failed reply or an error shows a message mapped from its error code or
 * exception text.
 */
package com.melravex.nazhe.ui.report;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class SubmitObserver implements Observer {
    final ReportBrokendownActivity activity;
    SubmitObserver(ReportBrokendownActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
        activity.maskLayerView.hide();
    }
    @Override
    public void onError(final Throwable e) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(e.getMessage()));
    }
    @Override
    public void onNext(final Object objResponse) {
        handleResult((MelraVexNetInfo) objResponse);
    }
    public void handleResult(final MelraVexNetInfo data) {
        activity.maskLayerView.hide();
        // A null reply only hides the mask.
        if (data != null) {
            if (data.isSuccess()) {
                ToastUtil.show(activity, activity.getString(R.string.hint_upload_success));
                // Posting on a view of the activity runs the finish after 1000 ms, once the
                // success toast is up.
                activity.binding.llBottom.postDelayed(new FinishRunnable(SubmitObserver.this),1000);
            } else {
                ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(data.getErrorCode()));
            }
        }
    }
}
