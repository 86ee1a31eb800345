/*
 * Collects a device IMEI and a car number from two QR scans and submits them as a bind request
 * answered by BindBikeV2Subscriber. Both scan buttons open ActScanToBindBike. The request code, 0
 * or 1, decides in onActivityResult which field the result_string fills and which label is
 * redrawn. Submit sends nothing until the network check passes and checkInput finds both fields
 * non-empty; the request then carries devBindType "0".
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

public class ActivityBindBikeV2 extends BaseActivity<AssociateBikeNoBinding> implements View.OnClickListener {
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
		setTitleText(getString(R.string.act_main_bind_bike));
		binding.setListener(this);

        binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
        binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_bluetooth_button:
                Intent bleScanIntent = new Intent(this, ActScanToBindBike.class);
                // Code 0: the result is split on '-' to get the IMEI.
                startActivityForResult(bleScanIntent, 0);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.get_car_number_button:
                Intent qrScanIntent = new Intent(this, ActScanToBindBike.class);
                // Code 1: the result is read as an http link holding the car number and a version.
                startActivityForResult(qrScanIntent, 1);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.submit_button:
                if (NetworkUtil.isNetworkConnected(this) && checkInput()) {
                    submitBind();
                }
                break;
        }
    }

	/** 提交车辆绑定请求 */
	private void submitBind() {
		maskLayerView.showLoading();
		Map<String, String> param = new HashMap<>();
		param.put("devImei", imei + "");
		param.put("devCarNo", carNumber + "");
		param.put("devBindType", "0");
		BindBikeV2Subscriber subscriber = new BindBikeV2Subscriber(this);
		subscribeNet(networkHelper.bindDeviceByImei(param), subscriber);
	}

	/**
	 * 检查输入的内容
	 *
	 * @return 检查是否通过
	 */
	private boolean checkInput() {
		boolean isTrue = false;
		// Only the first missing value is reported, IMEI before car number.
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
							// Only result_type 1 is handled; type 2 and any other type leave the
							// fields unchanged.
							if (bundle.getInt("result_type") == 1) {
								String result = bundle.getString("result_string");
								if (!TextUtils.isEmpty(result)) {
									// For example, 111-22-33 sets imei 111 and bluetoothId 2233.
									// 111-22 splits into only two parts and changes nothing.
									String[] arrays = result.split("-");
									if (arrays.length > 2) {
										imei = arrays[0];
										bluetoothId = arrays[1] + arrays[2];
                                        binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
                                    }
									// These logs run whether or not the split matched, so they may
									// show earlier values.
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
								// Non-http results and empty strings are dropped silently.
								if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
									try {
										// Index 1 is the text after the first '=', up to any
										// second '='. A link with no '=' throws here and falls to
										// the inner catch.
										String temp = result.split("=")[1];
										if (!TextUtils.isEmpty(temp)) {
											String version = temp.split("_")[1];
											int v = Integer.parseInt(version);
											LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆版本号:" + v);
											if (v == 1) {
												// Drops the last two characters, e.g. 98765_1
												// becomes 98765.
												carNumber = temp.substring(0, temp.length() - 2);
                                                binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
                                            } else {
												// Versions other than 1 keep the previous carNumber.
												ToastUtil.show(this, getString(R.string.error_wrong_device_protocol_version));
											}
										}
										LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆编号:" + temp);
									} catch (Exception e) {
										// A malformed link shows an error and keeps any IMEI
										// already scanned.
										ToastUtil.show(this, getString(R.string.error_bind_bike_number));
										e.printStackTrace();
									}
								}
							} else if (bundle.getInt("result_type") == 2) {

							}
						}
					} catch (Exception e) {
						// The outer catch covers failures while reading the extras. It only prints
						// the trace, so the screen stays as it was.
						e.printStackTrace();
					}
				}
			}
		}
	}

}
