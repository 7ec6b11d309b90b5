/*
 * Carries one age-range option for filtering, a label and a value string, between Android
 * components as a Parcel. It has no setters, and its only constructor reads a Parcel, so the
 * fields are fixed once read.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选用的年龄段：显示的文字和提交的值
 */
public class Age implements Parcelable {

    private String label;

    private String value;

    /**
     * Reads label then value, the same order writeToParcel uses.
     */
    protected Age(Parcel in) {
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

    public static final Creator<Age> CREATOR = new Creator<Age>() {
        @Override
        public Age createFromParcel(Parcel in) {
            return new Age(in);
        }

        @Override
        public Age[] newArray(int size) {
            return new Age[size];
        }
    };
}
