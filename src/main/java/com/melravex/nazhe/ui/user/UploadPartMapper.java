package com.melravex.nazhe.ui.user;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.AppConfig;

import rx.Observable;
import rx.functions.Func1;

/**
 * Second step of the avatar upload: the uploaded file (first entry of the reply, a name on the
 * image server) becomes the user's head photo. The cached login keeps it as its URL, as the login
 * reply has it. A failed upload is passed on as it is.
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
        String name = info.getResult().getAsJsonArray().get(0).getAsString();
        activity.headPhotoPath = AppConfig.IMAGE_URL + name;
        return activity.networkHelper.updateHeadPhoto(name);
    }
}
