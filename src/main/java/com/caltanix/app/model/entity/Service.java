/*
 * Describes one service offer with a banner image string, a name, an int scale, an int price and a
 * page string. The values are read-only once rebuilt from a Parcel. Its single constructor reads
 * the Parcel, so every value comes from whatever wrote it.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特聘侍酒师提供的宴会服务：图片、名称、规格（人数）、全包价和介绍页面
 */
public class Service implements Parcelable {

    private String banner;

    private String name;

    private int scale;

    private int price;

    private String page;

    /**
     * Reads banner, name, scale, price, page. Scale and price are adjacent ints, so swapping them
     * on one side would go unnoticed and swap their values.
     */
    protected Service(Parcel in) {
        banner = in.readString();
        name = in.readString();
        scale = in.readInt();
        price = in.readInt();
        page = in.readString();
    }

    public String getBanner() {
        return banner;
    }

    public String getName() {
        return name;
    }

    public int getScale() {
        return scale;
    }

    public int getPrice() {
        return price;
    }

    public String getPage() {
        return page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(banner);
        dest.writeString(name);
        dest.writeInt(scale);
        dest.writeInt(price);
        dest.writeString(page);
    }

    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
