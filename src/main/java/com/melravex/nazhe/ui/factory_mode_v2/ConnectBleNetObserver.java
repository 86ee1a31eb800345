/*
 * Handles the network reply for ActScanToConnectBle's device code, and every path first hides the
 * activity's mask layer. A parsed BlueIdBean goes to finishWithBean; any other outcome shows a
 * toast and finishes the activity. A stream error is reported as a network timeout, and
 * onCompleted does nothing.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BlueIdBean;
import com.melravex.nazhe.util.ErrorMessages;

import rx.Observer;

class ConnectBleNetObserver implements Observer {
  final ActScanToConnectBle activity;

  ConnectBleNetObserver(ActScanToConnectBle activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // A value that is not a MelraVexNetInfo throws ClassCastException.
    handleNetInfo((MelraVexNetInfo) o);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
    activity.maskLayerView.hide();
    ToastUtil.show(activity, activity.getString(R.string.net_time_out));
    activity.finish();
  }

  public void handleNetInfo(MelraVexNetInfo melraVexNetInfo) {
    activity.maskLayerView.hide();
    // A failed reply or a null result shows the text looked up from the reply's error code, then
    // closes the screen.
    if (!melraVexNetInfo.isSuccess() || melraVexNetInfo.getResult() == null) {
      ToastUtil.show(activity,
          ErrorMessages.getInstance().getMessage(melraVexNetInfo.getErrorCode()));
      activity.finish();
      return;
    }
    // 解析json
    try {
      // Any exception while parsing, stamping or logging is caught below and closes the screen
      // with a parse-error toast.
      BlueIdBean blueIdBean = Json.fromJson(melraVexNetInfo.getResult(), BlueIdBean.class);
      // The bean is stamped with the code the activity looked up, so finishWithBean receives that
      // device code with the parsed data.
      blueIdBean.setDevCarNo(activity.deviceCode);
      LogUtil.log("ActCustomQRCodeScan", "\u901a\u8fc7\u7f16\u53f7\u83b7\u53d6\u5230\u9501\u4fe1\u606f:" + blueIdBean.toString());
      activity.finishWithBean(blueIdBean);
    } catch (Exception e) {
      ToastUtil.show(activity, activity.getString(R.string.parse_data_error));
      activity.finish();
      e.printStackTrace();
    }
  }
}
