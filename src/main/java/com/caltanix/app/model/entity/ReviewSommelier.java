/*
 * Holds the review state of one sommelier order: order and sommelier ids, the sommelier's name,
 * logo and level text, three int ratings, a tip and a reviewed flag. It is filled through setters
 * or rebuilt from a Parcel. The ten fields are written and read in one shared order.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 侍酒师订单的评价：服务、菜品、细节三项评分和留言
 */
public class ReviewSommelier implements Parcelable {
    /**
     * The two ids are longs placed side by side. Swapping them in either parcel method would not
     * fail, but it would mix up the ids.
     */
    private long orderId;
    private long sommelierId;
    private String name;
    private String logo;
    /**
     * levelText is only carried as a string; nothing here derives it from other fields.
     */
    private String levelText;
    /**
     * Ratings are stored as given, with no range check. A new instance holds 0 for each until a
     * setter runs.
     */
    private int sommelierService;
    private int dishQuality;
    private int attentionToDetail;
    private String tip;
    private boolean reviewed;

    public ReviewSommelier() {
    }

    /**
     * The three strings (name, logo and levelText) sit between the ids and the ratings. A new
     * string field must be inserted at the same spot in writeToParcel.
     */
    protected ReviewSommelier(Parcel in) {
        orderId = in.readLong();
        sommelierId = in.readLong();
        name = in.readString();
        logo = in.readString();
        levelText = in.readString();
        sommelierService = in.readInt();
        dishQuality = in.readInt();
        attentionToDetail = in.readInt();
        tip = in.readString();
        // A nonzero byte means reviewed, and writeToParcel writes exactly 1 or 0.
        reviewed = in.readByte() != 0;
    }

    public static final Creator<ReviewSommelier> CREATOR = new Creator<ReviewSommelier>() {
        @Override
        public ReviewSommelier createFromParcel(Parcel in) {
            return new ReviewSommelier(in);
        }

        @Override
        public ReviewSommelier[] newArray(int size) {
            return new ReviewSommelier[size];
        }
    };

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getSommelierId() {
        return sommelierId;
    }

    public void setSommelierId(long sommelierId) {
        this.sommelierId = sommelierId;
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

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public int getSommelierService() {
        return sommelierService;
    }

    public void setSommelierService(int sommelierService) {
        this.sommelierService = sommelierService;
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
        dest.writeLong(sommelierId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(levelText);
        dest.writeInt(sommelierService);
        dest.writeInt(dishQuality);
        dest.writeInt(attentionToDetail);
        dest.writeString(tip);
        dest.writeByte((byte) (reviewed ? 1 : 0));
    }
}
