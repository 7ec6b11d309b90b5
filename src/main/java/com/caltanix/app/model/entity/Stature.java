/*
 * Carries one height-range option for filtering, a label and a value string, across Parcels. It
 * has no setters or public constructor, so its fields are fixed once read.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选用的身高段：显示的文字和提交的值
 */
public class Stature implements Parcelable {

    private String label;

    private String value;

    /**
     * Reads label then value, the order writeToParcel writes them. A null string comes back as
     * null.
     */
    protected Stature(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    public static final Creator<Stature> CREATOR = new Creator<Stature>() {
        @Override
        public Stature createFromParcel(Parcel in) {
            return new Stature(in);
        }

        @Override
        public Stature[] newArray(int size) {
            return new Stature[size];
        }
    };
}
