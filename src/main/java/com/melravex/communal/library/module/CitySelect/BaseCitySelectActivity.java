/*
 * Base screen for picking a city, where subclasses supply a header view and the current city, and
 * may add top and bottom views or a preset city list. onCreate wires views, listeners and data in
 * that order. The city list either comes straight from getDefaultCities, or CityLoader builds it
 * on an IO thread and CitySubscriber receives it on the main thread, fills the shared cities list
 * and calls refreshList. Typing in the search box calls filterCities, and touching the side bar
 * jumps to a letter section, both through the shared CityListAdapter. Taps are reported back
 * through the CitySelectListener this activity implements.
 */
package com.melravex.communal.library.module.CitySelect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.module.base.BaseActivity;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.util.PinyinComparator;
import com.melravex.communal.library.util.PinyinConverter;
import com.melravex.communal.library.widget.ClearEditText;
import com.melravex.communal.library.widget.CustomMaskLayerView.CustomMaskLayerView;
import com.melravex.communal.library.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 城市选择
 */
public abstract class BaseCitySelectActivity extends BaseActivity implements CitySelectListener {

    /**
     * Converts city names to pinyin, both for the sort letters and for matching search input.
     */
    private PinyinConverter appCache;
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_base_city_select);

        appCache = PinyinConverter.getInstance();
        pinyinComparator = new PinyinComparator();
        // initViews must run first: setupListeners needs the search box and side bar, and initData
        // needs the loading view and the adapter that initViews creates.
        initViews();
        setupListeners();
        initData();
    }

    private ClearEditText searchEdit;
    private LinearLayout photoTopLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private SideBar sideBar;
    private TextView dialogView;
    private TextView currentCityView;
    ListView listView;
    private CustomMaskLayerView loadingView;

    /**
     * Shown at the top and handed to the adapter; never null after initViews, which falls back to
     * a default city.
     */
    CityModel currentCity;

    CityListAdapter adapter;

    /**
     * Set only when the cities load asynchronously; cancelled once the result arrives or in
     * onDestroy.
     */
    Subscription subscription;

    /**
     * The full sorted list, held by the adapter as the same instance and filled once, by initData
     * or by CitySubscriber; filterCities searches it.
     */
    ArrayList<CityModel> cities = new ArrayList<CityModel>();

    /**
     * Hook for a preset list; null or empty makes initData load the cities from the database
     * instead.
     */
    protected ArrayList<CityModel> getDefaultCities () {
        return null;
    }

    private void setupListeners () {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
    }

    /**
     * Called once the cities list is filled, from initData or from CitySubscriber on the main
     * thread; setting the adapter again makes the list show the new items.
     */
    final void refreshList () {
        loadingView.hideLoading();

        listView.setAdapter(adapter);
    }

    private void initData () {
        loadingView.showLoading(getString(StringResources.is_loading));

        ArrayList<CityModel> cityList = getDefaultCities();
        if (cityList == null || cityList.size() == 0) {
            loadCitiesAsync();
        } else {
            // Items are copied into the shared list because the adapter already holds that
            // instance, not the returned one.
            cities.addAll(cityList);
            refreshList();
        }
    }

    private void loadCitiesAsync () {
        // loadSortedCities runs on an IO thread, and the result comes back on the main thread,
        // where CitySubscriber touches views.
        subscription = Observable.create(new CityLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySubscriber(this));
    }

    private void initViews () {
        photoTopLayout = (LinearLayout) findViewById(IdResources.rl_photo_top);
        // getHeaderView is called twice here, so an implementation should return the same view on
        // both calls.
        if (getHeaderView() != null) {
            photoTopLayout.addView(getHeaderView());
        }

        topLayout = (LinearLayout) findViewById(IdResources.ll_top);
        if (getTopView() != null) {
            topLayout.addView(getTopView());
        }

        bottomLayout = (LinearLayout) findViewById(IdResources.ll_bottom);
        if (getBottomView() != null) {
            bottomLayout.addView(getBottomView());
        }

        searchEdit = (ClearEditText) findViewById(IdResources.filter_edit);
        currentCityView = (TextView) findViewById(IdResources.tv_current_city);
        dialogView = (TextView) findViewById(IdResources.dialog);
        sideBar = (SideBar) findViewById(IdResources.sidrbar);
        sideBar.setTextView(dialogView);
        listView = (ListView) findViewById(IdResources.listview);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setDividerHeight(0);
        loadingView = (CustomMaskLayerView) findViewById(IdResources.loading_view);

        // Subclasses may return null; the fallback is a fixed city name whose code is looked up in
        // the database.
        currentCity = getCurrentCity();
        if (currentCity == null) {
            currentCity = new CityModel();
            currentCity.setCity("深圳");
            currentCity.setCode(CityQuery.getCityCode(this, currentCity.getCity()));
        }
        currentCityView.setText(currentCity.getCity());
        currentCityView.setOnClickListener(new CityClickListener(this));

        // The adapter gets the still-empty cities list, which is filled in place later.
        adapter = new CityListAdapter(this, cities, currentCity, this);
    }

    public abstract View getHeaderView();

    protected View getTopView() {
        return null;
    }

    protected View getBottomView() {
        return null;
    }

    /**
     * Returning null makes initViews use the built-in default city.
     */
    public abstract CityModel getCurrentCity();

    /**
     * Runs on the IO thread through CityLoader. Each city gets the upper-cased first letter of its
     * pinyin as its sort letter, or # when that letter is not A to Z; a name whose pinyin starts
     * with 'b' gets B. PinyinComparator then orders the list so that cities with the same letter
     * sit together for the side bar.
     */
    final ArrayList<CityModel> loadSortedCities () {
        ArrayList<CityModel> sortedCities = CityQuery.loadAllCities(this);
        for (CityModel city : sortedCities) {
            String letters = appCache.toPinyin(city.getCity()).substring(0, 1).toUpperCase();
            if (letters.matches("[A-Z]")) {
                city.setSortLetters(letters.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
        }
        LogUtil.log("citys", sortedCities.get(0));
        Collections.sort(sortedCities, pinyinComparator);
        return sortedCities;
    }

    /**
     * Empty input restores the full list and the recent and hot rows. Otherwise a city is kept
     * when its name contains the input or its pinyin starts with it, so 'sh' matches every name
     * whose pinyin begins with sh. updateCities gets true only when the full list is shown.
     */
    void filterCities (String filterString) {
        ArrayList<CityModel> filterDateList = new ArrayList<CityModel>();

        if(TextUtils.isEmpty(filterString)){
            filterDateList = cities;
        }else{
            filterDateList.clear();
            for(CityModel sortModel : cities){
                String name = sortModel.getCity();
                if(name.indexOf(filterString.toString()) != -1 || appCache.toPinyin(name).startsWith(filterString.toString())){
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateCities(filterDateList,  filterDateList == cities);
        // Scrolls back to the first row after each change of filter.
        listView.setSelection(0);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();

        try {
            // Stops a city load that is still running when the screen goes away.
            if (null != subscription && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Hides the soft keyboard the search box may have opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }
}
