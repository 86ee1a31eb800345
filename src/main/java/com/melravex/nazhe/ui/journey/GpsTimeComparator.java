/*
 * Orders CustomGpsBean points by ascending time, for sorting track points; compare simply
 * delegates to compareByTime.
 */
package com.melravex.nazhe.ui.journey;

import com.melravex.nazhe.entity.CustomGpsBean;

import java.util.Comparator;

class GpsTimeComparator implements Comparator<CustomGpsBean> {
    final MapActivity activity;
    GpsTimeComparator(MapActivity activity){
        this.activity = activity;
    }
    @Override
    public int compare(CustomGpsBean o1, CustomGpsBean o2) {
        return compareByTime(o1, o2);
    }

    public int compareByTime(CustomGpsBean o1, CustomGpsBean o2) {
        // Example: times 5 and 9 give a negative result, so the earlier point sorts first; equal
        // times give 0.
        Long l = new Long(o1.getTime());
        return l.compareTo(new Long(o2.getTime()));
    }
}
