/*
 * Handles a tap on an alphabetical row: the row's tagged city is saved as recent, then reported to
 * the listener if one is set.
 */
package com.melravex.communal.library.module.CitySelect;

import android.view.View;

class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;

    CityItemClickListener(CityListAdapter cityListAdapter) {
        adapter = cityListAdapter;
    }

    @Override
    public void onClick(View v) {
        CityModel tag = (CityModel) v.getTag();
        if (tag != null) {
            adapter.saveRecentCity(tag);

            if (adapter.listener != null)
                adapter.listener.onCitySelected(tag);
        }
    }
}
