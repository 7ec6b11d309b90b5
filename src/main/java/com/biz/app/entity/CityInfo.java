/*
 * City entry with id, name and centre coordinates, passed between Android components as a
 * Parcelable.
 */
package com.biz.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市(api_city_list):id、名称与中心经纬度
 */
public class CityInfo implements Parcelable {

    private String id;
    private String name;
    private double latitude;
    private double longitude;

    public CityInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, then latitude,
     * then longitude. Changing one side without the other scrambles the values.
     */
    protected CityInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
