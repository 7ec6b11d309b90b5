/*
 * Describes a banquet plan with a long id, a name and an int price. It can be changed through
 * setters and is parcelable, so it can travel in Intents or Bundles. Reading and writing both use
 * the order id, name, price.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 团宴方案
 */
public class BanquetInfo implements Parcelable {
    private long id;
    private String name;
    private int price;

    public BanquetInfo() {
    }

    /**
     * Reads id as a long, name as a string and price as an int. Each read must match the type and
     * position written in writeToParcel.
     */
    protected BanquetInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        price = in.readInt();
    }

    public static final Creator<BanquetInfo> CREATOR = new Creator<BanquetInfo>() {
        @Override
        public BanquetInfo createFromParcel(Parcel in) {
            return new BanquetInfo(in);
        }

        @Override
        public BanquetInfo[] newArray(int size) {
            return new BanquetInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(price);
    }
}
