/*
 * Shows the Bluetooth id and lock version read from a QR scan. onCreate posts a QrScanRunnable on
 * maskLayerView after one second, and onActivityResult handles request code 110. A usable result
 * fills the text views. A cancel, missing data, result_type 2 or a parse failure shows the
 * scan-data error through showMessageThenExit.
 */
package com.melravex.nazhe.ui.factory_mode_v1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityLockInfoBinding;
import com.melravex.nazhe.tools.AppUtil;
import com.melravex.nazhe.util.Logger;

public class ActivityLockInfo extends BaseActivity<ActivityLockInfoBinding> {
	// 二维码中的蓝牙ID
	private String bleId;
	// 电子锁版本号
	private int deviceVersion = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_info);
		setTitleText(getString(R.string.act_main_query));
		startScanDelayed();
	}

	/**
	 * 延时1秒后开始扫码
	 */
	private void startScanDelayed() {
		maskLayerView.postDelayed(new QrScanRunnable(this), 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log(activityTag, "onActivityResult(int requestCode, int resultCode, Intent data)");
		// 源码：Activity.RESULT_OK = -1
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code are ignored.
		switch (requestCode) {
		case 110:
			if (resultCode == Activity.RESULT_OK) { //RESULT_OK = -1
				if (data != null) {
					try {
						if (data != null) {
							Bundle bundle = data.getExtras();
							if (bundle == null) {
								showMessageThenExit(getString(R.string.error_wrong_scan_data));
								return;
							}
							if (bundle.getInt("result_type") == 1) {
								String result = bundle.getString("result_string");
								if (!TextUtils.isEmpty(result)) {
									// For AAA-BB-CC the id is BBCC, and for AAA-BB it is BB. A
									// result with no '-' has one part, so arrays[1] throws and the
									// catch reports the scan error.
									String[] arrays = result.split("-");
									if (arrays.length > 2) {
										bleId = arrays[1] + arrays[2];
									} else {
										bleId = arrays[1];
									}
									deviceVersion = bundle.getInt("INTENT_KEY_VERSION", 1);
									Logger.log(activityTag, "扫描二维码回调:mBuleId:" + bleId);
									Logger.log(activityTag, "扫描二维码回调:deviceVersion:" + deviceVersion);
									// Version 1 shows the raw id in textView1, and version 2 shows
									// the AppUtil.toDisplayId form in textView2. Any other version
									// leaves the views untouched.
									switch (deviceVersion) {
									case 1:
										binding.textView1.setText(bleId);
										binding.textView2.setText("");
										binding.textView3.setText(deviceVersion + "");
										break;
									case 2:
										binding.textView1.setText("");
										binding.textView2.setText(AppUtil.toDisplayId(bleId));
										binding.textView3.setText(deviceVersion + "");
										break;
									default:
										break;
									}
								}
							} else if (bundle.getInt("result_type") == 2) {
								showMessageThenExit(getString(R.string.error_wrong_scan_data));
							}
						} else {
							showMessageThenExit(getString(R.string.error_wrong_scan_data));
						}
					} catch (Exception e) {
						showMessageThenExit(getString(R.string.error_wrong_scan_data));
						e.printStackTrace();
					}
				} else {
					showMessageThenExit(getString(R.string.error_wrong_scan_data));
				}
			} else {
				showMessageThenExit(getString(R.string.error_wrong_scan_data));
			}
		}
	}

	/**
	 * 显示Toast信息并退回上一页面
	 */
	private void showMessageThenExit(String m) {
		ToastUtil.show(CustomApplication.getInstance(), m);
		// Posted 1000 ms later on maskLayerView rather than run at once, so the toast appears
		// before it runs.
		maskLayerView.postDelayed(new FinishRunnable(this), 1000);
	}
}
