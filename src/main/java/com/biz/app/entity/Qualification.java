/*
 * Sommelier certificate with image path, description and review status, passed as a Parcelable.
 * The only constructor reads a Parcel, so in this class instances are created through CREATOR.
 */
package com.biz.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 侍酒师的资质证书：图片地址、说明和审核状态（-5 审核失败，0 审核中，其它为已通过）
 */
public class Qualification implements Parcelable {

    private String path;

    private String desc;

    private int status;

    /**
     * Reads path, desc and status in the same order writeToParcel writes them. Both methods must
     * stay aligned.
     */
    protected Qualification(Parcel in) {
        path = in.readString();
        desc = in.readString();
        status = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(desc);
        dest.writeInt(status);
    }

    public static final Creator<Qualification> CREATOR = new Creator<Qualification>() {
        @Override
        public Qualification createFromParcel(Parcel in) {
            return new Qualification(in);
        }

        @Override
        public Qualification[] newArray(int size) {
            return new Qualification[size];
        }
    };
}
