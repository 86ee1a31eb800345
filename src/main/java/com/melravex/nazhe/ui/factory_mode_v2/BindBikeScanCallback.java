/*
 * Handles text passed to a(Bitmap, String) for ActScanToBindBike. Text starting with http becomes
 * the car number and any other text becomes the MAC address, and each value is shown on its own
 * view. The cancel button is enabled only once both values are present. Until then, and whenever
 * the no-argument a() runs, the activity's registerFinishReceiver is called.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.nazhe.R;

import java.text.MessageFormat;

class BindBikeScanCallback implements com.uuzuche.lib_zxing.activity.f {
  final ActScanToBindBike bike;

  BindBikeScanCallback(ActScanToBindBike bike) {
    this.bike = bike;
  }

  @Override
  public void a(Bitmap bitmap, String result) {
    // Empty or null text is ignored, so neither field changes and no receiver is registered.
    if (!TextUtils.isEmpty(result)) {
      LogUtil.log(bike.activityTag, "\u626b\u7801\u7ed3\u679c:" + result);
      // 表示激活地址
      if (result.startsWith("http")) {
        bike.carNumber = bike.parseCarVersion(result);
        if (!TextUtils.isEmpty(bike.carNumber)) {
          // 显示二维码编号
          bike.binding.noteView.setText(
              MessageFormat.format(bike.getString(R.string.scan_car_no_desc),
                  new Object[] { bike.carNumber }));
        }
        // 表示复位mac地址
      } else {
        bike.macAddress = bike.parseResetMac(result);
        if (!TextUtils.isEmpty(bike.macAddress)) {
          // 显示二维码编号
          bike.binding.tipView.setText(MessageFormat.format(
              bike.getString(R.string.note_scan_tips), new Object[] { bike.macAddress }));
        }
      }

      // Both fields stay on the activity between calls, so one scan of each kind is needed, in
      // either order. For example, scanning only the http code leaves macAddress empty and ends
      // here.
      if (TextUtils.isEmpty(bike.carNumber) || TextUtils.isEmpty(bike.macAddress)) {
        bike.binding.cancelButton.setEnabled(false);
        bike.registerFinishReceiver();
        return;
      }
      bike.binding.cancelButton.setEnabled(true);
    }
  }

  @Override
  public void a() {
    bike.registerFinishReceiver();
  }
}
