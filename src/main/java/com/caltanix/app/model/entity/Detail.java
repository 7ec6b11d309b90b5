/*
 * Holds one product-detail entry as three strings (key, value and style) and parcels them in that
 * order, so the Parcel constructor and writeToParcel must always list them identically.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品详情
 */
public class Detail implements Parcelable {
    private String key;
    private String value;
    private String style;

    public Detail() {

    }

    /**
     * All three fields are strings, so reading them out of order would not fail; it would mix the
     * values up.
     */
    protected Detail(Parcel in) {
        key = in.readString();
        value = in.readString();
        style = in.readString();
    }

    /**
     * The platform uses this public static field to rebuild parceled entries and to allocate
     * arrays of them.
     */
    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence key, value, style is what the constructor expects.
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(style);
    }
}
