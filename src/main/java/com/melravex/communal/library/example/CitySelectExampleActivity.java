package com.melravex.communal.library.example;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.module.CitySelect.BaseCitySelectActivity;
import com.melravex.communal.library.module.CitySelect.CityModel;

/**
 * Example of the city picker (no app screen uses it): a title bar, the default current city, and
 * the chosen city returned as extras "city" and "code".
 */
public class CitySelectExampleActivity extends BaseCitySelectActivity {
    private TextView title;

    @Override
    public View getHeaderView() {
        if (title == null) {
            title = new TextView(this);
            title.setPadding(24, 24, 24, 24);
            title.setText(getString(StringResources.hot_city));
        }
        return title;
    }

    @Override
    public CityModel getCurrentCity() {
        return null;
    }

    @Override
    public void onCitySelected(CityModel cityModel) {
        setResult(RESULT_OK, new Intent().putExtra("city", cityModel.getCity()).putExtra("code", cityModel.getCode()));
        finish();
    }
}
