/*
 * Click handler on the history list's clear label. It asks the database manager to clear saved
 * search positions, then gives the history adapter an empty list so that the screen matches.
 */
package com.melravex.nazhe.ui.search_address;

import android.view.View;

import com.melravex.greendao.SearchPosition;
import com.melravex.nazhe.database.DbManager;

import java.util.ArrayList;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;

    ClearHistoryClickListener(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DbManager.getInstance(adapter.fragment.getActivity()).clearSearchPositions();
        adapter.fragment.historyAdapter.setData(new ArrayList<SearchPosition>());
    }
}
