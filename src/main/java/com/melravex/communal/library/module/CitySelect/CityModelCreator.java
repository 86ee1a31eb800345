/*
 * Parcelable creator for CityModel. The untyped Creator methods forward to typed helpers that
 * rebuild a model through CityModel's Parcel constructor or make an array of the given size.
 */
package com.melravex.communal.library.module.CitySelect;

import android.os.Parcel;
import android.os.Parcelable;

final class CityModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {

        return createCityModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCityArray(size);
    }
    public CityModel createCityModel(Parcel parcel)
    {
        return new CityModel(parcel);
    }
    public CityModel[] newCityArray(int i)
    {
        return new CityModel[i];
    }
}
