/*
 * Shows a QR scanning screen for bike binding. onCreate puts a CaptureFragment with a custom
 * layout into fl_zxing_container and gives it scanCallback before the transaction commits. The
 * bind button toggles a flash flag. The bind and rebind screens in this package start it for a
 * result with request codes 0 and 1.
 */
package com.melravex.nazhe.ui.factory_mode_v1;

import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ScanBindV1Binding;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.e;
import com.uuzuche.lib_zxing.activity.f;

public class ActScanToBindBike extends BaseActivity<ScanBindV1Binding> implements View.OnClickListener {

    private boolean flashOn;
    /**
     * Built with a reference to this activity and given to the fragment in onCreate.
     */
    f scanCallback = new BindBikeScanCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_to_bind_v1);
        boolean isBindBike = getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false);
        setTitleText(isBindBike ? getString(R.string.act_scan_to_bind_bike_title) : getString(R.string.act_scan_to_bind_bike_title));
        final CaptureFragment fragment = new CaptureFragment();

        //为二维码扫描界面设置定制化界面
        e.a(fragment, R.layout.qr_scan_segment_bytes_scan);
        fragment.a(scanCallback);
        // replace drops any fragment already in the container, so a repeated onCreate leaves a
        // single scanner.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, fragment).commit();
        binding.setView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_button:
                // Each tap flips the flag, and the button's selected state mirrors it.
                flashOn = !flashOn;
                e.a(flashOn);
                binding.bindButton.setSelected(flashOn);
                break;
        }
    }
}
