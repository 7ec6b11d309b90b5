/*
 * Holds two lists of strings, talents and excellent parts, and parcels them as string lists in
 * that order, which the Parcel constructor reads back in the same order.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 喜好数据类
 */
public class FavorInfo implements Parcelable {
    private List<String> talents;
    private List<String> excellentParts;

    public FavorInfo() {

    }


    /**
     * createStringArrayList builds a new ArrayList from what writeStringList wrote. A null list
     * comes back as null, so both getters can return null after unparcelling.
     */
    protected FavorInfo(Parcel in) {
        talents = in.createStringArrayList();
        excellentParts = in.createStringArrayList();
    }

    public static final Creator<FavorInfo> CREATOR = new Creator<FavorInfo>() {
        @Override
        public FavorInfo createFromParcel(Parcel in) {
            return new FavorInfo(in);
        }

        @Override
        public FavorInfo[] newArray(int size) {
            return new FavorInfo[size];
        }
    };

    public List<String> getExcellentParts() {
        return excellentParts;
    }

    public List<String> getTalents() {
        return talents;
    }

    public void setExcellentParts(List<String> excellentParts) {
        this.excellentParts = excellentParts;
    }

    public void setTalents(List<String> talents) {
        this.talents = talents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes talents first, matching the constructor's first read.
        dest.writeStringList(talents);
        dest.writeStringList(excellentParts);
    }
}
