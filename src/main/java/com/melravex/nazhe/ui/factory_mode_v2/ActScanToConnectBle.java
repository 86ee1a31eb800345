/*
 * Scans a device code, looks up its Bluetooth id over the network and returns the result to the
 * screen that started it. onCreate puts a CaptureFragment into fl_zxing_container and gives it
 * scanCallback, a ConnectBleScanCallback. connectDevice sends queryDeviceBlueIdByCarNo with a
 * ConnectBleNetObserver. finishWithBean returns a BlueIdBean with RESULT_OK and closes the screen.
 * The bind_button toggles the torch.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ScanBindV1Binding;
import com.melravex.nazhe.entity.BlueIdBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class ActScanToConnectBle extends BaseActivity<ScanBindV1Binding> implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_to_bind_v1);
        setTitleText(getString(R.string.input_device_code));

        CaptureFragment captureFragment = new CaptureFragment();
        com.uuzuche.lib_zxing.activity.e.a(captureFragment, R.layout.zxing_scan_fragment);
        captureFragment.a(scanCallback);
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        fragTrans.replace(R.id.fl_zxing_container, captureFragment).commit();

        binding.setView(this);
    }


    /**
     * 扫码回调接口
     */
    com.uuzuche.lib_zxing.activity.f scanCallback = new ConnectBleScanCallback(this);


    public void connectDevice(String command) {
        // The code is kept in the package-private deviceCode field before the request starts, and
        // the loading mask is shown while the query runs.
        deviceCode = command;
        ConnectBleNetObserver networkCallback = new ConnectBleNetObserver(this);
        maskLayerView.showLoading();
        subscribeNet(networkHelper.queryDeviceBlueIdByCarNo(deviceCode), networkCallback);
    }

    private boolean torchOn;

    String deviceCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_button:
                // torchOn starts false, so the first tap turns it on; the button's selected state
                // follows the flag each time.
                torchOn = !torchOn;
                com.uuzuche.lib_zxing.activity.e.a(torchOn);
                binding.bindButton.setSelected(torchOn);
                break;

            default:
                break;
        }
    }

    void finishWithBean(BlueIdBean bean){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The bean goes in as a Serializable extra; a caller that used startActivityForResult, as
        // the inspection screens do with request code 110, gets this intent in onActivityResult.
        bundle.putSerializable("INTENT_KEY_LOCK_INFO", bean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
