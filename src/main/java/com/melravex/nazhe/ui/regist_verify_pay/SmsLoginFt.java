/*
 * SMS login step. It requests a verification code for the entered phone number and then signs in
 * with the phone and code through one chained request: a 1 ms timer on an IO thread,
 * RequestPollFunc, RegisterParamsFunc, the shared request function and CacheLoginFunc, with
 * LoginObserver receiving the result on the main thread. The content hides while the soft keyboard
 * is shown. A one-second interval drives the code countdown, and its subscription joins the
 * fragment's subscriptions list.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.BaseFragment;
import com.melravex.nazhe.callback.BooleanCallback;
import com.melravex.nazhe.databinding.FragmentRegistBinding;
import com.melravex.nazhe.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmsLoginFt extends BaseFragment<FragmentRegistBinding> implements View.OnClickListener,
        BooleanCallback {

    /**
     * Loading overlay taken from the host activity in onActivityCreated; both network actions call
     * it, so they need that to have run.
     */
    CustomMaskLayerView maskLayerView2;
    private String countryCode = "+86";
    Subscription countdownSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regist;
    }

    @Override
    protected BooleanCallback getKeyboardListener() {
        return this;
    }

    @Override
    public void onChanged(boolean visible) {
        // Hiding the content while the keyboard is visible keeps the inputs from being crowded; it
        // reappears when the keyboard closes.
        if (visible) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPresenter();
        maskLayerView2 = ((BaseActivity) getActivity()).getMaskLayerView();
    }

    private void bindPresenter() {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCodeButton:
                // Only an empty phone field is rejected here; the network check runs after it, so
                // an empty field always shows the hint.
                if (TextUtils.isEmpty(binding.phoneInput.getText())) {
                    ToastUtil.show(getActivity(), getString(R.string.input_phone_hint));
                } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    requestSmsCode();
                }
                break;
            case R.id.btnNext:
                //如果手机获取验证码输入通过
                if (NetworkUtil.isNetworkAvailable(getActivity()) && validateInput()) {
                    verifyAndLogin();
                }
                break;
            case R.id.tutorial_notice:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("intent_key_title", getString(R.string.tutorial));
                intent.putExtra("intent_key_url",
                        "http://www.bikeshare.example/download/web/app_instruction.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestSmsCode() {

        Map<String, String> params = new HashMap<>();
        // The phone is sent as typed with a fixed type of "1" and zone "86".
        params.put("telephone", binding.phoneInput.getText().toString());
        params.put("type", "1");
        params.put("zone", "86");

        SendSmsObserver observer = new SendSmsObserver(this);

        // The overlay shows before the request is subscribed, so it is already up when the reply
        // arrives.
        maskLayerView2.showLoading(getString(R.string.loading));
        subscribeNet(networkHelper.sendSms(params), observer);
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.input_phone_hint));
            return false;
        }

        if (TextUtils.isEmpty(binding.codeInput.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.input_code));
            return false;
        }
        return true;
    }


    /**
     * Static, so the starting count of 60 is shared by every instance of this fragment.
     */
    static Long countdownSeconds = 60L;

    final void startCountdown() {
        CountdownAction countdownAction =
                new CountdownAction(this);
        // Emits 0, 1, 2 and so on, starting at once and then every second, and delivers each tick
        // to CountdownAction on the main thread.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countdownAction);
        // Storing both the field and the list entry keeps the subscription reachable for
        // cancelling.
        subscriptions.add(countdownSubscription);
    }

    public void verifyAndLogin() {


        maskLayerView2.showLoading(getString(R.string.sign_in));
        LoginObserver observer =
                new LoginObserver(this);
        MelraVexApiService apiService = RetrofitClient.createApi(getActivity());
        // The order matters: each step feeds the next, and only the final result is moved to the
        // main thread for the observer.
        subscriptions.add(Observable.timer(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new RequestPollFunc(this, apiService))
                .map(new RegisterParamsFunc(this))
                .flatMap(NetworkObserverManager.getInstance(getActivity()).requestFunc(apiService))
                .flatMap(new CacheLoginFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer));

    }

    @Override
    protected String getPageName() {
        return getString(R.string.sms_login_title);
    }
}
