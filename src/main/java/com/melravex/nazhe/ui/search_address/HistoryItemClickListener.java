/*
 * Click handler bound to one history row. It keeps that row's position and forwards it to the
 * history fragment, which returns it to the caller.
 */
package com.melravex.nazhe.ui.search_address;

import android.view.View;

import com.melravex.greendao.SearchPosition;

class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final SearchPosition position;

    HistoryItemClickListener(SearchHistoryAdapter adapter, SearchPosition position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.onItemClick(position);
    }
}
