package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * Second step of the avatar upload: the uploaded file (first entry of the reply) becomes the
 * user's head photo. A failed upload is passed on as it is.
 */
class UploadPartMapper implements Func1<MelraVexNetInfo, Observable<MelraVexNetInfo>> {
    final UserInformationActivity activity;

    UploadPartMapper(UserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<MelraVexNetInfo> call(MelraVexNetInfo info) {
        if (info == null || !info.isSuccess() || info.getResult() == null
                || info.getResult().getAsJsonArray().size() == 0) {
            return Observable.just(info);
        }
        activity.headPhotoPath = info.getResult().getAsJsonArray().get(0).getAsString();
        return activity.networkHelper.updateHeadPhoto(activity.headPhotoPath);
    }
}
