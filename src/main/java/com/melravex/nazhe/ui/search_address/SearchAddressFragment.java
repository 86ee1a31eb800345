/*
 * List fragment that shows POI search results handed to it by SearchAddressActivity. A tapped row
 * is reported back to the activity together with the returnResult flag. It does not load on start,
 * and parseList returns an empty list. Rows come from showResults, or from a SearchPosition list
 * stored in its arguments under KEY_DATAS.
 */
package com.melravex.nazhe.ui.search_address;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.widget.RefreshRecyclerView.manager.RecyclerMode;
import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchAddressFragment extends CustomBaseRefreshableFragment<SearchPosition> {
    /**
     * True returns a pick to the caller, and false saves it as a usual address. The activity
     * toggles it.
     */
    private boolean returnResult = true;

    public void setReturnResult(boolean returnResult) {
        this.returnResult = returnResult;
    }

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService apiService, int page, int pageSize) {
        return apiService.queryCryptKey();
    }

    @Override
    public List<SearchPosition> parseList(JsonElement result) {
        ArrayList<SearchPosition> results = new ArrayList<>();
        return results;
    }

    /**
     * Does nothing until createAdapter has run. A null list is swapped for an empty one so that
     * the adapter clears.
     */
    public void showResults(ArrayList<SearchPosition> positions) {
        if (resultAdapter != null) {
            resultAdapter.setData(positions == null ? new ArrayList<SearchPosition>() : positions);

        }
    }

    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }

    /**
     * Each load callback only hides the mask overlay.
     */
    @Override
    public void onPageLoaded(boolean success) {
        maskLayerView.hide();
    }

    @Override
    public void onRefreshLoaded(boolean success) {
        maskLayerView.hide();
    }

    @Override
    public void onMoreLoaded(boolean success) {
        maskLayerView.hide();
    }

    /**
     * 接收输入搜索结果
     */
    public void showArgumentResults() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A missing key gives null, which shows as empty. A value that is not an ArrayList
                // throws ClassCastException, which is caught and printed.
                ArrayList<SearchPosition> positions = (ArrayList<SearchPosition>) bundle.getSerializable("KEY_DATAS");
                showResults(positions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by createAdapter. showResults skips its work while this is null.
     */
    BaseListAdapter resultAdapter;

    @Override
    public BaseListAdapter createAdapter() {
        // The adapter starts on the positions list field and is given 4 as its item view type.
        resultAdapter = new SearchResultAdapter(this, R.layout.recyclerview_item_search_address, 4, positions,
                this);
        return resultAdapter;
    }

    @Override
    protected RecyclerMode getRecyclerMode() {
        return RecyclerMode.NONE;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    private ArrayList<SearchPosition> positions = new ArrayList<>();

    /**
     * Ignores anything that is not a SearchPosition, and does nothing when the fragment is hosted
     * by another activity.
     */
    public void onItemClick(Object item) {
        if (item != null && item instanceof SearchPosition) {
            SearchPosition position = (SearchPosition) item;

            if (getActivity() instanceof SearchAddressActivity) {
                ((SearchAddressActivity) (getActivity())).onPositionSelected(position, returnResult);
            }
        }
    }
}
