/*
 * Click handler bound to one result row. It keeps that row's SearchPosition and passes it to the
 * fragment's onItemClick, which hands it to SearchAddressActivity.
 */
package com.melravex.nazhe.ui.search_address;

import android.view.View;

import com.melravex.greendao.SearchPosition;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final SearchPosition position;

    SearchResultClickListener(SearchResultAdapter adapter, SearchPosition position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.onItemClick(position);
    }
}
