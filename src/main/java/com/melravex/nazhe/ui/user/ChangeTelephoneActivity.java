/*
 * Moves the account to a new phone number. codeEdit is prefilled with the current number and
 * oldPhoneEdit holds the SMS code, as the request keys show. The request button checks the two
 * numbers and asks the server whether the new number exists; requestCode sends the SMS and
 * startCountdown starts a per-second tick, both package-visible for the observers here. Submit,
 * with network and all three fields filled, posts old number, new number and code.
 */
package com.melravex.nazhe.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityChangeTelephoneBinding;
import com.melravex.nazhe.entity.LoginResponseBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc : 更改电话
 */

public class ChangeTelephoneActivity extends BaseActivity<ActivityChangeTelephoneBinding> implements View.OnClickListener{

    private String countryCode = "+86";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_telephone);
        setTitleText(getString(R.string.title_change_telephone));
        binding.setClickListener(this);
        try {
            // 初始化登陆界面的用户的手机号信息
            LoginResponseBean loginResponseBean = CustomApplication.getInstance().getLoginResponse();
            // A missing login response or telephone throws here and is caught, leaving the field
            // empty.
            binding.codeEdit.setText(loginResponseBean.getTelephone().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.protocolBtn:{
                // The && short-circuits: without network, validateInput is not called and no
                // empty-field toast appears.
                if (NetworkUtil.isNetworkAvailable(this) && validateInput())
                {
                    registerFinishReceiver();
                }
                break;
            }
            case R.id.changeTelephoneRequestBtn: {
                // Only the two numbers are checked here; the code is not needed before the
                // existence check.
                if (TextUtils.isEmpty(binding.codeEdit.getText())) {
                    ToastUtil.show(this, getString(R.string.msg_empty_identification));
                } else if (TextUtils.isEmpty(binding.newPhoneEdit.getText())) {
                    ToastUtil.show(this, getString(R.string.msg_hint_new_telephone));
                } else {
                    initStatusBar();
                }
                break;
            }

        }
    }

    private void initStatusBar() {
        maskLayerView.showLoading(getString(R.string.msg_verify_telephone_exists));
        ChangeTelephoneResultObserver observer = new ChangeTelephoneResultObserver(this);
        // Current number from codeEdit goes first, new number second.
        subscribeNet(networkHelper.verifyAccountIfExist(binding.codeEdit.getText().toString(), binding.newPhoneEdit.getText().toString()), observer);
    }

    final void requestCode() {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", binding.newPhoneEdit.getText().toString());
        // The SMS goes to the new number with the fixed type "2" and zone "86".
        params.put("type", "2");
        params.put("zone", "86");

        CountdownSecondsObserver observer = new CountdownSecondsObserver(this);
        maskLayerView.showLoading(getString(R.string.hint_requesting_verify_code));
        subscribeNet(networkHelper.sendSms(params), observer);
    }

    /**
     * Checks current number, new number and code in that order, toasting only the first empty one;
     * whitespace counts as filled because TextUtils.isEmpty tests length only.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.codeEdit.getText())) {
            ToastUtil.show(this, getString(R.string.msg_empty_identification));
            return false;
        } else if (TextUtils.isEmpty(binding.newPhoneEdit.getText())) {
            ToastUtil.show(this, getString(R.string.msg_hint_new_telephone));
            return false;
        } else if (TextUtils.isEmpty(binding.oldPhoneEdit.getText())) {
            ToastUtil.show(this, getString(R.string.msg_empty_code));
            return false;
        }
        return true;
    }

    Subscription countdownSubscription;
    /**
     * Static, so one value is shared by every instance and outlives a recreated activity; 60 is
     * its starting value.
     */
    static Long countdownSeconds = 60L;

    final void startCountdown() {
        CountdownAction action = new CountdownAction(this);
        // Emits 0, 1, 2 and so on, the first at once and then once a second, delivered to
        // CountdownAction on the main thread; it never completes, so it runs until unsubscribed.
        countdownSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
        // Held in both the field and the shared subscriptions set, so either can unsubscribe it.
        subscriptions.add(countdownSubscription);
    }

    /**
     * 提交更换手机号请求
     */
    public void registerFinishReceiver() {
        maskLayerView.showLoading(getString(R.string.hint_changing_telephone));
        TelephoneChangeResultObserver observer = new TelephoneChangeResultObserver(this);

        // 设置请求数据
        Map<String, String> params = new HashMap<>();
        // Keys map as oldTele from codeEdit, newTele from newPhoneEdit and code from oldPhoneEdit.
        params.put("oldTele", binding.codeEdit.getText().toString());
        params.put("newTele", binding.newPhoneEdit.getText().toString());
        params.put("code", binding.oldPhoneEdit.getText().toString());
        params.put("zone", "86");

        subscribeNet(networkHelper.updateTelephone(params), observer);
    }
}
