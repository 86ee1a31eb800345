package com.melravex.communal.library.module.ImageCrop;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.melravex.communal.library.StringResources;

/**
 * Messages of a crop: 57601 when it starts (a progress dialog shows while the result is saved),
 * 57602 when the JPEG is written (the dialog goes and the activity gets the file's path).
 */
class CropMessageHandler extends Handler {
    static final int CROP_STARTED = 57601;
    static final int CROP_SAVED = 57602;

    final BaseCropActivity activity;

    CropMessageHandler(BaseCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == CROP_STARTED) {
            if (activity.highlightView != null && activity.progressDialog == null && !activity.isFinishing()) {
                activity.progressDialog = ProgressDialog.show(activity, null,
                        activity.getString(StringResources.is_loading), true, false);
            }
        } else if (msg.what == CROP_SAVED) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.onCropResult(activity.savedPath);
        }
    }
}
