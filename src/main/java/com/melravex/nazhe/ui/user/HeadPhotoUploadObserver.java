/*
 * Handles the avatar upload reply for UserInformationActivity and hides its loading mask. On
 * success it shows a toast and writes the activity's headPhotoPath into the cached login response
 * when both exist. On a failed reply it resets the avatar view to the default drawable, replacing
 * the preview shown before the upload.
 */
package com.melravex.nazhe.ui.user;

import android.text.TextUtils;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

/**
 * 用于访问上传头像后的订阅对象
 */
class HeadPhotoUploadObserver implements Observer {
    final UserInformationActivity activity;

    HeadPhotoUploadObserver(UserInformationActivity activity) {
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
        // A request error hides the mask and shows a toast but keeps the previewed image, unlike a
        // failed reply.
        activity.maskLayerView.hide();
        ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(e.getMessage()));
    }

    public void handleResponse(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        if (info.isSuccess()) {
            ToastUtil.show(activity, activity.getString(R.string.avatar_upload_success));
            LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
            if (loginResponseBean != null
                    && !TextUtils.isEmpty(activity.headPhotoPath)) {
                // The cached bean is changed in place; setLoginResponse is not called here.
                loginResponseBean.setHeadPhoto(activity.headPhotoPath);
            }
        } else {
            activity.binding.avatarImage.setImageResource(R.drawable.users_head);
            ToastUtil.show(activity, ErrorMessages.getInstance().getMessage(info.getErrorCode()));
        }
    }
}
