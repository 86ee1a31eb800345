/*
 * Base Fragment for a RecyclerView list filled from paged network requests. onCreateView inflates
 * the layout once, builds the API service and the views from the subclass's adapter and hooks,
 * then starts the first load; later calls reuse the cached view. Pull-refresh and load-more
 * gestures reach onRefreshRequested and onLoadMoreRequested through the listener classes, and each
 * fetch goes through fetchData, which records the request type and subscribes ResultObserver. The
 * loading flag, set after a fetch starts and cleared by ResultObserver, keeps one request running
 * at a time, and pageIndex moves forward for load more and back when a page fails.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.melravex.communal.library.R;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.communal.library.widget.RefreshRecyclerView.RefreshRecyclerView;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerMode;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerViewBuilder;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseRefreshableListFragment<T> extends Fragment {

    /**
     * Copied from isPaginated() in bindViews; when true, loadMore stops asking once fewer than
     * pageSize items are loaded.
     */
    private boolean loadMoreEnabled;
    protected RefreshRecyclerView recyclerView;
    protected LinearLayout headContainer;
    protected LinearLayout titleContainer;
    protected LinearLayout bottomContainer;
    protected CustomMaskLayerView maskLayerView;
    protected BaseListAdapter adapter;
    /**
     * Posts the delayed offline runnables, and holds the fragment only through a weak reference.
     */
    FragmentHandler<T> handler = new FragmentHandler<>(this);
    /**
     * Starts as a spare list; the BaseListAdapter constructor replaces it with the adapter's own
     * list through setItems, and ResultObserver later swaps in each parsed first page or refresh.
     */
    protected List<T> items = new ArrayList<>();
    //当前页码
    protected int pageIndex = 0;
    //每页数据个数
    protected int pageSize = 20;
    /**
     * True from the start of a fetch until a ResultObserver callback clears it; loadData,
     * fetchFirstPage and loadMore start nothing while it is set.
     */
    protected boolean loading = false;
    //请求类型: 0 首次加载, 600 刷新, 873 加载更多
    int requestCode;
    protected Bundle savedBundle;
    protected MelraVexApiService networkManager;
    protected View rootView;
    /**
     * Built in initNetwork and shared by every fetch, both as the result mapper's target and as
     * the subscriber.
     */
    private ResultObserver resultObserver;
    /**
     * Holds only the latest request; each fetchData overwrites it, and cancelRequests unsubscribes
     * just this one.
     */
    private Subscription subscription;
    /**
     * Subscriptions that subclasses add here are unsubscribed in onDestroy.
     */
    protected ArrayList<Subscription> subscriptions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        savedBundle = savedInstanceState;
        // The view and the first load are made once per fragment instance; a later onCreateView
        // returns the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);

            initView(rootView);

            loadData();
        } else {
            // The cached view may still be attached to its old container, and Android refuses to
            // add a child that already has a parent, so it is detached first.
            ViewParent viewParent = rootView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView(View view) {
        // initNetwork must come first: fetchData, started by loadData right after, needs
        // networkManager and resultObserver.
        initNetwork();
        bindViews(view);
    }

    private void bindViews(View view) {
        loadMoreEnabled = isPaginated();

        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recyclerView);
        headContainer = (LinearLayout) view.findViewById(R.id.ll_head_container);
        titleContainer = (LinearLayout) view.findViewById(R.id.ll_title);
        bottomContainer = (LinearLayout) view.findViewById(R.id.ll_bottom);
        View titleView = getTitleView();
        if (titleView != null) {
            titleContainer.addView(titleView);
        }
        maskLayerView = (CustomMaskLayerView) view.findViewById(R.id.loading_view);
        maskLayerView.setTransparentMode(1);
        // A subclass returning null skips the decoration, and likewise the animator below; the
        // defaults are a vertical divider and DefaultItemAnimator.
        if (createItemDecoration() != null) {
            recyclerView.getmRecyclerView().addItemDecoration(createItemDecoration());
        }
        if (createItemAnimator() != null) {
            recyclerView.getmRecyclerView().setItemAnimator(createItemAnimator());
        }
        // Creating the adapter also points items at the adapter's list, through BaseListAdapter's
        // constructor.
        adapter = createAdapter();
        RecyclerViewBuilder recyclerManager = RecyclerViewManager.with(adapter, createLayoutManager());
        recyclerManager.setMode(getRecyclerMode()).setHeaderView(getHeaderView()).setFooterView(getFooterView());
        // Only the listeners for the chosen mode are set: BOTH wires refresh and load more, TOP
        // only refresh, BOTTOM only load more.
        if (getRecyclerMode() == RecyclerMode.BOTH) {
            recyclerManager.setOnBothRefreshListener(new BothRefreshListener(this));
        } else if (getRecyclerMode() == RecyclerMode.TOP) {
            recyclerManager.setOnPullRefreshListener(new TopRefreshListener(this));
        } else if (getRecyclerMode() == RecyclerMode.BOTTOM) {
            recyclerManager.setOnLoadMoreListener(new BottomRefreshListener(this));
        }
        recyclerManager.into(recyclerView, getActivity());

        maskLayerView.setmReloadCallback(new ReloadClickListener(this));
    }


    private void initNetwork() {
        resultObserver = new ResultObserver(this);
        // An empty or null base URL falls back to RetrofitClient.createApi.
        if (!TextUtils.isEmpty(getBaseUrl()))
            networkManager = RetrofitClient.createApiForUrl(getActivity(), getBaseUrl());
        else
            networkManager = RetrofitClient.createApi(getActivity());
    }

    void onLoadMoreRequested() {
        // Offline, no request is made; after one second the runnable only ends the load-more
        // indicator.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            loadMore();
        } else {
            handler.postDelayed(new DelayedLoadMoreRunnable(this), 1000);
        }
    }

    final void onRefreshRequested() {
        // Offline, no refresh is sent; after one second the runnable only ends the pull indicator.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshData();
        } else {
            handler.postDelayed(new DelayedRefreshRunnable(this), 1000);
        }
    }

    public void loadData() {
        // A first load while offline shows the error mask at once with no delayed retry; a tap on
        // the mask comes back here.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (!loading) {
                pageIndex = 0;
                // shouldLoadOnStart only decides whether the loading mask shows; the request with
                // code 0 is made either way.
                fetchData(shouldLoadOnStart(), pageIndex, 0);
                loading = true;
            }
        } else {
            maskLayerView.showError();
            onNoNetwork();
        }
    }

    /**
     * 当无网络时，调用该方法
     * 子类可重写
     */
    protected void onNoNetwork() {
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    protected void refreshData() {
        fetchFirstPage(false);
    }

    protected void fetchFirstPage(boolean showLoadingView) {
        // Resets to page 0 and sends code 600, so ResultObserver replaces the list instead of
        // appending to it.
        if (!loading) {
            pageIndex = 0;
            fetchData(showLoadingView, pageIndex, 600);
            loading = true;
        }
    }

    protected View getTitleView() {
        return null;
    }

    protected void loadMore() {
        // With paging on and pageSize 20, 15 loaded items mean the last page was short, so no
        // request is made; with 20 items and nothing running, pageIndex goes from 0 to 1 and page
        // 1 is asked for with code 873. With paging off the size check is skipped.
        if (loadMoreEnabled && items.size() < pageSize) {
            recyclerView.onNoMoreData();
        } else if (!loading) {
            pageIndex += 1;
            fetchData(false, pageIndex, 873);
            loading = true;
        }
    }


    private void fetchData(boolean showLoadingView, int pageIndex, int what) {
        // Without the loading mask, any mask showing, such as an earlier error, is hidden so the
        // list stays visible.
        if (showLoadingView) {
            if(maskLayerView!=null) {
                maskLayerView.showLoading();
            }
        } else {
            if (maskLayerView != null) {
                maskLayerView.hide();
            }
        }
        // Stored before subscribing so onError can tell which kind of request failed.
        requestCode = what;
        // The request runs on the io scheduler; its result is mapped on the main thread by
        // NetworkObserverManager's mapper, a retry handler built from networkManager and getParams
        // decides on resubscribing, and ResultObserver gets every callback on the main thread.
        subscription = requestObservable(networkManager, this.pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(NetworkObserverManager.getInstance(getActivity()).createResultMapper(resultObserver, what)).observeOn(
                        Schedulers.io())
                .retryWhen(NetworkObserverManager.getInstance(getActivity()).createRetryHandler(networkManager, getParams())).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

    /**
     * Called from BaseListAdapter's constructor; it does not notify the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    protected boolean isPaginated() {
        return false;
    }

    protected RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new com.melravex.communal.library.widget.RefreshRecyclerView.decoration.DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected RecyclerMode getRecyclerMode() {
        return RecyclerMode.BOTH;
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getFooterView() {
        return null;
    }

    protected void cancelRequests() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * ResultObserver calls this after a first load (code 0) with whether it succeeded;
     * onRefreshLoaded and onMoreLoaded do the same for codes 600 and 873.
     */
    protected void onPageLoaded(boolean isSuccess) {
    }

    protected void onRefreshLoaded(boolean isSuccess) {
    }

    protected void onMoreLoaded(boolean isSuccess) {
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the unsubscribes; any exception thrown here is printed, not
        // rethrown.
        try {
            super.onDestroy();
            cancelRequests();
            for (Subscription subscription : subscriptions) {
                LogUtil.log("Subscription",subscription);
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from ResultObserver.onCompleted and from ReloadRunnable after an offline reload tap.
     */
    protected void onRequestFinished() {
    }

    /************************************************************** abstract method **************************************************************/

    public abstract String getBaseUrl();

    public abstract BaseListAdapter createAdapter();

    /**
     * fetchData passes in the current page index and pageSize, and subscribes once to the returned
     * Observable per fetch.
     */
    public abstract Observable<MelraVexNetInfo> requestObservable(MelraVexApiService networkManager, int pageIndex, int pageSize);

    /**
     * Called by ResultObserver on the main thread for each successful result; a thrown exception
     * counts as a failed parse.
     */
    public abstract List<T> parseList(JsonElement jsonElement) throws JSONException;

    /**
     * Read once per fetch and passed to the retry handler in fetchData.
     */
    public abstract HashMap<String, String> getParams();
}
