/*
 * Holds one advertisement (a long id plus title, image and url strings) and passes it between
 * Android components as a Parcel. Callers can build it from the empty constructor with setters, or
 * restore it through CREATOR. writeToParcel and the Parcel constructor must keep the same field
 * order: id, title, image, url.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付成功页的广告
 */
public class AdvertisementInfo implements Parcelable {
    private long id;
    private String title;
    private String image;
    private String url;

    public AdvertisementInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null string written there
     * comes back as null here.
     */
    protected AdvertisementInfo(Parcel in) {
        id = in.readLong();
        title = in.readString();
        image = in.readString();
        url = in.readString();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to create typed arrays of
     * them.
     */
    public static final Creator<AdvertisementInfo> CREATOR = new Creator<AdvertisementInfo>() {
        @Override
        public AdvertisementInfo createFromParcel(Parcel in) {
            return new AdvertisementInfo(in);
        }

        @Override
        public AdvertisementInfo[] newArray(int size) {
            return new AdvertisementInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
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
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(url);
    }
}
