// Stand-in for the AMap SDK's StreetNumber (not available here): street and number of an address, empty
// without the maker's geocoding server.
package com.amap.api.services.geocoder;

public class StreetNumber {
    StreetNumber() {
    }

    public String getStreet() {
        return "";
    }

    public String getNumber() {
        return "";
    }
}
