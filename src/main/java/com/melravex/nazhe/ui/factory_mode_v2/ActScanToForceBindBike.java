/*
 * Scans a bike's QR code and binds a device to it with a forced bind request. onCreate calls
 * registerFinishReceiver, which puts a CaptureFragment into layoutContent and gives it
 * scanCallback, a ForceBindScanCallback built with this activity. parseCarVersion and
 * parseResetMac check text, toast on failure and return null. The bind button posts macAddress and
 * carNumber with devBindType "1" through bindDeviceByMac, and ForceBindNetObserver receives the
 * result. The cancel button resets everything through initTitleBar.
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

/**
 * 强制绑定车辆
 */
public class ActScanToForceBindBike extends BaseActivity<ScanBindBinding> implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code_to_bind);
        setTitleText(getString(R.string.force_bind_bike));
        registerFinishReceiver();
        binding.setView(this);
    }

    /**
     * 加载扫码界面
     */
    final void registerFinishReceiver() {
        // A new scanner fragment using the zxing_scan_fragment_bind layout is made on every call.
        CaptureFragment captureFragment = new CaptureFragment();
        com.uuzuche.lib_zxing.activity.e.a(captureFragment, R.layout.zxing_scan_fragment_bind);
        captureFragment.a(scanCallback);
        FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in layoutContent, so repeated calls keep a single
        // scanner.
        fragTrans.replace(R.id.layoutContent, captureFragment).commit();
    }

    /**
     * Clears the form: cancel disabled, macAddress and carNumber null, tipView, noteView and
     * footerView empty. One second later, on the main thread, the timer runs ForceBindTimeoutFunc
     * with this activity. The subscription is kept in subscriptions with the activity's others.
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
                    .map(new ForceBindTimeoutFunc(this))
                    .subscribe()
        );
    }
    
    /**
     * The bind button puts these into the request unchanged; initTitleBar is the only method here
     * that writes them, and it nulls both.
     */
    String macAddress;
    String carNumber;
    /**
     * Splits on '=' and takes the second segment as the device code, then splits that on '_' and
     * needs the second part to be the number 2. On success it returns the code less its last two
     * characters: "x=DEF_2" yields "DEF_2", then {"DEF","2"}, then "DEF".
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
                // A version other than 2 shows car_version_not_correct and the method returns
                // null.
                if (2 != carVersion) {
                    ToastUtil.show(this, this.getString(R.string.car_version_not_correct));
                    return null;
                }
                return deviceCode.substring(0, deviceCode.length() - 2);
            }
            // Only an empty device code gets here; the method then returns null and shows no
            // toast.
            LogUtil.log(activityTag, "解析到的车辆编号:" + deviceCode);
        } catch (Exception e) {
            ToastUtil.show(this, this.getString(R.string.decode_qr_code_error));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs exactly 12 characters whose conversion gives 6 bytes; it returns the upper-cased text,
     * e.g. "0a0b0c0d0e0f" returns "0A0B0C0D0E0F". Each failing check, and any exception thrown by
     * the conversion, shows mac_address_invalid and returns null.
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
    com.uuzuche.lib_zxing.activity.f scanCallback = new ForceBindScanCallback(this);

    /**
     * 绑车接口回调
     */
    private Observer<MelraVexNetInfo> bindResultObserver = new ForceBindNetObserver(this);


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton :
                initTitleBar();
                break;

            case R.id.bindButton :
                // With no network connection the tap has no effect and no message appears.
                if (NetworkUtil.isNetworkConnected(this)) {
                    // The loading mask goes up before the request; this class contains no call
                    // that hides it.
                    maskLayerView.showLoading();
                    // devBindType: 0 普通绑定, 1 强制绑定
                    Map<String, String> requestParams = new HashMap<>();
                    requestParams.put("devMac", macAddress);
                    requestParams.put("devCarNo", carNumber);
                    requestParams.put("devBindType", "1");
                    // The response is delivered to bindResultObserver, the ForceBindNetObserver
                    // created with this activity.
                    subscribeNet(networkHelper.bindDeviceByMac(requestParams), bindResultObserver);
                }
                break;

            default:
                break;
        }
    }

}
