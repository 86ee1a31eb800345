/*
 * Reports the activity's current city when its label is tapped; unlike list taps, it does not add
 * the city to the recent list.
 */
package com.melravex.communal.library.module.CitySelect;

import android.view.View;

class CityClickListener implements View.OnClickListener {
    final BaseCitySelectActivity activity;

    CityClickListener(BaseCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCitySelected(activity.currentCity);
    }
}
