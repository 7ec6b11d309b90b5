/*
 * Parcelable creator for LocationEntity; newArray returns an array of the given size with every
 * slot null.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationEntityCreator implements Parcelable.Creator<LocationEntity> {
    @Override
    public LocationEntity createFromParcel(Parcel in) {
        return new LocationEntity(in);
    }

    @Override
    public LocationEntity[] newArray(int size) {
        return new LocationEntity[size];
    }
}
