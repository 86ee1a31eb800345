/*
 * Checks BaseRefreshableListFragment paging against the local BackendServer, using pages of two
 * items. The test registers a user and makes two payments, so the account holds three messages. It
 * then overwrites the stored session, so the first page request must log in again with the token
 * from getParams(). It waits for page one (two rows), scrolls to the end to fetch page two (one
 * row), and checks the titles in server order. A second test checks that BaseListAdapter.setData
 * keeps its rows when given its own list.
 */
package com.melravex.communal.library.module.BaseRefreshableListFragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melravex.communal.library.R;
import com.melravex.communal.library.Wait;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.util.Config;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.stubs.server.BackendServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * L1: the paged list (BaseRefreshableListFragment) of the user's messages, against the backend
 * stand-in: the first page after a re-login (the stored session has lapsed), then the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedRefreshListTest {
    /**
     * A minimal subclass that supplies the fragment's hooks: the base URL, the adapter, the page
     * request, parsing of each message's msgTitle, and getParams(), which returns the token login
     * map filled in by the test.
     */
    public static class MessageListFragment extends BaseRefreshableListFragment<String> {
        final HashMap<String, String> loginParams = new HashMap<>();

        public MessageListFragment() {
            // A page size of 2 splits the three messages into a full first page and a one-row
            // second page.
            pageSize = 2;
        }

        @Override
        public String getBaseUrl() {
            return Config.BASE_URL;
        }

        @Override
        public BaseListAdapter createAdapter() {
            // items is the fragment's own list, passed to the adapter as is; the second test
            // relies on this sharing.
            return new TitleAdapter(items, this);
        }

        @Override
        public Observable<MelraVexNetInfo> requestObservable(MelraVexApiService api, int pageIndex, int pageSize) {
            // pageIndex and pageSize come from the fragment and go straight into the query.
            return api.queryUserMessages(pageIndex, pageSize);
        }

        @Override
        public List<String> parseList(JsonElement jsonElement) {
            List<String> titles = new ArrayList<>();
            // Expects the result to be a JSON array of objects that each have a msgTitle string;
            // anything else throws here.
            for (JsonElement message : jsonElement.getAsJsonArray()) {
                titles.add(message.getAsJsonObject().get("msgTitle").getAsString());
            }
            return titles;
        }

        @Override
        public HashMap<String, String> getParams() {
            return loginParams;
        }
    }

    static class TitleAdapter extends BaseListAdapter<RecyclerView.ViewHolder, String> {
        TitleAdapter(List<String> data, BaseRefreshableListFragment fragment) {
            super(data, fragment);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is 800 px tall, so the rows overflow the list and a scroll is needed to
            // reach its end.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    @Test
    public void loadsTheFirstPageAfterReloginThenTheNextOne() throws Exception {
        Wait.backend();
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800000001";
        String token = register(app, phone);
        MelraVexApiService api = RetrofitClient.createApi(app);
        for (int i = 0; i < 2; i++) {   // two top-ups: two more messages after the welcome one
            // Each payment is created and then confirmed on the server by its last order id;
            // toBlocking().first() waits for the create call before confirming.
            api.createWechatPayment(10f, 0).toBlocking().first();
            BackendServer.confirmPayment(BackendServer.lastOrderId(phone));
        }
        // Overwriting the stored session id forces the fragment's first request to go through the
        // re-login path.
        LoginCacheStore.getInstance(app).putString("SESSION_ID", "lapsed");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final MessageListFragment fragment = new MessageListFragment();
        fragment.loginParams.put("token", token);
        // commitNow attaches the fragment synchronously, which starts its first page load.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Page one holds two rows, matching pageSize.
        Wait.until(() -> fragment.adapter.getItemCount() == 2);

        RecyclerView list = ((com.melravex.communal.library.widget.RefreshRecyclerView.RefreshRecyclerView)
                fragment.getView().findViewById(R.id.recyclerView)).getmRecyclerView();
        // Scrolling far past the two rows reaches the bottom, which asks for the next page.
        list.scrollBy(0, 5000);
        Wait.until(() -> fragment.adapter.getItemCount() == 3);
        // Newest first: the two payment messages come before the welcome message from
        // registration.
        assertEquals("[支付成功, 支付成功, 欢迎使用]", fragment.adapter.data.toString());
    }

    @Test
    public void setDataKeepsTheRowsWhenGivenTheAdaptersOwnList() {
        List<String> items = new ArrayList<>();
        // The adapter is built on items itself, so setData(items) below is given the very list the
        // adapter already holds.
        TitleAdapter adapter = new TitleAdapter(items, new MessageListFragment());
        // as on load-more while the fragment's items are still the adapter's list
        items.add("a");
        adapter.setData(items);
        // A count of 1 shows the row survived being passed in as the adapter's own list.
        assertEquals(1, adapter.getItemCount());
    }

    /** Signs up by SMS code; the new session is kept, the token for the next token login returned. */
    static String register(Application app, String phone) {
        // sendSms with type 1 asks for a code, which the server exposes through smsCode. The code
        // login then goes through NetworkObserverManager.requestFunc, and the token is read from
        // its result.
        MelraVexApiService api = RetrofitClient.createApi(app);
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("type", "1");
        api.sendSms(params).toBlocking().first();
        params.put("code", BackendServer.smsCode(phone));
        params.put("zone", "86");
        MelraVexNetInfo login = NetworkObserverManager.getInstance(app).requestFunc(api).call(params).toBlocking().first();
        return login.getResult().getAsJsonObject().get("token").getAsString();
    }
}
