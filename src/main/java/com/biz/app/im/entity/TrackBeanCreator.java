/*
 * Parcelable creator for TrackBean; newArray gives a null-filled array of the requested size.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TrackBeanCreator implements Parcelable.Creator<TrackBean> {
    @Override
    public TrackBean createFromParcel(Parcel in) {
        return new TrackBean(in);
    }

    @Override
    public TrackBean[] newArray(int size) {
        return new TrackBean[size];
    }
}
