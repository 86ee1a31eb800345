/*
 * Adapter for the city list. Positions 0 and 1 are the recent-city and hot-city grids, and
 * position 2 onward shows cities index position minus 2. It also serves as the section index for
 * the side bar, where a section is the character code of a sort letter. Recent cities are stored
 * in LoginCacheStore under RECENTLY_CITY as a comma-separated string, newest first and at most
 * four names, and saveRecentCity updates that string on each tap. The recent and hot lists are
 * built once in the constructor, so a newly saved city appears in the recent grid only after a new
 * adapter is created.
 */
package com.melravex.communal.library.module.CitySelect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.StringResources;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.widget.CustomGridView;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Receives selections; the click listeners in this package read it directly.
     */
    CitySelectListener listener;
    Context context;

    private CityGridAdapter recentAdapter;
    private CityGridAdapter hotAdapter;
    private CityModel currentCity;

    private ArrayList<CityModel> cities;
    private ArrayList<CityModel> recentCities;
    private ArrayList<CityModel> hotCities;
    /**
     * False while a search filter is active, which hides the two grid rows.
     */
    private boolean showHotCities = true;
    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }

    /**
     * A null list becomes an empty one. The list is kept by reference, so cities the activity adds
     * later appear once the adapter is set again or notified.
     */
    public CityListAdapter(Context context, ArrayList<CityModel> cities, CityModel currentCity, CitySelectListener listener) {
        if (null == cities)
            cities = new ArrayList<CityModel>();
        this.cities = cities;
        this.context = context;
        this.currentCity = currentCity;
        this.listener = listener;

        // getRecentCities reads context and currentCity, so both must be assigned before this
        // call.
        recentCities = getRecentCities();
        hotCities = getHotCities();
        recentAdapter = new CityGridAdapter(this, recentCities);
        hotAdapter = new CityGridAdapter(this, hotCities);
    }

    //热门城市
    private ArrayList<CityModel> getHotCities() {
        // Eight fixed names. Each code comes from a separate database lookup through CityQuery.
        String[] hotCities = new String[]{"北京", "上海", "广州", "深圳", "武汉", "长沙", "重庆", "天津"};

        ArrayList<CityModel> hots = new ArrayList<CityModel>();

        for (String city : hotCities) {
            CityModel model = new CityModel();
            model.setCity(city);
            model.setCode(CityQuery.getCityCode(context, model.getCity()));
            hots.add(model);
        }

        return hots;
    }

    private ArrayList<CityModel> getRecentCities () {
        String[] recentCities = getRecentCityNames();
        ArrayList<CityModel> recents = new ArrayList<CityModel>();
        for (String city : recentCities) {
            CityModel model = new CityModel();
            model.setCity(city);
            model.setCode(CityQuery.getCityCode(context, model.getCity()));
            recents.add(model);
        }
        return recents;
    }

    /**
     * Reads the stored names. When nothing is stored, it writes the current city's name, or a
     * fixed default name if currentCity is null, and returns that one name. Otherwise it splits on
     * commas, so a stored 'A,B' gives {A, B}.
     */
    private String[] getRecentCityNames () {
        String recentCities = LoginCacheStore.getInstance(context).getString("RECENTLY_CITY", null);
        String[] recentArray;
        if (TextUtils.isEmpty(recentCities)) {
            if (currentCity != null) {
                LoginCacheStore.getInstance(context).putString("RECENTLY_CITY", currentCity.getCity());
                recentArray = new String[]{currentCity.getCity()};
            } else {
                LoginCacheStore.getInstance(context).putString("RECENTLY_CITY", "深圳");
                recentArray = new String[]{"深圳"};
            }
        } else {
            recentArray = recentCities.split(",");
        }
        return recentArray;
    }

    @Override
    public int getCount() {
        // The two grid rows come before the cities.
        return cities.size() + 2;
    }

    /**
     * Maps a list position to a city: position 5 gives cities index 3, while positions 0 and 1 and
     * any position past the end give null.
     */
    public CityModel getCityAt(int position) {
        position -= 2;
        if (position < 0 || position >= cities.size())
            return null;
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the shown list by reference; filterCities passes either the activity's full list or a
     * filtered copy.
     */
    public void updateCities (ArrayList<CityModel> cities, boolean showHotCities) {
        this.cities = cities;
        this.showHotCities = showHotCities;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int postition, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // The index into cities for rows from 2 on; negative for the two grid rows.
        final int position = postition - 2;
        // All rows use the same layout, so a recycled view can hold any kind of row; each branch
        // below therefore sets the visibility of both parts.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(LayoutIds.listview_item_city_select, null);
            viewHolder.catalogView = (TextView) convertView.findViewById(IdResources.catalog);
            viewHolder.nicknameView = (TextView) convertView.findViewById(IdResources.tv_nickname);
            viewHolder.hotLayout = (LinearLayout) convertView.findViewById(IdResources.rl_hot);
            viewHolder.citysLayout = (LinearLayout) convertView.findViewById(IdResources.ll_citys);
            viewHolder.hintView = (TextView) convertView.findViewById(IdResources.tv_hint);
            viewHolder.gridView = (CustomGridView) convertView.findViewById(IdResources.gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (postition == 0) {
            viewHolder.hotLayout.setVisibility(View.VISIBLE);
            viewHolder.citysLayout.setVisibility(View.GONE);

            viewHolder.hintView.setText(context.getString(StringResources.recently_use));
            viewHolder.gridView.setAdapter(recentAdapter);
            // While filtering, the grid row is hidden entirely, overriding the VISIBLE set above.
            viewHolder.hotLayout.setVisibility(showHotCities?View.VISIBLE:View.GONE);
        } else if (postition == 1) {
            viewHolder.hotLayout.setVisibility(View.VISIBLE);
            viewHolder.citysLayout.setVisibility(View.GONE);

            viewHolder.hintView.setText(context.getString(StringResources.hot_city));
            viewHolder.gridView.setAdapter(hotAdapter);
            viewHolder.hotLayout.setVisibility(showHotCities?View.VISIBLE:View.GONE);
        } else {
            CityModel city = cities.get(position);
            viewHolder.hotLayout.setVisibility(View.GONE);
            viewHolder.citysLayout.setVisibility(View.VISIBLE);

            // The letter header shows only on the first city of its section: the row's letter code
            // is looked up, and the header is shown if the first index with that letter is this
            // row. With sorted letters A, A, B, the header shows at indexes 0 and 2.
            int section = getSectionForPosition(position);

            if (position == getPositionForSection(section)) {
                viewHolder.catalogView.setVisibility(View.VISIBLE);
                viewHolder.catalogView.setText(city.getSortLetters());
            } else
                viewHolder.catalogView.setVisibility(View.GONE);

            viewHolder.nicknameView.setText(city.getCity());
            viewHolder.citysLayout.setTag(city);
            // A new listener is attached on each bind; it reads the city back from the tag when
            // the row is clicked.
            viewHolder.citysLayout.setOnClickListener(new CityItemClickListener(this));
        }
        return convertView;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position >= 0 && position < cities.size()) {
            return cities.get(position).getSortLetters().charAt(0);
        }
        return -1;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public int getPositionForSection(int section) {
        // Returns the first cities index whose upper-cased sort letter equals the section code, or
        // -1; callers add 2 to get a list position.
        for (int i = 0; i < cities.size(); i++) {
            String sortStr = cities.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Moves the chosen name to the front of the stored list and keeps at most four names. With
     * 'A,B,C,D' stored, choosing C gives 'C,A,B,D' and choosing E gives 'E,A,B,C'. Only the first
     * four stored names are considered before the new one is added.
     */
    void saveRecentCity (CityModel cityModel) {
        if (cityModel != null) {
            String[] recentCities = getRecentCityNames();
            if (recentCities == null || recentCities.length == 0) {
                LoginCacheStore.getInstance(context).putString("RECENTLY_CITY", cityModel.getCity());
            } else {
                int maxCount = 4;
                ArrayList<String> recentList = new ArrayList<String>();
                int count = recentCities.length > maxCount ? maxCount : recentCities.length;
                for (int i = 0; i < count; i++) {
                    recentList.add(recentCities[i]);
                }

                boolean isContain = false;
                int containIndex = -1;
                // If a name occurs more than once, the last match among the first four is the one
                // that gets moved.
                for (int j = 0; j < count; j++) {
                    if (cityModel.getCity().equals(recentList.get(j))) {
                        isContain = true;
                        containIndex = j;
                    }
                }

                if (isContain) {
                    recentList.remove(containIndex);
                    recentList.add(0, cityModel.getCity());
                } else {
                    recentList.add(0, cityModel.getCity());
                }

                // Caps the written list at four names again after the insert.
                count = recentList.size() > maxCount ? maxCount : recentList.size();

                String[] recentArray = recentList.toArray(new String[0]);
                StringBuilder recentBuilder = new StringBuilder();
                for (int x = 0; x < count; x++) {
                    recentBuilder.append(recentArray[x]);
                    if (x != count - 1) {
                        recentBuilder.append(",");
                    }
                }
                LoginCacheStore.getInstance(context).putString("RECENTLY_CITY", recentBuilder.toString());
            }
        }
    }
}
