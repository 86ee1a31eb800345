/*
 * Paged list fragment for user messages: the base fragment requests pages through
 * queryUserMessages, parses them into MessageBean items and shows them with MessageListAdapter.
 * After every initial, refresh or further load the mask is hidden and the footer's empty view is
 * toggled by the adapter's item count.
 */
package com.melravex.nazhe.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.BaseRefreshableListFragment.BaseListAdapter;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomBaseRefreshableFragment;
import com.melravex.nazhe.entity.MessageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observable;

/**
 * Desc : 消息记录列表
 */

public class MyMessageListFt extends CustomBaseRefreshableFragment<MessageBean> {

    @Override
    public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService service, int page, int pageSize) {
        return service.queryUserMessages(page, pageSize);
    }

    @Override
    public List<MessageBean> parseList(JsonElement obj) {
        // A parse failure gives an empty page, not null.
        List<MessageBean> list = new ArrayList<>();
        try {
            list = Json.toList(obj, MessageBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    BaseListAdapter adapter6;
    @Override
    public BaseListAdapter createAdapter() {
        List<MessageBean> list = new ArrayList<MessageBean>();
        // Kept in adapter6 so onLoadMoreRequested can read its count.
        adapter6 = new MessageListAdapter(this, R.layout.recyclerview_item_my_message, 3, list, this);
        return adapter6;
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
        return null;
    }

    private LinearLayout emptyView;
    @Override
    protected View getFooterView() {
        // Inflated with a null parent, so the XML root's layout params are not applied.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_footer_layout, null);
        footView.findViewById(R.id.refreshIcon).setVisibility(View.INVISIBLE);
        emptyView = (LinearLayout)footView.findViewById(R.id.emptyView);
        // INVISIBLE hides the view but keeps its space in the footer.
        emptyView.setVisibility(View.INVISIBLE); //默认不显示
        return footView;
    }

    /**
     * 没有数据时显示空视图
     */
    private void onLoadMoreRequested() {
        // emptyView exists only after getFooterView has run. After a load leaving 0 items the view
        // shows; with 3 items it is hidden again.
        if (null != adapter6 && emptyView != null) {
            if (adapter6.getItemCount() == 0)
            {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
