/*
 * Holds one user review as read-only data: the member name, a creation time as a long, an int
 * score and the text. CREATOR rebuilds it from a Parcel, and writeToParcel writes it back in the
 * same four-field order.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条用户评价（侍酒师、宴会、酒水、商家共用）
 */
public class Comment implements Parcelable {

    private String memberName;

    private long createTime;

    /**
     * 评分，满分 50（界面上除以 10 显示星级）
     */
    private int score;

    private String content;

    /**
     * The order memberName, createTime, score, content must match writeToParcel exactly. The score
     * passes through unchanged, so any scaling for display happens outside this class.
     */
    protected Comment(Parcel in) {
        memberName = in.readString();
        createTime = in.readLong();
        score = in.readInt();
        content = in.readString();
    }

    public String getMemberName() {
        return memberName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberName);
        dest.writeLong(createTime);
        dest.writeInt(score);
        dest.writeString(content);
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
