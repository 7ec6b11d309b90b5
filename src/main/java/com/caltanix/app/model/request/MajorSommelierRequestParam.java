/*
 * Bundles the filters for a sommelier search as a Parcelable: keyword, price range, gender, rank,
 * age, stature, coordinates and city. Its fields start at sentinel values, -1 for numbers and the
 * empty string for text. A caller can start from the no-argument constructor and set only the
 * filters it needs, leaving the rest at their sentinels. writeToParcel and the Parcel constructor
 * carry all eleven fields in one fixed order, so both must change together.
 */
package com.caltanix.app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MajorSommelierRequestParam implements Parcelable {
    private String keyword = "";
    private int priceStart = -1;
    private int priceEnd = -1;
    private int gender = -1;
    private int rank = -1;
    private String age = "";
    private String stature = "";
    private double lon = -1;
    private double lat = -1;
    private long cityId = -1;
    private String cityName = "";

    /**
     * Assigns the same sentinels the field initializers already give, so a new instance always
     * starts with every filter at -1 or the empty string.
     */
    public MajorSommelierRequestParam() {
        this.keyword = "";
        this.priceStart = -1;
        this.priceEnd = -1;
        this.gender = -1;
        this.rank = -1;
        this.age = "";
        this.stature = "";
        this.lon = -1;
        this.lat = -1;
        this.cityId = -1;
        this.cityName = "";
    }

    /**
     * Each argument is stored only if it differs from its sentinel. Because the field already
     * holds that sentinel, passing -1 or an empty string yields the same value either way: gender
     * -1 leaves gender at -1, while gender 1 stores 1. A null string is not equal to the empty
     * string, so null is stored as null.
     */
    public MajorSommelierRequestParam(String keyword, int priceStart, int priceEnd, int gender, int rank, String age, String stature, double lon, double lat, long cityId, String cityName) {
        if (!"".equals(keyword)) this.keyword = keyword;
        if (priceStart != -1) this.priceStart = priceStart;
        if (priceEnd != -1) this.priceEnd = priceEnd;
        if (gender != -1) this.gender = gender;
        if (rank != -1) this.rank = rank;
        if (!"".equals(age)) this.age = age;
        if (!"".equals(stature)) this.stature = stature;
        // Compares the doubles against -1 exactly, so only a coordinate of exactly -1.0 is
        // skipped; a value such as -1.5 is stored.
        if (lon != -1) this.lon = lon;
        if (lat != -1) this.lat = lat;
        if (cityId != -1) this.cityId = cityId;
        if (!"".equals(cityName)) this.cityName = cityName;
    }

    /**
     * Reads the eleven fields in the exact order writeToParcel writes them: a String, four ints,
     * two Strings, two doubles, a long and a String.
     */
    protected MajorSommelierRequestParam(Parcel in) {
        keyword = in.readString();
        priceStart = in.readInt();
        priceEnd = in.readInt();
        gender = in.readInt();
        rank = in.readInt();
        age = in.readString();
        stature = in.readString();
        lon = in.readDouble();
        lat = in.readDouble();
        cityId = in.readLong();
        cityName = in.readString();
    }

    public static final Creator<MajorSommelierRequestParam> CREATOR = new Creator<MajorSommelierRequestParam>() {
        @Override
        public MajorSommelierRequestParam createFromParcel(Parcel in) {
            return new MajorSommelierRequestParam(in);
        }

        @Override
        public MajorSommelierRequestParam[] newArray(int size) {
            return new MajorSommelierRequestParam[size];
        }
    };

    public String getAge() {
        return age;
    }

    public long getCityId() {
        return cityId;
    }

    public int getGender() {
        return gender;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getPriceEnd() {
        return priceEnd;
    }

    public int getPriceStart() {
        return priceStart;
    }

    public int getRank() {
        return rank;
    }

    public String getStature() {
        return stature;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPriceEnd(int priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setPriceStart(int priceStart) {
        this.priceStart = priceStart;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(priceStart);
        dest.writeInt(priceEnd);
        dest.writeInt(gender);
        dest.writeInt(rank);
        dest.writeString(age);
        dest.writeString(stature);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeLong(cityId);
        dest.writeString(cityName);
    }

}
