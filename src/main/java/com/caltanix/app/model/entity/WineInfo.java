/*
 * Holds one wine product's identity, prices, sales and review counts, category, a percentage, two
 * image lists and a list of review entries, and moves them through an Android Parcel. The
 * protected constructor reads values in the order writeToParcel writes them, and CREATOR calls
 * that constructor when the platform unparcels. That order differs from the field declaration
 * order, so the two methods, not the field list, define the format. Accessors store and return
 * references without checks or copies.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WineInfo implements Parcelable {
    private long id;
    private String name;
    private String logo;
    private int status;
    private int suggestedPrice;
    private int marketPrice;
    private int commissionAmount;
    private int salesVolume;
    private int reviewNum;
    private int favorite;
    private int score;
    private String tags;
    private long categoryId;
    private String categoryName;
    private double percentage;
    /**
     * Start as empty lists for instances built with the no-arg constructor, but the Parcel
     * constructor replaces them with whatever was read, which is null if a null list was written.
     */
    private List<String> images = new ArrayList<>();
    private List<String> introImages = new ArrayList<>();
    /**
     * No initializer, so it is null until set or unparcelled; writeTypedList records that null and
     * createTypedArrayList returns null again.
     */
    private List<Comment> reviewItems;

    /**
     * Reads eighteen values in writeToParcel's sequence: status comes after tags, favorite after
     * categoryName and commissionAmount after percentage, unlike the declarations above. A single
     * mismatch shifts every later read onto the wrong value.
     */
    protected WineInfo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        logo = in.readString();
        suggestedPrice = in.readInt();
        marketPrice = in.readInt();
        salesVolume = in.readInt();
        reviewNum = in.readInt();
        score = in.readInt();
        tags = in.readString();
        status = in.readInt();
        categoryId = in.readLong();
        categoryName = in.readString();
        favorite = in.readInt();
        percentage = in.readDouble();
        commissionAmount = in.readInt();
        images = in.createStringArrayList();
        introImages = in.createStringArrayList();
        // Comment.CREATOR rebuilds each review entry through Comment's own Parcel handling,
        // keeping the list's order.
        reviewItems = in.createTypedArrayList(Comment.CREATOR);
    }

    /**
     * Found by its name when unparcelling; createFromParcel delegates to the constructor above and
     * newArray returns an array of nulls.
     */
    public static final Creator<WineInfo> CREATOR = new Creator<WineInfo>() {
        @Override
        public WineInfo createFromParcel(Parcel in) {
            return new WineInfo(in);
        }

        @Override
        public WineInfo[] newArray(int size) {
            return new WineInfo[size];
        }
    };

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getFavorite() {
        return favorite;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    public List<String> getIntroImages() {
        return introImages;
    }

    public String getLogo() {
        return logo;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    /**
     * Kept as a double end to end, since it is parcelled with writeDouble and readDouble.
     */
    public double getPercentage() {
        return percentage;
    }

    public List<Comment> getReviewItems() {
        return reviewItems;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getSuggestedPrice() {
        return suggestedPrice;
    }

    public String getTags() {
        return tags;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIntroImages(List<String> introImages) {
        this.introImages = introImages;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setReviewItems(List<Comment> reviewItems) {
        this.reviewItems = reviewItems;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuggestedPrice(int suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Leaves numbers at 0, strings and reviewItems null, and both image lists empty.
     */
    public WineInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the format the Parcel constructor reads back; keep both in step when
        // adding or moving a field.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeInt(suggestedPrice);
        dest.writeInt(marketPrice);
        dest.writeInt(salesVolume);
        dest.writeInt(reviewNum);
        dest.writeInt(score);
        dest.writeString(tags);
        dest.writeInt(status);
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(favorite);
        dest.writeDouble(percentage);
        dest.writeInt(commissionAmount);
        // writeStringList and writeTypedList both accept null and record it, so a null list
        // round-trips as null.
        dest.writeStringList(images);
        dest.writeStringList(introImages);
        dest.writeTypedList(reviewItems);
    }
}
