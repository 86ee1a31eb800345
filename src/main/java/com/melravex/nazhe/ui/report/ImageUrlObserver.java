/*
 * Receives the reply to an image upload for the lock-error report screen, copies the returned URLs
 * into the activity and then starts the report submission. The mask overlay is hidden on every
 * outcome. An error shows a toast and stops there, so the report is submitted only after a
 * successful upload.
 */
package com.melravex.nazhe.ui.report;

import android.text.TextUtils;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;

import rx.Observer;

class ImageUrlObserver implements Observer {
    final ReportLockErrorActivity activity;

    ImageUrlObserver(ReportLockErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleImageUrls((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hide();
        ToastUtil.show(activity, activity.getString(R.string.response_upload_image_error));
    }

    public void handleImageUrls(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        // A null, failed or result-less reply hides the overlay but submits nothing and shows no
        // message.
        if (info != null && info.isSuccess() && info.getResult() != null) {
            // Earlier URLs are dropped so that a repeated upload does not mix in stale entries.
            activity.uploadedUrls.clear();
            for (int i = 0; i < info.getResult().getAsJsonArray().size(); i++) {
                activity.uploadedUrls.add(info.getResult().getAsJsonArray().get(i).getAsString());
            }

            // Each returned URL goes to the next image that still has an empty big web URL, in
            // order. For example, URLs [a, b] with images [set, empty, empty] give the second
            // image a and the third image b.
            for (int i = 0; i < activity.uploadedUrls.size(); i++) {
                for (int j = 0; j < activity.images.size(); j++) {
                    if (activity.images.get(j) != null && TextUtils.isEmpty(activity.images.get(j).getWebUrlBig())) {
                        activity.images.get(j).setWebUrlBig(activity.uploadedUrls.get(i));
                        break;
                    }
                }
            }
            activity.submitReport();
        }
    }
}
