// Stand-in for the AMap SDK's StreetNumber (not available here): street and number of an address; without
// the maker's geocoding server the street is the coordinates ("lat,lng") and the number is empty.
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street;

    StreetNumber(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return "";
    }
}
