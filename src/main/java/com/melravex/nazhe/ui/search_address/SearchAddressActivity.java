/*
 * Destination search screen that swaps a history fragment (slot 0) and a results fragment (slot 1)
 * in one container. SearchTextWatcher watches the input, and searchPoi runs an asynchronous POI
 * search whose items are turned into SearchPosition objects and shown in the results fragment. A
 * picked position is saved in the local database. It is then either returned to the caller as a
 * LatLng result or sent to the server as a usual address through CreateAddressObserver. The
 * results fragment's returnResult flag decides which.
 */
package com.melravex.nazhe.ui.search_address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melravex.communal.library.util.LogUtil;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.databinding.SearchAddressBinding;
import com.melravex.nazhe.database.DbManager;
import com.melravex.nazhe.util.Logger;
import com.melravex.nazhe.map.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目的地搜索Activity
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressBinding> implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    /**
     * Set while a POI search is in flight and cleared by either search callback. It is
     * package-visible so that other classes in this package can read it.
     */
    boolean searching;
    private PoiResult poiResult;
    /**
     * The last query sent. onPoiSearched compares each reply's query with it so that replies to
     * older searches are dropped.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    private SearchHistoryFragment searchHistoryFragment;
    SearchAddressFragment searchAddressFragment;
    /**
     * Index 0 holds the history fragment and index 1 the results fragment. showFragment and its
     * callers rely on these indices.
     */
    private Fragment[] fragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
        setContentView(R.layout.activity_search_address);
        initStatusBar();
        // initTitleBar creates the fragments, so it must run before showFragment. Otherwise the
        // slots are null and nothing is shown.
        initTitleBar();
        // Both replace transactions are committed in turn, so the history fragment is the one left
        // displayed.
        showFragment(1);
        showFragment(0);
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#ff000000");
    }

    private void initTitleBar() {
        this.searchHistoryFragment = new SearchHistoryFragment();
        this.searchAddressFragment = new SearchAddressFragment();
        this.fragments[0] = searchHistoryFragment;
        this.fragments[1] = searchAddressFragment;
    }

    /**
     * Replaces the container content with the fragment at the given index. The commit runs later,
     * so a caller that needs the fragment attached at once must execute pending transactions
     * first, as showPoiResults does.
     */
    public void showFragment(int position) {
        if (position >= 0 && position <= fragments.length) {
            Fragment fragment = fragments[position];
            if (fragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragmentLayout, fragment);
                ft.commit();
            }
        }
    }

    private void initStatusBar() {
        // Routes the layout's click handlers, including the erase button and back image, to
        // onClick.
        binding.setListener(this);

        SearchTextWatcher watcher = new SearchTextWatcher(this);
        this.binding.inputEdit.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eraseLayoutView:
                // Setting the text also notifies the attached text watcher.
                binding.inputEdit.setText("");
                break;

            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Switches to the results fragment and forces the pending transaction to run, so that
     * searchAddressFragment is attached before showResults fills its adapter. A null list is shown
     * as empty, and any exception is only printed.
     */
    private void showPoiResults(ArrayList<SearchPosition> positions) {
        try {
            showFragment(1);
            getSupportFragmentManager().executePendingTransactions();
            searchAddressFragment.showResults(positions);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when a usual-address slot is empty. returnResult is cleared first so that the next
     * pick is saved to the server instead of returned. The results fragment then shows any
     * positions stored in its arguments.
     */
    public void registerFinishReceiver() {
        searchAddressFragment.setReturnResult(false);
        showFragment(1);
        searchAddressFragment.showArgumentResults();
    }

    /**
     * 选择了搜索结果中的地址
     */
    public void onPositionSelected(SearchPosition searchPosition, boolean returnResult) {
        LogUtil.log(activityTag, "onSearchPositionSelected,线程id:" + Thread.currentThread().getId());
        // Every non-null pick is stored locally, whichever branch follows.
        if (searchPosition != null) {
            //写入数据库
            DbManager.getInstance(this).saveSearchPosition(searchPosition);
        }

        // When true, the activity finishes with the LatLng under INTENT_KEY_SEARCH_ADDRESS_RESULT.
        // A null position leaves the activity open with no result.
        if (returnResult) {
            if (searchPosition != null) {
                LatLng latLng = new LatLng(searchPosition.getLat(), searchPosition.getLng());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("INTENT_KEY_SEARCH_ADDRESS_RESULT", latLng);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // CreateAddressObserver sets this flag back to true after a successful save.
            searchAddressFragment.setReturnResult(false);

            if (searchPosition != null) {
                // The request sends the title as address, the snippet as description, and the
                // coordinates as decimal strings.
                Map<String, String> maps = new HashMap<>();
                maps.put("address", searchPosition.getTitle());
                maps.put("addDesc", searchPosition.getSnippet());
                maps.put("lng", "" + searchPosition.getLng());
                maps.put("lat", "" + searchPosition.getLat());

                CreateAddressObserver observer = new CreateAddressObserver(this);
                subscribeNet(networkHelper.createUsualAddress(maps), observer);
            }
        }
    }

    protected void searchPoi(String inputText) {
        searching = true;
        // The city code is only logged here and is not passed to the query.
        String cityCode = LocationHelper.getInstance(this).getCityCode(this);
        Logger.debug(activityTag, "cityCode:" + cityCode);

        poiQuery = new PoiSearch.Query(inputText, "", "");
        // Asks for the first page (index 0) with up to 20 items.
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Results arrive in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        searching = false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        searching = false;
        // Results are built only for code 1000 with a non-null query that equals the latest
        // poiQuery. Any other code, or a null result or query, shows an empty list. A reply for an
        // older query is ignored and leaves the list unchanged.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(poiQuery)) {
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = this.poiResult.getPois();
                    this.poiResult.getSearchSuggestionCitys();

                    // An empty or null item list also clears the results.
                    if (poiItems != null && poiItems.size() > 0) {
                        ArrayList<SearchPosition> positions = new ArrayList<>();

                        for (PoiItem item : poiItems) {
                            if (item != null) {
                                LogUtil.log("poi", "Title:" + item.getTitle() + ",Snippet:" + item.getSnippet() + ",LatLon:" + item.getLatLonPoint().toString());

                                SearchPosition position = new SearchPosition();
                                position.setTitle(item.getTitle());
                                position.setSnippet(item.getSnippet());
                                position.setLng(item.getLatLonPoint().getLongitude());
                                position.setLat(item.getLatLonPoint().getLatitude());
                                // Each position is stamped with the time it was built.
                                position.setInsert_time(System.currentTimeMillis());
                                positions.add(position);
                            }
                        }
                        showPoiResults(positions);
                    } else {
                        showPoiResults((ArrayList<SearchPosition>) null);
                    }
                }
            } else {
                showPoiResults((ArrayList<SearchPosition>) null);
            }
        } else {
            showPoiResults((ArrayList<SearchPosition>) null);
        }
    }
}
