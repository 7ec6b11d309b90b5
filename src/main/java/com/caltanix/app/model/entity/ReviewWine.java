/*
 * Holds one order item that is waiting for a review or already reviewed: order id and order item
 * id, name and logo, a single int score, the review text and a reviewed flag. Instances start
 * empty and are filled by setters, or are restored from a Parcel in the order writeToParcel uses.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待评价（或已评价）的一件商品
 */
public class ReviewWine implements Parcelable {
    private long orderId;
    /**
     * orderId and orderItemId are both longs parceled back to back. Both methods must agree on
     * their order, or the ids trade places without any error.
     */
    private long orderItemId;
    private String name;
    private String logo;
    /**
     * The score is kept as set, with no check, and a new instance holds 0.
     */
    private int score;
    private String content;
    private boolean reviewed;

    public ReviewWine() {
    }

    protected ReviewWine(Parcel in) {
        orderId = in.readLong();
        orderItemId = in.readLong();
        name = in.readString();
        logo = in.readString();
        score = in.readInt();
        content = in.readString();
        // A nonzero byte reads as true. The writer emits 1 or 0, so the flag round-trips
        // unchanged.
        reviewed = in.readByte() != 0;
    }

    public static final Creator<ReviewWine> CREATOR = new Creator<ReviewWine>() {
        @Override
        public ReviewWine createFromParcel(Parcel in) {
            return new ReviewWine(in);
        }

        @Override
        public ReviewWine[] newArray(int size) {
            return new ReviewWine[size];
        }
    };

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
        dest.writeLong(orderItemId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(score);
        dest.writeString(content);
        dest.writeByte((byte) (reviewed ? 1 : 0));
    }
}
