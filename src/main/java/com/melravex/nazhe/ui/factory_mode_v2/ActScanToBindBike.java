/*
 * Scans a bike's QR code and binds a device to it with a normal bind request. onCreate calls
 * registerFinishReceiver, which puts a CaptureFragment into layoutContent and gives it
 * scanCallback, a BindBikeScanCallback built with this activity. parseCarVersion and parseResetMac
 * check text and report each rejection as a toast plus a null return. The bind button sends
 * macAddress and carNumber with devBindType "0" through bindDeviceByMac, and the result goes to
 * BindBikeObserver. The cancel button clears the form through initTitleBar.
 */
package com.melravex.nazhe.ui.factory_mode_v2;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ScanBindBinding;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class ActScanToBindBike extends BaseActivity<ScanBindBinding> implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_to_bind);
        setTitleText(getString(R.string.input_car_code));
        registerFinishReceiver();
        binding.setView(this);
    }

    /**
     * 加载扫码界面
     */
    final void registerFinishReceiver() {
        // Each call builds a new fragment with the zxing_scan_fragment_bind layout.
        CaptureFragment captureFragment = new CaptureFragment();
        com.uuzuche.lib_zxing.activity.e.a(captureFragment, R.layout.zxing_scan_fragment_bind);
        captureFragment.a(scanCallback);
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so calling this again leaves one scanner fragment in
        // layoutContent, not two.
        fragTrans.replace(R.id.layoutContent, captureFragment).commit();
    }

    /**
     * Resets the form: cancel is disabled, both fields become null and the three text views are
     * emptied. After 1000 ms on the main thread the timer runs BindBikeStartFunc with this
     * activity. Its subscription joins the activity's other subscriptions in subscriptions.
     */
    final void initTitleBar(){
        binding.cancelButton.setEnabled(false);
        macAddress = null;
        carNumber = null;
        binding.tipView.setText("");
        binding.noteView.setText("");
        binding.footerView.setText("");
        subscriptions.add(
            Observable
                   .timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map(new BindBikeStartFunc(this))
                    .subscribe()
        );
    }
    
    /**
     * Sent as-is as devMac and devCarNo by the bind button; in this class only initTitleBar writes
     * them, and it sets both to null.
     */
    String macAddress;
    String carNumber;
    /**
     * Takes the second '='-separated segment as the device code, requires its second '_'-separated
     * part to parse as version 2, and returns the code without its last two characters. Example:
     * "x=ABC_2" gives info[1] "ABC_2", carInfo {"ABC","2"}, version 2, result "ABC".
     */
    String parseCarVersion(String result){
        String deviceCode = null;
        try {
            String[] info = result.split("=");
            deviceCode = info[1];
            if(!TextUtils.isEmpty(deviceCode)){
                String[] carInfo = deviceCode.split("_");
                int carVersion = Integer.parseInt(carInfo[1]);
                LogUtil.log("ActScanToBindBike", "解析到的车辆版本号:" + carVersion);
                // Any other version shows car_version_not_correct and returns null.
                if (2 != carVersion) {
                    ToastUtil.show(this, this.getString(R.string.car_version_not_correct));
                    return null;
                }
                // For a code ending in "_2" this removes exactly that suffix.
                return deviceCode.substring(0, deviceCode.length() - 2);
            }
            // Reached only when deviceCode is empty; the method then returns null without a toast.
            LogUtil.log(activityTag, "解析到的车辆编号:" + deviceCode);
        } catch (Exception e) {
            ToastUtil.show(this, this.getString(R.string.decode_qr_code_error));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts exactly 12 characters that convert to 6 bytes and returns them upper-cased, so
     * "a1b2c3d4e5f6" becomes "A1B2C3D4E5F6". Empty text, a wrong length, a wrong byte count and
     * any exception from the conversion all show mac_address_invalid and return null.
     */
    final String parseResetMac(String result) {
        String resetMac = null;
        try {
            if(TextUtils.isEmpty(result)){
                ToastUtil.show(this, this.getString(R.string.mac_address_invalid));
                return null;
            }
            if(result.length() != 12){
                ToastUtil.show(this, this.getString(R.string.mac_address_invalid));
                return null;
            }
            String upperMac = result.toUpperCase();
            byte[] macBytes = ByteUtil.hexStr2Bytes(upperMac);
            if(6 != macBytes.length){
                ToastUtil.show(this, this.getString(R.string.mac_address_invalid));
                return null;
            }
            resetMac = upperMac;
            LogUtil.log(this.activityTag, "重置mac地址:" + resetMac);
        } catch (Exception e) {
            ToastUtil.show(this, this.getString(R.string.mac_address_invalid));
            e.printStackTrace();
        }
        return resetMac;
    }

    /**
     * 扫码回调接口
     */
    com.uuzuche.lib_zxing.activity.f scanCallback = new BindBikeScanCallback(this);

    /**
     * 绑车接口回调
     */
    private Observer<MelraVexNetInfo> bindResultObserver = new BindBikeObserver(this);


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton :
                initTitleBar();
                break;

            case R.id.bindButton :
                // Without a network connection the bind button does nothing and shows no message.
                if (NetworkUtil.isNetworkConnected(this)) {
                    // The mask is shown before the request starts; no code in this class hides it
                    // again.
                    maskLayerView.showLoading();
                    // devBindType: 0 普通绑定, 1 强制绑定
                    Map<String, String> requestParams = new HashMap<>();
                    requestParams.put("devMac", macAddress);
                    requestParams.put("devCarNo", carNumber);
                    requestParams.put("devBindType", "0");
                    // subscribeNet pairs the request with bindResultObserver, the BindBikeObserver
                    // made from this activity.
                    subscribeNet(networkHelper.bindDeviceByMac(requestParams), bindResultObserver);
                }
                break;

            default:
                break;
        }
    }

}
