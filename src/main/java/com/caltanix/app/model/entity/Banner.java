/*
 * Holds a banner entry (an image string, a url string and a title) and passes it between
 * components as a Parcel. It has no setters, so the fields are filled only by the Parcel
 * constructor.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 侍酒师列表顶部的广告图：图片、点击打开的网页和它的标题
 */
public class Banner implements Parcelable {

    private String image;

    private String url;

    private String title;

    /**
     * Must read image, url and title in the same order writeToParcel writes them, or the strings
     * land in the wrong fields.
     */
    protected Banner(Parcel in) {
        image = in.readString();
        url = in.readString();
        title = in.readString();
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(title);
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
