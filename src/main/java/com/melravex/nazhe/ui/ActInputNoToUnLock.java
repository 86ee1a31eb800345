/*
 * Lets the user type a bike number, looks up the matching blue ID, and offers a flashlight toggle.
 * onCreate wires the click listener, posts NoToUnLockCheckTask after 800 ms, and attaches
 * UnlockInputListener to the edit field. queryBike shows a loading mask and sends the server query
 * to BlueIdObserver. The flashlight uses CameraManager torch mode on Android 6.0 and later and the
 * older Camera API below that, keeping an opened Camera in a field until it is switched off.
 * onDestroy asks for the torch to be switched off every time.
 */
package com.melravex.nazhe.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.ActivityInputBikeNoBinding;
import com.melravex.nazhe.util.Logger;

public class ActInputNoToUnLock extends BaseActivity<ActivityInputBikeNoBinding> implements View.OnClickListener {

    int version;
    /**
     * Set only on the pre-6.0 path. It stays open while the torch is lit and is released when the
     * torch is turned off.
     */
    private Camera camera = null;
    private CameraManager cameraManager;
    String bikeNo;
    String inputNo;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_bike_no_to_unlock);
        setTitleText(getIntent().getBooleanExtra("INTENT_KEY_TO_GET_BIKE_NUM", false) ? getString(R.string.txt_input_bike_num_to_get_bike_num) : getString(R.string.txt_input_bike_num_to_unlock));
        binding.setClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Obtained from API 21 up, but torch calls use it only from API 23, so on 21 and 22
            // setTorchEnabled still takes the Camera path.
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        } else {
            //闪光灯暂时不支持 4.4 以下系统
            binding.textView.setVisibility(View.INVISIBLE);
        }

        binding.editText.postDelayed(new NoToUnLockCheckTask(this), 800);


        binding.editText.setOnEditorActionListener(new UnlockInputListener(this));

    }

    final void queryBike(final String bikeNo) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows a toast and
        // sends no request.
        if (!TextUtils.isEmpty(bikeNo)) {

            maskLayerView.showLoading();

            BlueIdObserver observer = new BlueIdObserver(this);
            subscribeNet(networkHelper.queryDeviceBlueIdByCarNo(bikeNo), observer);
        } else {
            ToastUtil.show(this, getString(R.string.err_bike_no_is_empty));
        }
    }



    @Override
    protected void onStop() {
        super.onStop();

        if (isKeyboardShown()) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBtn:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The selected state mirrors the torch. After the flip, selected true
                        // leads to setTorchEnabled(false), which turns the light on, and selected
                        // false turns it off.
                        binding.textView.setSelected(!binding.textView.isSelected());
                        setTorchEnabled(!binding.textView.isSelected());
                    } else {
                        Logger.log(activityTag, "版本不支持!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Passing true switches the torch off, so leaving the screen does not leave the light
            // burning; any error is only printed.
            setTorchEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 传入 true 时关闭闪光灯，传入 false 时打开闪光灯
    private void setTorchEnabled(boolean enabled) {

        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Camera ID "0" is addressed directly. An exception here, such as an unknown
                    // ID or a busy camera, is caught and printed.
                    cameraManager.setTorchMode("0", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // If the torch was never lit on this path, camera is null and nothing happens.
                if (null != camera) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //首先判断设备是否支持 闪光灯
                PackageManager pm = getPackageManager();
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                for (FeatureInfo f : features) {
                    // The torch is lit only if the system lists the camera flash feature.
                    // Otherwise the loop ends with no change and no error.
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { // 判断设备是否支持闪光灯
                        if (null == camera) {
                            // Reuses a camera that is already open, so repeated "on" calls do not
                            // open it twice.
                            camera = Camera.open();
                        }
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        // The preview started here is what stopPreview and release undo in the
                        // "off" branch.
                        camera.startPreview();
                    }
                }
            }
        }
    }

}
