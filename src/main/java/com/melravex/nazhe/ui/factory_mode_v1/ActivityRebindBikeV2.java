/*
 * Rebinds a bike from two QR scans, both launched as ActScanToBindBike for a result. Request code
 * 0 fills imei from a '-' separated code. Request code 1 fills carNumber from an http link whose
 * '_' suffix must be version 1. Submit checks the network, then that both values are present, and
 * sends them through bindDeviceByImei with devBindType "1", handled by RebindBikeV2Subscriber.
 */
package com.melravex.nazhe.ui.factory_mode_v1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.AssociateBikeNoBinding;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class ActivityRebindBikeV2 extends BaseActivity<AssociateBikeNoBinding> implements View.OnClickListener {
	/**
	 * Device IMEI taken from the first '-' part of a code-0 scan; an empty value blocks submit.
	 */
	private String imei = "";
	/**
	 * Car number from a code-1 link, with its two-character version suffix removed; an empty value
	 * blocks submit.
	 */
	private String carNumber = "";
	/**
	 * The second and third '-' parts of a code-0 scan joined together; it is only logged.
	 */
	private String bluetoothId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarEnabled(true);
		setContentView(R.layout.activity_associate_bike_no);
		setTitleText(getString(R.string.act_rebind_bike_title));
		binding.setListener(this);

		// The empty defaults are formatted into both labels so they render before any scan.
		binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
		binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.get_bluetooth_button:
				Intent bleScanIntent = new Intent(this, ActScanToBindBike.class);
				// Code 0 tells onActivityResult to read the IMEI from the result.
				startActivityForResult(bleScanIntent, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				break;
			case R.id.get_car_number_button:
				Intent qrScanIntent = new Intent(this, ActScanToBindBike.class);
				// Code 1 tells onActivityResult to read the car-number link.
				startActivityForResult(qrScanIntent, 1);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				break;
			case R.id.submit_button:
				// checkInput and its toasts run only when the network check is true.
				if (NetworkUtil.isNetworkConnected(this) && checkInput()) {
					submitRebind();
				}
				break;
		}
	}

	/**
	 * 提交车辆重新绑定请求
	 */
	private void submitRebind() {
		maskLayerView.showLoading();
		Map<String, String> param = new HashMap<>();
		param.put("devImei", imei + "");
		param.put("devCarNo", carNumber + "");
		// Same endpoint and keys as the bind request; the value 1 in devBindType is what
		// distinguishes it.
		param.put("devBindType", "1");
        RebindBikeV2Subscriber subscriber = new RebindBikeV2Subscriber(this);
		subscribeNet(networkHelper.bindDeviceByImei(param), subscriber);
	}

	/**
	 * 检查输入的内容
	 *
	 * @return 检查是否通过
	 */
	private boolean checkInput() {
		boolean isTrue = false;
		// Reports one missing value at a time, IMEI first.
		if (TextUtils.isEmpty(imei)) {
			ToastUtil.show(this, getString(R.string.error_bind_bike_imei));
		} else if (TextUtils.isEmpty(carNumber)) {
			ToastUtil.show(this, getString(R.string.error_bind_bike_number));
		} else {
			isTrue = true;
		}
		return isTrue;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 源码：Activity.RESULT_OK = -1
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) { //RESULT_OK = -1
			if (requestCode == 0) {
				if (data != null) {
					try {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							if (bundle.getInt("result_type") == 1) {
								String result = bundle.getString("result_string");
								if (!TextUtils.isEmpty(result)) {
									// For example, 9-88-77 gives imei 9 and bluetoothId 8877; a
									// two-part code changes neither.
									String[] arrays = result.split("-");
									if (arrays.length > 2) {
										imei = arrays[0];
										bluetoothId = arrays[1] + arrays[2];
										binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
									}
									LogUtil.log(activityTag, "扫描二维码回调:mDevImei:" + imei);
									LogUtil.log(activityTag, "扫描二维码回调:mBuleId:" + bluetoothId);
								}
							} else if (bundle.getInt("result_type") == 2) {

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 1) {
				if (data != null) {
					try {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							if (bundle.getInt("result_type") == 1) {
								String result = bundle.getString("result_string");
								// An empty result, or one not starting with http, is skipped
								// silently.
								if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
									try {
										// Index 1 is the text after the first '=', up to any
										// second '='.
										String temp = result.split("=")[1];
										if (!TextUtils.isEmpty(temp)) {
											// With 246_1 the '_' part is 1 and v is 1. With 246_2,
											// v is 2 and the protocol error is shown.
											String version = temp.split("_")[1];
											int v = Integer.parseInt(version);
											LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆版本号:" + v);
											if (v == 1) {
												// 246_1 becomes 246 after the last two characters
												// are removed.
												carNumber = temp.substring(0, temp.length() - 2);
												binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
											} else {
												ToastUtil.show(this, getString(R.string.error_wrong_device_protocol_version));
											}
										}
										LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆编号:" + temp);
									} catch (Exception e) {
										// A missing "=" or "_", or a non-numeric version, shows an
										// error and keeps the values scanned so far.
										ToastUtil.show(this, getString(R.string.error_bind_bike_number));
										e.printStackTrace();
									}
								}
							} else if (bundle.getInt("result_type") == 2) {

							}
						}
					} catch (Exception e) {
						// Failures outside the inner try only print the trace; fields and labels
						// stay as they were.
						e.printStackTrace();
					}
				}
			}
		}
	}

}
