/*
 * Parcelable creator for OrderBean that builds each instance through its protected parcel
 * constructor.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderBeanCreator implements Parcelable.Creator<OrderBean> {
    @Override
    public OrderBean createFromParcel(Parcel in) {
        return new OrderBean(in);
    }

    @Override
    public OrderBean[] newArray(int size) {
        return new OrderBean[size];
    }
}
