/*
 * Hosts a QR scanning fragment and returns a blue ID to the screen that started it. If the
 * fragment cannot be set up, or the user taps the left button, it opens ActInputNoToUnLock under
 * request code 1. handleScannedCode takes a scanned string, asks the server for the device's blue
 * ID by car number, and hands the response to QRCodeScanObserver. onActivityResult passes the
 * input screen's values to finishWithResult, which packs them into the result bundle and closes
 * this activity.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.QrCodeScanBinding;
import com.melravex.nazhe.util.Logger;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class ActCustomQRCodeScan extends BaseActivity<QrCodeScanBinding> implements View.OnClickListener {

    String bikeNo;

    private boolean flashOn;

    /**
     * One listener instance is created along with the activity and passed to the capture fragment
     * in onCreate.
     */
    com.uuzuche.lib_zxing.activity.f scanListener = new ScanResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scan);

        // The same flag is read again below to pick the left button label, and it is passed on to
        // the input screen, so both screens show matching text.
        boolean toGetBikeNum = getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false);
        setTitleText(toGetBikeNum?getString(R.string.title_act_get_bike_num_by_qr_code):getString(R.string.title_act_get_blue_id_by_qr_code));

        // Any exception while building or attaching the fragment lands in the catch block, so the
        // user can still enter the number by hand.
        try {
            CaptureFragment captureFragment = new CaptureFragment();
            // 为二维码扫描界面设置定制化界面
            com.uuzuche.lib_zxing.activity.e.a(captureFragment, R.layout.custom_camera);

            /**
             * 扫描结果回调
             */

            captureFragment.a(scanListener);

            // Replace 我们的扫描控件
            getSupportFragmentManager().beginTransaction().replace(R.id.scan_frame, captureFragment).commit();

            binding.setClickListener(this);
            binding.leftButton.setText(getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false) ? getString(R.string.txt_input_bike_num_to_get_bike_num) : getString(R.string.txt_input_bike_num_to_unlock));
        } catch (Exception e) {
            //扫描界面初始化失败，直接跳转到输入页面
            Intent intent = new Intent(this, ActInputNoToUnLock.class);
            intent.putExtra("INTENT_KEY_TO_GET_BIKE_NUM", getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false));
            // This activity stays open underneath, and the input screen's result comes back to
            // onActivityResult with request code 1.
            startActivityForResult(intent, 1);

            e.printStackTrace();
        }
    }

    /**
     * @param result 扫描结果，据此请求车辆对应的blueId
     */
    final void handleScannedCode(final String result) {
        QRCodeScanObserver observer = new QRCodeScanObserver(this);
        subscribeNet(networkHelper.queryDeviceBlueIdByCarNo(result), observer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBtn:
                // flashOn starts false, so the first tap turns the flash on and marks the button
                // selected, and the next tap reverses both.
                flashOn = !flashOn;
                // 设置是否开启闪光灯
                com.uuzuche.lib_zxing.activity.e.a(flashOn);
                binding.rightButton.setSelected(flashOn);
                break;
            case R.id.leftBtn:
                Intent intent = new Intent(this, ActInputNoToUnLock.class);
                intent.putExtra("INTENT_KEY_TO_GET_BIKE_NUM", getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false));
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both launches of the input screen use request code 1. A cancelled result, or a null
        // intent, leaves this scanner open with nothing returned.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String blueId = data.getStringExtra("result_string");
                String bikeNo = data.getStringExtra("INTENT_KEY_BIKE_NO");
                // The version defaults to 1 when the input screen returned none.
                int version = data.getIntExtra("INTENT_KEY_VERSION", 1);

                Logger.log("ActCustomQRCodeScan", "通过编号获取到的blueId:" + blueId + ",车辆编号:" + bikeNo);
                finishWithResult(blueId, version, bikeNo);
            }

        }
    }

    final void finishWithResult(String blueId, int version, String bikeNo) {
        Intent data = new Intent();

        Bundle bundle = new Bundle();
        bundle.putInt("result_type", 1);
        bundle.putInt("INTENT_KEY_VERSION", version);
        bundle.putString("INTENT_KEY_BIKE_NO", bikeNo);
        // The blue ID is prefixed with "obike-", so an ID of ABC is returned as obike-ABC, next to
        // result_type 1.
        bundle.putString("result_string", "obike-" + blueId);

        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }


}
