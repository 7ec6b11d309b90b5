/*
 * Holds one sommelier listing (ids, scores, prices, text fields, a list of majors and two lists of
 * nested Parcelable objects) and lets it pass between Android components through a Parcel.
 * writeToParcel and the protected Parcel constructor must handle the fields in one shared
 * sequence, because a Parcel stores values without names. CREATOR is what the platform calls to
 * rebuild an instance from that sequence. Getters and setters store and return references as
 * given, with no checks.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SommelierItemInfo implements Parcelable {
    /**
     * Android finds this public static field by its name when unparcelling; createFromParcel hands
     * the Parcel to the protected constructor, and newArray only allocates an array of nulls of
     * the requested length.
     */
    public static final Parcelable.Creator<SommelierItemInfo> CREATOR = new Parcelable.Creator<SommelierItemInfo>() {
        public SommelierItemInfo createFromParcel(Parcel source) {
            return new SommelierItemInfo(source);
        }

        public SommelierItemInfo[] newArray(int size) {
            return new SommelierItemInfo[size];
        }
    };
    private long id;
    private String name;
    private int score;
    private String logo;
    private String rank;
    private int price;
    private String priceSuffix;
    private String levelText;
    private int distance;
    private String address;
    private int ordernum;
    private String tag;
    /**
     * Unlike banner and serviceStars it has no initializer, so getMajors returns null until
     * setMajors or unparcelling assigns it.
     */
    private List<String> majors;
    private String specialty;
    /**
     * Package-private and pre-filled with empty lists, so an instance built with the no-arg
     * constructor returns a non-null list from getBanner and getServiceStars until a setter or the
     * Parcel constructor replaces it.
     */
    List<Banner> banner = new ArrayList<>();
    List<ServiceStar> serviceStars = new ArrayList<>();

    public SommelierItemInfo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * contents.
     */
    public List<Banner> getBanner() {
        return banner;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getId() {
        return id;
    }

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getMajors() {
        return majors;
    }

    public String getName() {
        return name;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public int getPrice() {
        return price;
    }

    public String getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getTag() {
        return tag;
    }

    public List<ServiceStar> getServiceStars() {
        return serviceStars;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values are written, and this sequence is the format: the Parcel constructor
        // reads them back in exactly this order, so adding, removing or reordering one here
        // without the same change there shifts every later read onto the wrong value.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.score);
        dest.writeString(this.logo);
        dest.writeString(this.rank);
        dest.writeInt(this.price);
        dest.writeString(this.priceSuffix);
        dest.writeString(this.levelText);
        dest.writeInt(this.distance);
        dest.writeString(this.address);
        dest.writeInt(this.ordernum);
        dest.writeString(this.tag);
        // writeStringList accepts a null list and records it as absent, so createStringArrayList
        // later yields null rather than an empty list.
        dest.writeStringList(this.majors);
        dest.writeString(this.specialty);
        // Each Banner and ServiceStar writes itself through its own writeToParcel; a null list is
        // recorded as absent and comes back as null, not as the empty default.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.serviceStars);
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMajors(List<String> majors) {
        this.majors = majors;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServiceStars(List<ServiceStar> serviceStars) {
        this.serviceStars = serviceStars;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Called from CREATOR. The initializers for banner and serviceStars still run before this
     * body, but the last two reads overwrite them with what was parcelled, which may be null.
     */
    protected SommelierItemInfo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.score = in.readInt();
        this.logo = in.readString();
        this.rank = in.readString();
        this.price = in.readInt();
        this.priceSuffix = in.readString();
        this.levelText = in.readString();
        this.distance = in.readInt();
        this.address = in.readString();
        this.ordernum = in.readInt();
        this.tag = in.readString();
        this.majors = in.createStringArrayList();
        this.specialty = in.readString();
        // Banner.CREATOR and ServiceStar.CREATOR rebuild each element, so the element order of
        // both lists is kept.
        this.banner = in.createTypedArrayList(Banner.CREATOR);
        this.serviceStars = in.createTypedArrayList(ServiceStar.CREATOR);
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }
}
