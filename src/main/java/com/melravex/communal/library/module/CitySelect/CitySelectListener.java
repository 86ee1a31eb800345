/*
 * Callback through which taps on a list row, a grid cell or the current city report the chosen
 * city.
 */
package com.melravex.communal.library.module.CitySelect;

public interface CitySelectListener {
    void onCitySelected(CityModel cityModel);
}
