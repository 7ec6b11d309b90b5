/*
 * Carries one advertisement's three address strings (media file, click-through link and overlay
 * image) across Android components as a Parcelable. The only constructor is protected, so
 * instances come from CREATOR when unparcelling or from code in this package or a subclass; the
 * setters then change the fields in place.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告数据类
 */
public class BannerInfo implements Parcelable {
    private String mediaLink; // 广告展示使用的媒介文件地址
    private String adLink; //广告跳转的链接地址
    private String image; // 广告叠加使用的图像地址

    /**
     * Reads media link, ad link and image in the same order writeToParcel writes them.
     */
    protected BannerInfo(Parcel in) {
        mediaLink = in.readString();
        adLink = in.readString();
        image = in.readString();
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public String getAdLink() {
        return adLink;
    }

    public String getImage() {
        return image;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are strings, so swapping two writes would not fail; it would silently
        // swap the values on the reading side.
        dest.writeString(mediaLink);
        dest.writeString(adLink);
        dest.writeString(image);
    }
}
