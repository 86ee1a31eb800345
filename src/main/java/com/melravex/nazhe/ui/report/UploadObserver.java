/*
 * Handles the photo upload reply for ReportBrokendownActivity. The result is read as a JSON array
 * of url strings, copied into uploadedUrls and handed out to photos that still lack a web url, and
 * then submitReport is called. An error or a failed reply instead shows the upload failure toast.
 * The mask is hidden in every case.
 */
package com.melravex.nazhe.ui.report;

import android.text.TextUtils;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;

import rx.Observer;

class UploadObserver implements Observer {
   final ReportBrokendownActivity activity;

   UploadObserver(ReportBrokendownActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCompleted() {
   }

   @Override
   public void onError(final Throwable e) {
      activity.maskLayerView.hide();
      ToastUtil.show(activity, activity.getString(R.string.hint_upload_image_fail));
   }

   @Override
   public void onNext(final Object objResponse) {
      handleUploadResult((MelraVexNetInfo) objResponse);
   }

   public void handleUploadResult(final MelraVexNetInfo data) {
      activity.maskLayerView.hide();
      if (data != null) {
         if (data.isSuccess()) {
            // A failed reply or null result hides the mask and shows the upload failure message.
            // Nothing is submitted.
            if (data.getResult() != null) {
               // Cleared so that urls from an earlier upload don't mix with this reply.
               activity.uploadedUrls.clear();
               for(int i=0;i<data.getResult().getAsJsonArray().size();i++){
                  activity.uploadedUrls.add(data.getResult().getAsJsonArray().get(i).getAsString());
               }
               // each returned url fills the next image that has none yet
               for(int i=0;i<activity.uploadedUrls.size();i++) {
                  for (int j = 0; j < activity.images.size(); j++) {
                     if (activity.images.get(j) != null
                             && TextUtils.isEmpty(activity.images.get(j).getWebUrlBig())) {
                        activity.images.get(j).setWebUrlBig(activity.uploadedUrls.get(i));
                        break;
                     }
                  }
               }
               // hasPendingUpload is not asked again; submitReport joins whatever urls the photos
               // now hold.
               activity.submitReport();
               return;
            }
         }
      }
      ToastUtil.show(activity, activity.getString(R.string.hint_upload_image_fail));
   }
}
