// Stand-in for the AMap SDK's RegeocodeAddress (not available here): without the maker's server the
// formatted address and the street are the coordinates ("lat,lng"); the city is empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return "";
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(formatAddress);
    }
}
