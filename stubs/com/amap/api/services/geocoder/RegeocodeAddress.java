// Stand-in for the AMap SDK's RegeocodeAddress (not available here): the formatted address, city and street of
// a reverse geocode (GeocodeSearch says where they come from).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String formatAddress, String city, StreetNumber streetNumber) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.streetNumber = streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
