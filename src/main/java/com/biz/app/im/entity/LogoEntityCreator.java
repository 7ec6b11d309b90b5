/*
 * Parcelable creator for LogoEntity; it calls the protected parcel constructor, which it can reach
 * from the same package.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class LogoEntityCreator implements Parcelable.Creator<LogoEntity> {
    @Override
    public LogoEntity createFromParcel(Parcel in) {
        return new LogoEntity(in);
    }

    @Override
    public LogoEntity[] newArray(int size) {
        return new LogoEntity[size];
    }
}
