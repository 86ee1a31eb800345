/*
 * Builds an IRecyclerView in code, with a header, a footer and a loading footer, fills it with the
 * first page and gives it a plain adapter over rows. Each onLoadMore call below MAX sets the
 * loading state, then appends a page on a later main-thread pass, reports the inserted range and
 * clears the loading state. Once rows reaches MAX, onLoadMore returns at once.
 */
package com.melravex.communal.library.example;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravex.communal.library.module.item_slide_delete.irecyclerview.IRecyclerView;
import com.melravex.communal.library.module.item_slide_delete.irecyclerview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Example of the header/footer list with load-more (IRecyclerView, no app screen uses it): rows
 * come 20 at a time, the next 20 when the list is scrolled to its end, up to 60.
 */
public class RecyclerExampleActivity extends Activity implements OnLoadMoreListener {
    /**
     * MAX is a multiple of PAGE, so after the first page two loads reach it exactly: 20, then 40,
     * then 60.
     */
    static final int PAGE = 20;
    static final int MAX = 60;

    public IRecyclerView recyclerView;
    public final List<String> rows = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 24, 24, 24);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // TextView.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new IRecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addHeaderView(label("header"));
        recyclerView.addFooterView(label("footer"));
        recyclerView.setLoadMoreFooterView(label("loading"));
        recyclerView.setLoadingMore(false);
        recyclerView.setOnLoadMoreListener(this);
        // Rows are added before the adapter is attached, so the first layout already shows page
        // one.
        addRows();
        recyclerView.setIAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onLoadMore() {
        if (rows.size() >= MAX) {
            return;
        }
        recyclerView.setLoadingMore(true);
        // a real screen would fetch the next page here
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // start is read inside the posted task; with 20 rows the inserted range is
                // positions 20 to 39.
                int start = rows.size();
                addRows();
                // PAGE matches the count that addRows appends, so the reported range covers
                // exactly the new rows.
                adapter.notifyItemRangeInserted(start, PAGE);
                recyclerView.setLoadingMore(false);
            }
        });
    }

    /**
     * Labels continue from the current size: the second call adds "row 20" to "row 39".
     */
    private void addRows() {
        int start = rows.size();
        for (int i = start; i < start + PAGE; i++) {
            rows.add("row " + i);
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }
}
