/*
 * Paged bill list built on CustomBaseRefreshableFragment. The base class calls requestObservable
 * with a page and size, passes the reply's JSON to parseList, and feeds the items to the
 * BillAdapter from createAdapter. It supplies no item decoration.
 */
package com.melravex.nazhe.ui.pay;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;
import com.melravex.nazhe.base.adapter.BaseListAdapter;
import com.melravex.nazhe.entity.BillDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

public class BillListFt extends CustomBaseRefreshableFragment<BillDetailBean> {

    BaseListAdapter adapter2;

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService service, int page, int size) {
        return service.queryBillDetail(page, size);
    }

    @Override
    public List<BillDetailBean> parseList(JsonElement jsonObject) {
        // The list starts empty, so a JSONException from toList returns no items instead of
        // failing the refresh.
        List<BillDetailBean> list = new ArrayList<>();
        try {
            list = Json.toList(jsonObject, BillDetailBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public BaseListAdapter createAdapter() {
        List<BillDetailBean> list = new ArrayList<>();
        // The adapter starts with an empty list and is also kept in adapter2; 1 is passed as the
        // module id and the fragment as both owner arguments.
        return adapter2 = new BillAdapter(this, R.layout.recyclerview_item_bills,
                1, list, this);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

}
