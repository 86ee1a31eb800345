/*
 * Sort order for the city list: the "#" group goes after every lettered group, letters compare as
 * strings, and ties fall back to the cities' pinyin from PinyinConverter.
 */
package com.melravex.communal.library.util;

import com.melravex.communal.library.module.CitySelect.CityModel;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, "#" last; cities with the same letter by their pinyin.
 */
public class PinyinComparator implements Comparator<CityModel> {
    @Override
    public int compare(CityModel a, CityModel b) {
        boolean aOther = "#".equals(a.getSortLetters());
        boolean bOther = "#".equals(b.getSortLetters());
        if (aOther != bOther) {
            // For example, "#" against "B" gives 1, so "#" sorts after "B" even though '#' comes
            // before 'B' in char order.
            return aOther ? 1 : -1;
        }
        int byLetter = a.getSortLetters().compareTo(b.getSortLetters());
        if (byLetter != 0) {
            return byLetter;
        }
        PinyinConverter converter = PinyinConverter.getInstance();
        return converter.toPinyin(a.getCity()).compareTo(converter.toPinyin(b.getCity()));
    }
}
