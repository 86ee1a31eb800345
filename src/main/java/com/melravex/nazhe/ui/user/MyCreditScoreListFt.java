/*
 * Paged list fragment for credit history. The base fragment calls requestObservable with page and
 * size, which uses the user message query, and parseList to turn the JSON into beans, then one of
 * three load callbacks. Each callback hides the mask and passes ten empty CreditHistoryBean items
 * to the adapter's setData.
 */
package com.melravex.nazhe.ui.user;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;
import com.melravex.nazhe.entity.CreditHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

/**
 * Desc : 信用分记录列表
 */

public class MyCreditScoreListFt extends CustomBaseRefreshableFragment<CreditHistoryBean> {

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService service, int page, int pageSize) {
        return service.queryUserMessages(page, pageSize);
    }

    @Override
    public List<CreditHistoryBean> parseList(JsonElement obj) {
        // Starting from an empty list means a JSONException yields an empty page, not null.
        List<CreditHistoryBean> list = new ArrayList<>();
        try {
            list = Json.toList(obj, CreditHistoryBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    BaseListAdapter adapter5;
    @Override
    public BaseListAdapter createAdapter() {
        List<CreditHistoryBean> list = new ArrayList<CreditHistoryBean>();
        // The adapter starts empty and is kept in adapter5 so the load callbacks can reset its
        // data.
        adapter5 = new CreditScoreAdapter(this, R.layout.recyclerview_item_get_credit_score, 2, list, this);
        return adapter5;
    }

    @Override
    protected void onPageLoaded(boolean hasMore) {
        maskLayerView.hide();
        onLoadMoreRequested();
    }

    @Override
    public void onRefreshLoaded(boolean hasMore) {
        maskLayerView.hide();
        onLoadMoreRequested();
    }

    @Override
    public void onMoreLoaded(boolean hasMore) {
        maskLayerView.hide();
        onLoadMoreRequested();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so no item decoration is supplied.
        return null;
    }

    /**
     * 填充10条示例数据
     */
    private void onLoadMoreRequested() {
        // adapter5 is null until createAdapter has run, and then nothing happens.
        if (null != adapter5) {
            ArrayList<CreditHistoryBean> list = new ArrayList<>();
            for (int i = 0; i < 10; i ++){
                CreditHistoryBean item = new CreditHistoryBean();
                list.add(item);
            }
            adapter5.setData(list);
        }
    }
}
