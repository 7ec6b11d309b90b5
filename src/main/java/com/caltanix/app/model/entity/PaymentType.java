/*
 * Pairs a payment type code with a display name and carries the pair through Parcels. Both fields
 * are plain strings with setters, and neither is checked here against any list of allowed codes.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选的支付方式：payOnDelivery 货到付款，alipay 支付宝，wechat 微信
 */
public class PaymentType implements Parcelable {
    private String type;
    private String name;

    public PaymentType() {
    }

    /**
     * Reads type before name, the same order writeToParcel writes them. Either value may be null
     * if null was written.
     */
    protected PaymentType(Parcel in) {
        type = in.readString();
        name = in.readString();
    }

    public static final Creator<PaymentType> CREATOR = new Creator<PaymentType>() {
        @Override
        public PaymentType createFromParcel(Parcel in) {
            return new PaymentType(in);
        }

        @Override
        public PaymentType[] newArray(int size) {
            return new PaymentType[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
    }
}
