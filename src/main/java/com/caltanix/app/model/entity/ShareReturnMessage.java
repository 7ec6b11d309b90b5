/*
 * Carries a reward result, an int point count and a message text, and can be passed through
 * Parcels. Setters let a caller build it after the empty constructor.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享订单得到的奖励
 */
public class ShareReturnMessage implements Parcelable {
    /**
     * Defaults to 0 in a new instance.
     */
    private int point;
    private String message;

    public ShareReturnMessage() {
    }

    /**
     * Reads point before message, the order writeToParcel writes them. Nothing checks the value,
     * so a zero or negative point passes through as it is.
     */
    protected ShareReturnMessage(Parcel in) {
        point = in.readInt();
        message = in.readString();
    }

    public static final Creator<ShareReturnMessage> CREATOR = new Creator<ShareReturnMessage>() {
        @Override
        public ShareReturnMessage createFromParcel(Parcel in) {
            return new ShareReturnMessage(in);
        }

        @Override
        public ShareReturnMessage[] newArray(int size) {
            return new ShareReturnMessage[size];
        }
    };

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(point);
        dest.writeString(message);
    }
}
