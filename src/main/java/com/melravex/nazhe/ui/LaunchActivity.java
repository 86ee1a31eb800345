/*
 * Entry screen that decides where the app goes at startup. onCreate hides the title bar, logs the
 * launch intent, starts a system-variables query handled by SysVarObserver, and posts
 * LaunchDelayTask after 1.5 s. initTitleBar sends the user to the guide if it has never been
 * shown. With no stored login it goes to a push target or the map; otherwise it calls tokenLogin,
 * an RxJava chain whose result goes to LoginObserver. Push extras are read from the current
 * intent, which onNewIntent replaces. The guide, map and push routes all call finish.
 */
package com.melravex.nazhe.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.ScreenUtils;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.greendao.LoginModel;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.broadcastReceiver.MyReceiver;
import com.melravex.nazhe.databinding.ActivityLaunchBinding;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.ui.user.ActMyMessageList;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    LoginResponseBean loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_launch);

        final String TAG = "LaunchActivity";

        // Logs the action and extras of the launching intent, which may carry msgType and msgUrl.
        Logger.log(TAG, "[MyReceiver] onReceive - " + getIntent().getAction() + ", extras: " + MyReceiver.bundleToString(getIntent().getExtras()));

        initEmpty();

        registerFinishReceiver();

        binding.imageView.postDelayed(new LaunchDelayTask(this), 1500);
    }

    private void registerFinishReceiver() {
        SysVarObserver observer = new SysVarObserver(this);
        // The query result goes to SysVarObserver, and the subscription is handled through
        // subscribeNet.
        subscribeNet(networkHelper.querySystemVariables(), observer);
    }

    final void initTitleBar(){
        // The guide is checked first: a user who never saw it goes there even if a login is
        // stored.
        if(!LoginCacheStore.getInstance(this).isGuideShown()){//是否需要引导页
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }else {
            LoginModel model = DbManager.getInstance(this).getLoggedInModel();
            // No logged-in row in the local database means the app starts without a login.
            if (model == null) {
                if (hasPushExtras()) {
                    handlePushExtras();
                } else {
                    startActivity(new Intent(this, BikeMapActivity.class));
                    finish();
                }
            } else {
                tokenLogin(model);
            }
        }
    }

    final void initStatusBar() {
        // Schedules RegistRedirectTask on the image view after 500 ms.
        binding.imageView.postDelayed(new RegistRedirectTask(this), 500);
    }



    private void initEmpty() {

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.log("LaunchActivity", "onWindowFocusChanged,hasFocus?" + hasFocus);
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            Rect outRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

            // Unlike GuideActivity, this overwrites statusBarHeight and the stored value every
            // time a non-zero top is measured.
            if (outRect.top != 0) {
                Logger.log("LaunchActivity", "onWindowFocusChanged,outRect.top:" + outRect.top);
                CustomApplication.statusBarHeight = outRect.top;
                LoginCacheStore.getInstance(this).putInt("stateBarHeight", outRect.top);

            }


            int height = ScreenUtils.getScreenHeight(this);
            int width = ScreenUtils.getScreenWidth(this);

            if (height > 0) {
                LoginCacheStore.getInstance(this).putInt("SCREEN_HEIGHT", height);
            }
            if (width > 0) {
                LoginCacheStore.getInstance(this).putInt("SCREEN_WIDTH", width);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes hasPushExtras and handlePushExtras read the newest intent's
        // extras instead of those of the intent that first started the activity.
        setIntent(intent);

        final String TAG = "LaunchActivity";
        Logger.log(TAG, "onNewIntent - " + getIntent().getAction() + ", extras: " + MyReceiver.bundleToString(getIntent().getExtras()));
    }

    public void tokenLogin(LoginModel loginModel) {
        Logger.log("LaunchActivity", "tokenLogin");
        maskLayerView.showLoading(getString(R.string.txt_dialog_std_title_logining));
        LoginObserver observer = new LoginObserver(this);

        MelraVexApiService apiService = RetrofitClient.createApi(this);

        // The timer emits once after 1 ms on the io scheduler, so the whole chain runs off the
        // main thread. Each stage feeds the next: NetRequestFlatMap, then LoginParamsBuilder with
        // the stored model, then the login request, then LoginCacheFlatMap. Only the final
        // delivery to LoginObserver is moved to the main thread, and the subscription is kept in
        // subscriptions.
        subscriptions.add(Observable.timer(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new NetRequestFlatMap(this, apiService))
                .map(new LoginParamsBuilder(this, loginModel))
                .flatMap(NetworkObserverManager.getInstance(this).getLoginRequest(apiService))
                .flatMap(new LoginCacheFlatMap(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    final boolean hasPushExtras() {
        String extraString = getIntent().getStringExtra("msgType");
        final String TAG = "LaunchActivity";
        Logger.log(TAG, "msgType:" + extraString);

        String msgUrl = getIntent().getStringExtra("msgUrl");
        Logger.log(TAG, "msgUrl:" + msgUrl);

        // Example: with msgType absent and a msgUrl whose scheme is https, the result is true;
        // with msgType absent and an ftp scheme, it is false.
        if (!TextUtils.isEmpty(extraString) || isWebUrl(msgUrl)) {
            return true;
        }
        return false;
    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        // The comparison ignores case, so HTTPS matches. A string without a scheme gives a null
        // scheme and returns false.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    final void handlePushExtras() {
        final String TAG = "LaunchActivity";
        String extraString = getIntent().getStringExtra("msgType");
        String msgUrl = getIntent().getStringExtra("msgUrl");
        boolean hasWebUrl = isWebUrl(msgUrl);
        // Repeats the hasPushExtras test, so a direct call with no push data returns without
        // navigating or finishing.
        if (TextUtils.isEmpty(extraString) && !hasWebUrl) {
            return;
        }

        // A web URL takes priority: a msgUrl with an http or https scheme opens the web view even
        // when msgType is "10005".
        if (hasWebUrl) {
            Logger.log(TAG, "跳转web页面");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("intent_key_title", getString(R.string.title_hyperlink));
            intent.putExtra("intent_key_url", msgUrl);
            intent.putExtra("INTENT_KEY_FROM_LAUNCH_ACTIVITY", true);
            startActivity(intent);

            finish();
        } else if ("10005".equals(extraString)) {
            Logger.log(TAG, "跳转到我的消息界面");
            Intent intent = new Intent(this, ActMyMessageList.class);
            intent.putExtra("INTENT_KEY_FROM_LAUNCH_ACTIVITY", true);
            startActivity(intent);

            finish();
        } else {
            Logger.log(TAG, "跳转到首页");
            startActivity(new Intent(this, BikeMapActivity.class));

            finish();
        }
    }

    @Override
    public int getStatusBarColor() {
        // Opaque black status bar.
        return Color.parseColor("#ff000000");
    }
}
