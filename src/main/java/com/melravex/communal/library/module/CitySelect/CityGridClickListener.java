/*
 * Handles a tap on a grid cell: the tagged city is saved to the recent list first, then passed to
 * the listener if one is set; untagged cells are ignored.
 */
package com.melravex.communal.library.module.CitySelect;

import android.view.View;

class CityGridClickListener implements View.OnClickListener {
    final CityGridAdapter gridAdapter;

    CityGridClickListener(CityGridAdapter cityGridAdapter) {
        gridAdapter = cityGridAdapter;
    }

    @Override
    public void onClick(View view) {
        CityModel model = (CityModel) view.getTag();
        if (model != null) {
            gridAdapter.adapter.saveRecentCity(model);

            if (gridAdapter.adapter.listener != null)
                gridAdapter.adapter.listener.onCitySelected(model);
        }
    }
}
