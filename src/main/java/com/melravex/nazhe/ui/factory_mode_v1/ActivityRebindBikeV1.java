/*
 * Rebinds a bike by sending a scanned IMEI and car number to bindDeviceByImei with devBindType
 * "1"; the bind screens make the same call with "0". Each scan button starts ActScanToBindBike for
 * a result. onActivityResult uses request code 0 to take the IMEI from a '-' separated code and
 * code 1 to take the car number from an http link. Submitting requires a network connection and
 * both values, and the reply goes to RebindBikeV1Subscriber.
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

public class ActivityRebindBikeV1 extends BaseActivity<AssociateBikeNoBinding> implements View.OnClickListener {
	// 二维码中的，车辆IMEI
	private String imei = "";
	// 二维码中的，车辆编号
	private String carNumber = "";
	// 二维码中的，蓝牙号
	private String bluetoothId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarEnabled(true);
		setContentView(R.layout.activity_associate_bike_no);
		setTitleText(getString(R.string.act_rebind_bike_title));
		binding.setListener(this);

		// Both labels start from the empty defaults and are redrawn only when a scan sets a new
		// value.
		binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
		binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.get_bluetooth_button:
				Intent bleScanIntent = new Intent(this, ActScanToBindBike.class);
				startActivityForResult(bleScanIntent, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				break;
			case R.id.get_car_number_button:
				Intent qrScanIntent = new Intent(this, ActScanToBindBike.class);
				startActivityForResult(qrScanIntent, 1);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				break;
			case R.id.submit_button:
				// With no network the short-circuit skips checkInput, so no input toast is shown.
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
		// Type 1 is what sets this request apart from the bind screens, which call the same
		// endpoint with type 0.
		param.put("devBindType", "1");
        RebindBikeV1Subscriber subscriber = new RebindBikeV1Subscriber(this);
		subscribeNet(networkHelper.bindDeviceByImei(param), subscriber);
	}

	/**
	 * 检查输入的内容
	 *
	 * @return 检查是否通过
	 */
	private boolean checkInput() {
		boolean isTrue = false;
		// The IMEI is checked first; the car number error shows only once an IMEI is present.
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
									// For example, 555-66-77 sets imei 555 and bluetoothId 6677;
									// fewer than three parts keeps both as they were.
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
								// Results that are empty or do not start with http are ignored
								// without a toast.
								if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
									try {
										String temp = result.split("=")[1];
										if (!TextUtils.isEmpty(temp)) {
											// For a part such as 4321_1 after the first '=', index
											// 1 of the '_' split is 1, so v is 1. With no '_' this
											// index throws.
											String version = temp.split("_")[1];
											int v = Integer.parseInt(version);
											LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆版本号:" + v);
											if (v == 1) {
												// Cuts the last two characters: 4321_1 gives 4321.
												carNumber = temp.substring(0, temp.length() - 2);
												binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
											} else {
												// Other versions keep carNumber unchanged.
												ToastUtil.show(this, getString(R.string.error_wrong_device_protocol_version));
											}
										}
										LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆编号:" + temp);
									} catch (Exception e) {
										// Any parse failure here shows an error and keeps the values scanned so far.
										ToastUtil.show(this, getString(R.string.error_bind_bike_number));
										e.printStackTrace();
									}
								}
							} else if (bundle.getInt("result_type") == 2) {

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
