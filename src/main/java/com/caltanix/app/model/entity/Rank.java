/*
 * Carries a level name and its int rank between components as a Parcel. Both values are read-only
 * once the Parcel constructor has set them.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 侍酒师的专业等级（筛选“专业要求”）
 */
public class Rank implements Parcelable {

    private String name;

    private int rank;

    /**
     * Reads name then rank to match writeToParcel. If the order differs, every later read is
     * misaligned.
     */
    protected Rank(Parcel in) {
        name = in.readString();
        rank = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(rank);
    }

    public static final Creator<Rank> CREATOR = new Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel in) {
            return new Rank(in);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };
}
