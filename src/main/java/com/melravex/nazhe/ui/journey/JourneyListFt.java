/*
 * Paged, refreshable list of the user's transactions. For each page number and size,
 * requestObservable supplies the request and parseList turns the result JSON into UsrTransBean
 * items for the adapter. showJourneyDetails opens the detail screen for one item, passing its
 * transaction id under the extra key JourneyDetailsActivity reads.
 */
package com.melravex.nazhe.ui.journey;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;
import com.melravex.nazhe.entity.UsrTransBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

public class JourneyListFt extends CustomBaseRefreshableFragment<UsrTransBean> {

    BaseListAdapter listAdapter;

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService apiService, int pageNo, int pageSize) {
        // Page number and size are passed straight through to the user transaction list query.
        return apiService.queryUserTransactionList(pageNo, pageSize);
    }


    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }

    @Override
    public List<UsrTransBean> parseList(JsonElement jsonElement) {
        List<UsrTransBean> list = new ArrayList<>();
        // A JSONException is printed and leaves the empty list, so a malformed page yields no
        // items instead of an exception.
        try {
            list = Json.toList(jsonElement, UsrTransBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public BaseListAdapter createAdapter() {
        List<UsrTransBean> list = new ArrayList<>();
        // The adapter is built over an empty list with the item layout recyclerview_item_trans; 5
        // and the fragment reference are passed as given. It is also kept in listAdapter.
        listAdapter = new JourneyListAdapter(this, R.layout.recyclerview_item_trans, 5, list, this);
        return listAdapter;
    }

    protected void showJourneyDetails(UsrTransBean bean) {
        Intent intent = new Intent(getActivity(), JourneyDetailsActivity.class);
        // The key has to match the one JourneyDetailsActivity reads, or that screen falls back to
        // its default id.
        intent.putExtra("INTENT_KEY_TRANCE_ID", bean.getTransId());
        startActivity(intent);
    }

}
