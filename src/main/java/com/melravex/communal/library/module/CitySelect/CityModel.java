/*
 * A Parcelable carrier for one picked city. The Parcel constructor reads the four strings in the
 * same order that writeToParcel writes them (pr, city, code, sortLetters). CREATOR holds a
 * CityModelCreator.
 */
package com.melravex.communal.library.module.CitySelect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One city of the map table: province, name and city code, plus the sort letter the picker gives
 * it (upper-case first pinyin letter, or "#").
 */
public class CityModel implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CityModelCreator();

    private String pr;
    private String city;
    private String code;
    private String sortLetters;

    public CityModel() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping either side shifts every field.
     */
    CityModel(Parcel parcel) {
        pr = parcel.readString();
        city = parcel.readString();
        code = parcel.readString();
        sortLetters = parcel.readString();
    }

    /**
     * pr has a setter but no getter; it still goes into the parcel and into toString.
     */
    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int describeContents() {
        // 0, because the fields are strings only and hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pr);
        dest.writeString(city);
        dest.writeString(code);
        dest.writeString(sortLetters);
    }

    @Override
    public String toString() {
        return "CityModel{" + pr + ", " + city + ", " + code + ", " + sortLetters + '}';
    }
}
