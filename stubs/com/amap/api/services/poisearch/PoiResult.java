// Stand-in for the AMap SDK's PoiResult (not available here): the places found for a query.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final PoiSearch.Query query;
    private final List<PoiItem> pois;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    /** Other cities where the keyword has matches: none without the maker's server. */
    public List<String> getSearchSuggestionCitys() {
        return new ArrayList<>();
    }
}
