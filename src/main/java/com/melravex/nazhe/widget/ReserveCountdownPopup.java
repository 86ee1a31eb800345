/*
 * Shows a booked bike's address and car number with a live countdown of the remaining reservation
 * time. startCountdown runs a one-second RxJava interval whose ticks CountdownAction turns into
 * text, and CountdownAction unsubscribes it on expiry. The cancel button and the expiry both call
 * the ArgsCallback with the reservation and the remaining seconds, which are zero on expiry.
 * setStopped(true) suppresses only the expiry report.
 */
package com.melravex.nazhe.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.callback.ArgsCallback;
import com.melravex.nazhe.databinding.PopCancelBookBikeBinding;
import com.melravex.nazhe.entity.LoginResponseBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReserveCountdownPopup extends PopupWindow implements View.OnClickListener {

    BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * These package-private fields are shared with CountdownAction, which reads binding, restTime,
     * stopped, listener and subscription and writes remainingSeconds.
     */
    PopCancelBookBikeBinding binding;
    LoginResponseBean.ReserveInfoBean reserveInfo;
    int restTime;
    long remainingSeconds;//剩余秒数
    Subscription subscription;
    boolean stopped;
    ArgsCallback listener;

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public ReserveCountdownPopup(BaseActivity mContext, LoginResponseBean.ReserveInfoBean reserveInfo, ArgsCallback listener) {
        super(mContext);
        this.activity = mContext;
        this.reserveInfo = reserveInfo;
        this.listener = listener;
        init();
    }

    private void init() {

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.pop_cancel_book_bike, null, false);

        bindListeners();

        startCountdown();

        setContentView(binding.getRoot());

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(false);
        setAnimationStyle(R.style.AnimTopPopDown);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    private void startCountdown() {

        // A null reservation leaves the views at their defaults, starts no timer and keeps
        // restTime at 0.
        if (reserveInfo == null) {
            return;
        }

        binding.valueView.setText(reserveInfo.getAddress());
        binding.titleView.setText(reserveInfo.getDevCarNo());

        // The cast binds before the division: 300000 becomes 300, which CountdownAction counts
        // down by one per tick.
        restTime = (int) reserveInfo.getRestTime() / 1000;

        remainingSeconds = restTime;

        CountdownAction action = new CountdownAction(this);

        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);

        // The subscription is also added to the activity's subscription collection, so it has two
        // holders that may end it.
        activity.getSubscriptions().add(subscription);

    }

    private void bindListeners() {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Reports the seconds left at click time, for example 120 after three minutes of a
            // 300-second reservation; the popup stays shown.
            case R.id.cancel_btn:
                if (listener != null) {
                    listener.dispatch(reserveInfo, remainingSeconds);
                }
                break;
        }
    }

}
