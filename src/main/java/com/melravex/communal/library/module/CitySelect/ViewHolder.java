/*
 * Holds the views of one city row, so getView looks them up only once per inflated row;
 * CityListAdapter sets each field when it first creates the row.
 */
package com.melravex.communal.library.module.CitySelect;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravex.communal.library.widget.CustomGridView;

class ViewHolder {
    final CityListAdapter adapter;
    TextView catalogView;
    LinearLayout citysLayout;
    TextView hintView;
    LinearLayout hotLayout;
    CustomGridView gridView;
    TextView nicknameView;

    ViewHolder(CityListAdapter cityListAdapter) {
        adapter = cityListAdapter;
    }
}
