/*
 * Binds a bike by pairing a device IMEI with a car number, both read from QR scans. Each scan
 * button starts ActScanToBindBike for a result: code 0 is for the IMEI code and code 1 is for the
 * car-number link. onActivityResult parses the returned result_string into the imei or carNumber
 * field and redraws the matching label. Submit needs a network connection and both fields
 * non-empty. It then sends them through bindDeviceByImei with devBindType "0", where the rebind
 * screens send "1".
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

public class ActivityBindBikeV1 extends BaseActivity<AssociateBikeNoBinding> implements View.OnClickListener {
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

        // Drawn once here with the empty defaults; onActivityResult redraws each label when its
        // value changes.
        binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
        binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_bluetooth_button:
                Intent bleScanIntent = new Intent(this, ActScanToBindBike.class);
                // Both buttons open the same scanner, so only the request code tells
                // onActivityResult which field the result fills; 0 means IMEI.
                startActivityForResult(bleScanIntent, 0);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.get_car_number_button:
                Intent qrScanIntent = new Intent(this, ActScanToBindBike.class);
                startActivityForResult(qrScanIntent, 1);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.submit_button:
                // The && short-circuits, so checkInput and its toasts run only after the network
                // check passes.
                if (NetworkUtil.isNetworkConnected(this) && checkInput()) {
                    submitBind();
                }
                break;
        }
    }

    /**
     * 提交车辆绑定请求
     */
    private void submitBind() {
        maskLayerView.showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("devImei", imei + "");
        param.put("devCarNo", carNumber + "");
        // Bind type 0 is what sets this request apart from the rebind screens, which make the same
        // call with 1.
        param.put("devBindType", "0");
        BindBikeV1Subscriber subscriber = new BindBikeV1Subscriber(this);
        subscribeNet(networkHelper.bindDeviceByImei(param), subscriber);
    }

    /**
     * 检查输入的内容
     *
     * @return 检查是否通过
     */
    private boolean checkInput() {
        // The IMEI is checked first, so when both are empty only the IMEI error is shown.
        boolean isTrue = false;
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
                                    // Example: AAA-BB-CC gives imei AAA and bluetoothId BBCC.
                                    // Parts after the third are dropped, and a code with two or
                                    // fewer parts leaves both fields unchanged.
                                    String[] arrays = result.split("-");
                                    if (arrays.length > 2) {
                                        imei = arrays[0];
                                        bluetoothId = arrays[1] + arrays[2];
                                        binding.subtitleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_imei_text), imei));
                                    }
                                    // Logged even when the split had too few parts; in that case
                                    // these show the previous values.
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
                                // Only results starting with http are parsed; anything else is
                                // ignored without a message.
                                if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
                                    try {
                                        String temp = result.split("=")[1];
                                        if (!TextUtils.isEmpty(temp)) {
                                            // Example: if the text after the first '=' is 12345_1,
                                            // version is 1 and carNumber becomes 12345 once the
                                            // last two characters are cut off.
                                            String version = temp.split("_")[1];
                                            int v = Integer.parseInt(version);
                                            LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆版本号:" + v);
                                            // Any other version leaves carNumber as it was and
                                            // shows the protocol-version error.
                                            if (v == 1) {
                                                carNumber = temp.substring(0, temp.length() - 2);
                                                binding.titleText.setText(MessageFormat.format(getString(R.string.act_bind_bike_number_text), carNumber));
                                            } else {
                                                ToastUtil.show(this, getString(R.string.error_wrong_device_protocol_version));
                                            }
                                        }
                                        LogUtil.log(ActScanToBindBike.class.getSimpleName(), "解析到的车辆编号:" + temp);
                                    } catch (Exception e) {
                                        // Reached when there is nothing after "=", no "_", or a
                                        // non-numeric version. It shows an error and keeps the
                                        // values scanned so far.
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
