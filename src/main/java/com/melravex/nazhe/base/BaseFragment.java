/*
 * Base fragment for pages built with a data-binding layout, following the same pattern as
 * BaseActivity. onCreateView creates the API service and inflates getLayoutId() into binding.
 * onActivityCreated attaches a keyboard listener to the host window and takes the host's mask
 * layer when the host is a BaseActivity. onDestroyView removes that listener, onResume and onPause
 * report page start and end to Umeng, and onDestroy cancels every subscription made through
 * subscribeNet.
 */
package com.melravex.nazhe.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.nazhe.callback.BooleanCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected String pageTag;
    public T binding;
    public CustomMaskLayerView maskLayerView;
    /**
     * Kept up to date by the keyboard listener attached in onActivityCreated.
     */
    boolean keyboardShown;
    /**
     * Held so onDestroyView can remove exactly the listener that was added.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    protected ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Simple class name, kept as this page's tag.
        pageTag = this.getClass().getSimpleName();
    }
    protected MelraVexApiService networkHelper;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkHelper = RetrofitClient.createApi(getActivity());
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The page name defaults to the full class name; it pairs with onPageEnd in onPause.
            MobclickAgent.onPageStart(getPageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd(getPageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            for (Subscription subscription : subscriptions) {
                LogUtil.log("Subscription", subscription);
                NetworkObserverManager.getInstance(CustomApplication.getInstance()).unsubscribe(subscription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener added here is removed again in onDestroyView.
        addKeyboardListener(getActivity(), getKeyboardListener());
        // maskLayerView stays null for other hosts, or when the host has not yet called
        // setContentView.
        if (getActivity() instanceof BaseActivity) {
            maskLayerView = ((BaseActivity) getActivity()).getMaskLayerView();
        }
    }


    private void addKeyboardListener(final Activity activity, final BooleanCallback listener) {
        final View decorView = activity.getWindow().getDecorView();
        keyboardDecorView = decorView;
        keyboardLayoutListener = new FragmentKeyboardListener(this, decorView, listener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onDestroyView() {
        if (keyboardDecorView != null) {
            // Removed before super.onDestroyView so the decor view stops calling back once this
            // view is gone.
            keyboardDecorView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
            keyboardDecorView = null;
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Override to receive keyboard visibility changes through the listener added in
     * onActivityCreated.
     */
    protected BooleanCallback getKeyboardListener() {
        return null;
    }

    protected void subscribeNet(Observable<MelraVexNetInfo> observable, Observer<MelraVexNetInfo> observer) {
        // FragmentNetCallback wraps the observer with this fragment; the subscription is kept so
        // onDestroy can unsubscribe it.
        FragmentNetCallback netCallback = new FragmentNetCallback(this, observer);
        subscriptions.add(NetworkObserverManager.getInstance(getActivity()).subscribe(observable,networkHelper, netCallback, CustomApplication.getInstance().getCommonParams()));
    }

}
