/*
 * Parcelable wrapper around one payment type string, so the allowed methods can be passed between
 * screens.
 */
package com.biz.app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票邮费可用的支付方式：alipay / wechat
 */
public class PaymentType implements Parcelable {
    public String type;

    public PaymentType() {
    }

    /**
     * Reads back the single string that writeToParcel wrote. Any field added later must be written
     * and read in the same order.
     */
    protected PaymentType(Parcel in) {
        type = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
