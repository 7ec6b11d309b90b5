/*
 * Holds the review state of one shop order: order and shop ids, a display name and logo, three int
 * ratings, a tip and a reviewed flag. Callers fill it through setters or restore it from a Parcel.
 * writeToParcel must write the nine fields in the same order the Parcel constructor reads them.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 美食订单的评价：口味、环境、服务三项评分和留言
 */
public class ReviewShop implements Parcelable {
    private long orderId;
    private long shopId;
    private String name;
    private String logo;
    /**
     * The three ratings (mouthexperience, shoptype and shopService) are stored as given, with no
     * range check. A fresh instance holds 0 in each.
     */
    private int mouthexperience;
    private int shoptype;
    private int shopService;
    private String tip;
    /**
     * False in a new instance. It is set through setReviewed or read back from a Parcel.
     */
    private boolean reviewed;

    public ReviewShop() {
    }

    /**
     * Reads two longs first, orderId then shopId. Both have the same type, so swapping them here
     * or in writeToParcel would not fail; it would silently attach the review to the wrong ids.
     */
    protected ReviewShop(Parcel in) {
        orderId = in.readLong();
        shopId = in.readLong();
        name = in.readString();
        logo = in.readString();
        mouthexperience = in.readInt();
        shoptype = in.readInt();
        shopService = in.readInt();
        tip = in.readString();
        // Any nonzero byte means reviewed, and writeToParcel writes 1 or 0.
        reviewed = in.readByte() != 0;
    }

    public static final Creator<ReviewShop> CREATOR = new Creator<ReviewShop>() {
        @Override
        public ReviewShop createFromParcel(Parcel in) {
            return new ReviewShop(in);
        }

        @Override
        public ReviewShop[] newArray(int size) {
            return new ReviewShop[size];
        }
    };

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMouthexperience() {
        return mouthexperience;
    }

    public void setMouthexperience(int mouthexperience) {
        this.mouthexperience = mouthexperience;
    }

    public int getShoptype() {
        return shoptype;
    }

    public void setShoptype(int shoptype) {
        this.shoptype = shoptype;
    }

    public int getShopService() {
        return shopService;
    }

    public void setShopService(int shopService) {
        this.shopService = shopService;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor line for line.
        dest.writeLong(orderId);
        dest.writeLong(shopId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(mouthexperience);
        dest.writeInt(shoptype);
        dest.writeInt(shopService);
        dest.writeString(tip);
        dest.writeByte((byte) (reviewed ? 1 : 0));
    }
}
