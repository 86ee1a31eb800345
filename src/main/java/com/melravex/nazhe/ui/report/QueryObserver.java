/*
 * Handles the server reply to a scanned-code lookup for ReportBrokendownActivity. The mask is
 * hidden on a reply or an error. A successful reply's result is read as a JSON string, stored as
 * the bike number and shown in the scan field.
 */
package com.melravex.nazhe.ui.report;

import android.text.TextUtils;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;

import rx.Observer;

class QueryObserver implements Observer {
   final ReportBrokendownActivity activity;

   QueryObserver(ReportBrokendownActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCompleted() {
   }

   @Override
   public void onError(final Throwable e) {
      // An error only hides the mask; bikeNo keeps its earlier value and no message is shown.
      activity.maskLayerView.hide();
   }

   @Override
   public void onNext(final Object objResponse) {
      handleQueryResult((MelraVexNetInfo) objResponse);
   }

   public void handleQueryResult(final MelraVexNetInfo data) {
      activity.maskLayerView.hide();
      if (data.isSuccess() && data.getResult() != null) {
         try {
            // If parsing throws, the exception is printed and bikeNo is left unchanged; an empty
            // result is stored but not shown, and validateInput will reject it later.
            activity.bikeNo = Json.fromJson(data.getResult(), String.class);
            if(!TextUtils.isEmpty(activity.bikeNo)) {
               activity.binding.tvScan.setText("" + activity.getString(R.string.hint_current_license_v) + activity.bikeNo);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
