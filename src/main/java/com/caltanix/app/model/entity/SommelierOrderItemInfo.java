/*
 * Holds one order entry (an id, contact and display strings, an int price with a text suffix and a
 * double ratio) and copies it through an Android Parcel. writeToParcel and the protected Parcel
 * constructor mirror each other over nine values in one fixed sequence, and CREATOR relies on that
 * sequence when the platform rebuilds an instance. The no-arg constructor and setters fill an
 * instance by hand instead.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SommelierOrderItemInfo implements Parcelable {
    /**
     * Must keep this exact name to be found when unparcelling; createFromParcel defers to the
     * Parcel constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SommelierOrderItemInfo> CREATOR = new Parcelable.Creator<SommelierOrderItemInfo>() {
        public SommelierOrderItemInfo createFromParcel(Parcel source) {
            return new SommelierOrderItemInfo(source);
        }

        public SommelierOrderItemInfo[] newArray(int size) {
            return new SommelierOrderItemInfo[size];
        }
    };
    private long id;
    private String mobile;
    private String iconpath;
    private String username;
    private String level;
    private String levelText;
    private String priceSuffix;
    private int price;
    /**
     * Written with writeDouble and read with readDouble, so the full double value survives the
     * round trip.
     */
    private double compensateRatio;

    public SommelierOrderItemInfo() {
    }

    public double getCompensateRatio() {
        return compensateRatio;
    }

    public String getIconpath() {
        return iconpath;
    }

    public long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPrice() {
        return price;
    }

    public String getUsername() {
        return username;
    }

    public void setCompensateRatio(double compensateRatio) {
        this.compensateRatio = compensateRatio;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // priceSuffix travels between levelText and price even though its accessors sit at the end
        // of the class; this order, not the declaration order, is what the constructor has to
        // match.
        dest.writeLong(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.iconpath);
        dest.writeString(this.username);
        dest.writeString(this.level);
        dest.writeString(this.levelText);
        dest.writeString(this.priceSuffix);
        dest.writeInt(this.price);
        dest.writeDouble(this.compensateRatio);
    }

    /**
     * Reads the nine values in writeToParcel's order; strings written as null come back as null.
     */
    protected SommelierOrderItemInfo(Parcel in) {
        this.id = in.readLong();
        this.mobile = in.readString();
        this.iconpath = in.readString();
        this.username = in.readString();
        this.level = in.readString();
        this.levelText = in.readString();
        this.priceSuffix = in.readString();
        this.price = in.readInt();
        this.compensateRatio = in.readDouble();
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }
}
