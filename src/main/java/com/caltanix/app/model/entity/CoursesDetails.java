/*
 * Holds one course's detail record (name, image, description, url, prices, rank, favorite value
 * and creation time) with two flags for bought and can-buy, and carries it between Android
 * components as a Parcelable. The numeric fields are boxed types, so they can be null. They are
 * parcelled with writeValue and readValue, which record a type tag, so null stays apart from zero.
 * Strings and the two flags use their own Parcel methods, and the constructor reads everything in
 * the same order writeToParcel writes it.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程详情数据类
 */

public class CoursesDetails implements Parcelable {

    /**
     * Boxed so a missing value stays null instead of 0. The getters return that null, so callers
     * unboxing into an int must check first.
     */
    private Integer id;
    private String name;
    private String image;
    private Long createTime;
    private String shortDescription;
    private String url;
    private Integer salesPrice;
    private Integer suggestedPrice;
    private Integer rank;
    private Integer favorite;
    /**
     * Because of the is- prefix, the accessors are isBuy and setBuy rather than isIsBuy.
     */
    private boolean isBuy; // 是否已购
    private boolean isCanBuy; // 是否可购买

    public CoursesDetails() {
    }

    protected CoursesDetails(Parcel in) {
        // readValue returns an Object and needs a class loader. The cast relies on writeValue
        // having written an Integer here, e.g. a null id comes back as null and 42 as Integer 42.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        image = in.readString();
        // writeValue(createTime) wrote a Long, so it must be cast to Long here; a cast to Integer
        // would throw ClassCastException.
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        shortDescription = in.readString();
        url = in.readString();
        salesPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        suggestedPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        favorite = (Integer) in.readValue(Integer.class.getClassLoader());
        // The two flags come last as single bytes, and any nonzero byte reads as true.
        isBuy = in.readByte() != 0;
        isCanBuy = in.readByte() != 0;
    }

    /**
     * The platform uses this public static field to rebuild parceled courses and to allocate
     * arrays of them.
     */
    public static final Creator<CoursesDetails> CREATOR = new Creator<CoursesDetails>() {
        @Override
        public CoursesDetails createFromParcel(Parcel in) {
            return new CoursesDetails(in);
        }

        @Override
        public CoursesDetails[] newArray(int size) {
            return new CoursesDetails[size];
        }
    };

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getSalesPrice() {
        return salesPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Integer getSuggestedPrice() {
        return suggestedPrice;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isCanBuy() {
        return isCanBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setCanBuy(boolean canBuy) {
        isCanBuy = canBuy;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setSalesPrice(Integer salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSuggestedPrice(Integer suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue puts a type tag before the value, so both null and boxed numbers survive
        // the round trip. The sequence must match the constructor's reads.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeValue(createTime);
        dest.writeString(shortDescription);
        dest.writeString(url);
        dest.writeValue(salesPrice);
        dest.writeValue(suggestedPrice);
        dest.writeValue(rank);
        dest.writeValue(favorite);
        // Flags are written as 1 or 0, matching the readByte() != 0 checks in the constructor.
        dest.writeByte((byte) (isBuy ? 1 : 0));
        dest.writeByte((byte) (isCanBuy ? 1 : 0));
    }
}
