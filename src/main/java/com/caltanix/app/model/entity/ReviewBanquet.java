/*
 * Holds the review state of one banquet order: the order id, a display name and logo, three int
 * ratings, a tip text, and whether the review is already done. It starts empty, is filled by
 * setters, and can be parceled to pass between screens. writeToParcel and the Parcel constructor
 * share one fixed order of eight fields, so any new field must go at the same position in both.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 团宴订单的评价：侍酒服务、菜品、细节三项评分和留言
 */
public class ReviewBanquet implements Parcelable {
    private long orderId;
    private String name;
    private String logo;
    /**
     * The three ratings are plain ints with no range check here. Any rating that is never set
     * stays 0.
     */
    private int bartenderService;
    private int dishQuality;
    private int attentionToDetail;
    private String tip;
    /**
     * False in a new instance until setReviewed or parceling sets it.
     */
    private boolean reviewed;

    public ReviewBanquet() {
    }

    protected ReviewBanquet(Parcel in) {
        orderId = in.readLong();
        name = in.readString();
        logo = in.readString();
        bartenderService = in.readInt();
        dishQuality = in.readInt();
        attentionToDetail = in.readInt();
        tip = in.readString();
        // reviewed travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        reviewed = in.readByte() != 0;
    }

    public static final Creator<ReviewBanquet> CREATOR = new Creator<ReviewBanquet>() {
        @Override
        public ReviewBanquet createFromParcel(Parcel in) {
            return new ReviewBanquet(in);
        }

        @Override
        public ReviewBanquet[] newArray(int size) {
            return new ReviewBanquet[size];
        }
    };

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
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

    public int getBartenderService() {
        return bartenderService;
    }

    public void setBartenderService(int bartenderService) {
        this.bartenderService = bartenderService;
    }

    public int getDishQuality() {
        return dishQuality;
    }

    public void setDishQuality(int dishQuality) {
        this.dishQuality = dishQuality;
    }

    public int getAttentionToDetail() {
        return attentionToDetail;
    }

    public void setAttentionToDetail(int attentionToDetail) {
        this.attentionToDetail = attentionToDetail;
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
        dest.writeLong(orderId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(bartenderService);
        dest.writeInt(dishQuality);
        dest.writeInt(attentionToDetail);
        dest.writeString(tip);
        dest.writeByte((byte) (reviewed ? 1 : 0));
    }
}
