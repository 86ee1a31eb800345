/*
 * Grid adapter for the recent-city and hot-city rows. Each cell shows a city name and carries its
 * CityModel as the tag, which CityGridClickListener reads when the cell is tapped. It reaches the
 * context and the selection listener through the owning CityListAdapter.
 */
package com.melravex.communal.library.module.CitySelect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;

import java.util.ArrayList;

/**
 * 城市网格
 */
class CityGridAdapter extends BaseAdapter {
    final CityListAdapter adapter;
    /**
     * The same list instance that CityListAdapter built, not a copy.
     */
    ArrayList<CityModel> cities;

    public CityGridAdapter(CityListAdapter cityListAdapter, ArrayList arraylist) {
        adapter = cityListAdapter;
        cities = arraylist;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new cell.
        convertView = LayoutInflater.from(adapter.context).inflate(LayoutIds.gridview_item_city, null);
        TextView gridView = (TextView) convertView.findViewById(IdResources.tv_current_city);
        gridView .setText(cities.get(position).getCity());
        gridView .setTag(cities.get(position));
        gridView .setOnClickListener(new CityGridClickListener(this));
        return convertView;

    }
}
