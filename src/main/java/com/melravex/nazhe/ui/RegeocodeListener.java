/*
 * Receives AMap reverse-geocode results for BikeMapActivity and turns them into the address line
 * of the bike hint. Only onRegeocodeSearched acts: it hides the mask, builds an address from city,
 * street and number, and stores it in bikeHint, creating the hint if needed. The hint is shown
 * only when a route duration is already set. A failed search or an empty result shows a toast and
 * clears bikeHint.
 */
package com.melravex.nazhe.ui;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.BookBikeHintBean;
import com.melravex.nazhe.util.Logger;

/**
 * 逆地理编码查询的结果回调
 */
class RegeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final BikeMapActivity activity;

    RegeocodeListener(BikeMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(final GeocodeResult geocodeResult, final int rCode) {
    }

    @Override
    public void onRegeocodeSearched(final RegeocodeResult regeocodeResult, final int i) {
        activity.maskLayerView.hide();

        // 1000 为查询成功
        if (i == 1000) {

            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = "车辆位置";
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    // City, street and number are concatenated with no separators between them.
                    addressName = regeocodeAddress.getCity() + regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
                }
                Logger.log("BikeMapActivity", "address:" + addressName);

                if (activity.bikeHint == null) {
                    activity.bikeHint = new BookBikeHintBean();
                }
                activity.bikeHint.setAddress(addressName);
                // The hint is shown only once the route duration is positive; with a duration of
                // zero the address is only stored.
                if (activity.bikeHint.getRountDurationSecond() > 0) {
                    activity.showBikeHint();
                }

            } else {
                ToastUtil.show(activity, activity.getString(R.string.search_no_result));
                activity.bikeHint = null;
            }
        } else {
            ToastUtil.show(activity, activity.getString(R.string.search_failed));
            activity.bikeHint = null;
        }
    }
}
