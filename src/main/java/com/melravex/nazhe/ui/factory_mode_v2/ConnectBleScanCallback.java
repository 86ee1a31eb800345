/*
 * Turns the text passed to a(Bitmap, String) into a device number and, with a network connection,
 * hands it to ActScanToConnectBle.connectDevice. Every other outcome shows a toast and finishes
 * the activity: empty text, a malformed code, a version other than 2, an empty number, no network,
 * or a call to the no-argument a().
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;

class ConnectBleScanCallback implements com.uuzuche.lib_zxing.activity.f {
  final ActScanToConnectBle ble;

  ConnectBleScanCallback(ActScanToConnectBle ble) {
    this.ble = ble;
  }

  @Override
  public void a(Bitmap bitmap, String result) {
    if (!TextUtils.isEmpty(result)) {
      LogUtil.log("ActScanToBindBike", "\u626b\u7801\u7ed3\u679c:" + result);
      try {
        // Takes the segment after the first '='. Text with no '=' makes index 1 out of range,
        // which the catch below reports as an invalid code. For example, "x?id=AB12_2" gives
        // "AB12_2".
        String carValue = result.split("=")[1];

        if (!TextUtils.isEmpty(carValue)) {
          // 取得车辆版本号
          String bikeVerString = carValue.split("_")[1];
          // The segment after the first '_' must parse as an int, or NumberFormatException is
          // caught below. "AB12_2" gives 2.
          int verNum = Integer.parseInt(bikeVerString);
          LogUtil.log("ActScanToBindBike", "\u89e3\u6790\u5230\u7684\u8f66\u8f86\u7248\u672c\u53f7:" + verNum);
          // 判断车辆版本号
          if (verNum == 2) {
            // 去掉后面的版本号即是编号
            String devCarNo = carValue.substring(0, carValue.length() - 2);
            // The device number drops the last two characters, the "_2" suffix, so "AB12_2" yields
            // "AB12". A bare "_2" leaves it empty and takes this branch.
            if (TextUtils.isEmpty(devCarNo)) { // 未找到设备编号
              ToastUtil.show(ble, ble.getString(R.string.no_valid_bike_code));
              ble.finish();
              return;
            }
            // With no network a toast is shown and the screen closes.
            if (NetworkUtil.isNetworkConnected(ble)) {
              ble.connectDevice(devCarNo);
            } else {
              ToastUtil.show(ble, ble.getString(R.string.network_error));
              ble.finish();
            }

          } else {
            // 二维码不识别
            ToastUtil.show(ble, ble.getString(R.string.note_qrcode_error));
            ble.finish();
          }

        } else {
          // 找不到好的二维码
          ToastUtil.show(ble, ble.getString(R.string.no_valid_bike_code));
          ble.finish();
        }
      } catch (Exception e) {
        // Split and parse failures are reported the same way as an empty code.
        ToastUtil.show(ble, ble.getString(R.string.no_valid_bike_code));
        e.printStackTrace();
        ble.finish();
      }
    } else {
      // 找不到好的二维码
      ToastUtil.show(ble, ble.getString(R.string.no_valid_bike_code));
      ble.finish();
    }
  }

  @Override
  public void a() {
    ToastUtil.show(ble, ble.getString(R.string.no_valid_bike_code));
    ble.finish();
  }
}
