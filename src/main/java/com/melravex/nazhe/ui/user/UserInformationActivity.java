/*
 * Screen for editing the user's profile: avatar, nickname, telephone and gear. onCreate requests
 * the account info and the gear list. Helper observers write the results into the package-private
 * fields, which the click handlers and save methods then read. The avatar flow runs through
 * onActivityResult in two steps: request 0 returns the chosen images and sends the first to a
 * circular crop screen, then request 1 returns the cropped path, which is previewed and uploaded.
 * Request 2 returns from the telephone change screen and reloads the account info.
 */
package com.melravex.nazhe.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.upload.UploadManager;
import com.melravex.communal.library.util.DrawableUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.UserInfoBinding;
import com.melravex.nazhe.entity.GearBean;
import com.melravex.nazhe.entity.UserInfoBean;
import com.melravex.nazhe.ui.image.ImageChooseActivity;
import com.melravex.nazhe.ui.image.ImageCropActivity;
import com.melravex.nazhe.widget.InputDialog;
import com.melravex.nazhe.widget.PopWindowChooseGears;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observer;

/**
 * 个人信息修改界面
 */

public class UserInformationActivity extends BaseActivity<UserInfoBinding> implements View.OnClickListener, ArgsCallback{

    /**
     * Path of the last cropped avatar, set from the request 1 result just before the upload
     * starts.
     */
    protected String imagePath;
    /** 昵称dialog */
    private InputDialog nicknameDialog;
    /** 用户信息 */
    UserInfoBean userInfo;
    /**
     * HeadPhotoUploadObserver copies this into the cached login response after a successful
     * upload, but only if it is non-empty.
     */
    String headPhotoPath;
    /** 变速档位选择弹窗 */
    private PopWindowChooseGears gearPopup;
    /** 变速档位类型列表 */
    GearBean[] gears;
    /** 选取的变速档位 */
    GearBean selectedGear;
    /** 修改后的昵称 */
    String newNickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initStatusBar();
        initTitleBar();
        // 获取档位信息
        loadGears();
        // registerFinishReceiver() sends the account info request, and UserInfoObserver fills the
        // views and userInfo from the reply.
        registerFinishReceiver();
    }

    private void registerFinishReceiver() {
        UserInfoObserver observer = new UserInfoObserver(this);
        // The same request is sent again when the telephone change screen returns with request
        // code 2, so the new number reaches the views and the cached login response.
        subscribeNet(networkHelper.queryAccountInfo(), observer);
    }

    private void initTitleBar() {
        binding.setClickListener(this);

    }

    private void initStatusBar() {
        setTitleText(getString(R.string.personal_information));
    }

    @Override
    public void onClick(View v){
        Intent intent;
        switch (v.getId()){
            case R.id.avatarImageButton:
                intent = new Intent(this, ImageChooseActivity.class);
                // The chooser gets SURPLUS_COUNT 1, and its reply arrives as request code 0.
                intent.putExtra("SURPLUS_COUNT", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.signButton:
                showNicknameDialog();
                break;
            case R.id.priceButton:
                startActivityForResult(new Intent(this, ChangeTelephoneActivity.class), 2);
                break;
            case R.id.birthdayButton:
                // If the gears have not loaded yet, the tap shows an error and retries the load
                // instead of opening the popup. Once GearListObserver fills gears, the next tap
                // opens it.
                if (gears == null || gears.length == 0) {
                    ToastUtil.show(this, getString(R.string.error_gear));
                    loadGears();
                } else {
                    GearPickListener listener = new GearPickListener(this);
                    // A new popup is built only when none is showing, so repeated taps do not
                    // stack popups. Each new popup uses the current gears array.
                    if (gearPopup == null
                            || !gearPopup.isShowing()) {
                        gearPopup = new PopWindowChooseGears(this, gears, listener);
                        gearPopup.showAtLocation(this.getWindow().getDecorView(),
                                Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * 昵称输入窗口
     */
    private void showNicknameDialog() {
        // The dialog is prefilled with the loaded nickname, or with null before userInfo arrives.
        // Its text comes back through dispatch().
        if (nicknameDialog == null
                || !nicknameDialog.isShowing()) {
            nicknameDialog = new InputDialog(this, null, null, null,
                    userInfo == null? null : userInfo.getNickName(), this);
            nicknameDialog.show();
        }
    }

    /**
     * 获取档位列表
     */
    private void loadGears(){
        GearListObserver observer = new GearListObserver(this);
        subscribeNet(networkHelper.queryGearsList(), observer);
    }

    final void saveGear() {
        // Sends nothing until both the account info and a gear pick exist. Otherwise it shows the
        // mask and sends the seat description and gear value, and GearSaveObserver hides the mask
        // again.
        if (userInfo != null
                && selectedGear != null) {
            maskLayerView.showLoading(getString(R.string.please_wait));
            GearSaveObserver observer = new GearSaveObserver(this);
            subscribeNet(networkHelper.updateHeight(selectedGear.getSeatDesc(),
                    selectedGear.getGears()), observer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the crop result. The data-src path is shown on the avatar at once and then
        // uploaded; if the upload reply fails, HeadPhotoUploadObserver resets the image.
        if (1 == requestCode) {
            try {
                if (resultCode == Activity.RESULT_OK
                        && data.getExtras() != null) {
                    String imgPath = data.getExtras().getString("data-src");
                    if (!TextUtils.isEmpty(imgPath)) {
                        imagePath = imgPath;
                        DrawableUtil.displayImage(this, imagePath,
                                R.drawable.users_head,
                                R.drawable.users_head,60,
                                binding.avatarImage);
                        HeadPhotoUploadObserver observer = new HeadPhotoUploadObserver(this);
                        maskLayerView.showLoading(getString(R.string.please_wait));
                        subscribeRequest(imagePath, observer);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 0) {
            try {
                if (resultCode == Activity.RESULT_OK
                        && data.getExtras() != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("images");
                    if (images != null && images.size() != 0) {
                        // Only the first chosen image is used. Its compressed bytes are written to
                        // a file, which the crop screen opens as its data URI.
                        byte[] th = DrawableUtil.compressImage(images.get(0), 200, 360).toByteArray();

                        File file = DrawableUtil.writeToFile(th);
                        Intent it = new Intent(this, ImageCropActivity.class);

                        Bundle bundle = new Bundle();
                        // The crop screen gets circleCrop "true" and an aspect of 200 by 200,
                        // which is square. Its result returns as request code 1.
                        bundle.putString("circleCrop", "true");
                        bundle.putInt("aspectX", 200);
                        bundle.putInt("aspectY", 200);

                        it.setDataAndType(Uri.fromFile(file), "image/*");
                        it.putExtras(bundle);

                        startActivityForResult(it, 1);
                    }
                }
            } catch (IOException e) {
                // This branch catches only IOException, so any other exception propagates out of
                // onActivityResult.
                e.printStackTrace();
            }
        }else if (2 == requestCode){
            registerFinishReceiver();
        }

    }

    /**
     * Wraps the single path in a list and hands it to UploadManager.uploadFilesChained, together
     * with the app's common parameters and an UploadPartMapper. The subscription is added to the
     * activity's subscriptions, and the upload reply goes to the given observer.
     */
    public void subscribeRequest(String imgPath, Observer<MelraVexNetInfo> observer) {
        ArrayList<String> pictrues = new ArrayList<>();
        pictrues.add(imgPath);

        UploadPartMapper callback = new UploadPartMapper(this);

        getSubscriptions().add(UploadManager.getInstance(CustomApplication.getInstance())
                .uploadFilesChained(pictrues,
                        CustomApplication.getInstance().getCommonParams(),
                        callback, observer));
    }

    @Override
    public void dispatch(Object... pairs) {
        // Receives the dialog's text as the first argument. Empty text is ignored; otherwise the
        // label changes at once, before the server confirms.
        if (pairs != null && pairs[0] instanceof String) {
            String nickname = (String) pairs[0];
            if (!TextUtils.isEmpty(nickname)) {
                ((UserInfoBinding) binding).signText.setText(nickname);
                newNickname = nickname;
                // newNickname has to be set first, because updateNickname() sends that field.
                updateNickname();
            }
        }
    }

    private void updateNickname() {
        // The dialog is dismissed before the loading mask appears, and NicknameUpdateObserver
        // handles the reply.
        if (nicknameDialog != null) {
            nicknameDialog.dismiss();
        }
        maskLayerView.showLoading(getString(R.string.please_wait));
        NicknameUpdateObserver observer = new NicknameUpdateObserver(this);
        subscribeNet(networkHelper.updateNickName(newNickname), observer);
    }
}
