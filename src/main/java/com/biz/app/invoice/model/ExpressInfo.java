/*
 * Parcelable holder for an invoice's courier company and tracking number, so the pair can be
 * passed in Intents and Bundles.
 */
package com.biz.app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票快递信息
 */
public class ExpressInfo implements Parcelable {
    public String company; // 快递公司
    public String number; // 快递单号

    public ExpressInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would swap company and number.
     */
    protected ExpressInfo(Parcel in) {
        company = in.readString();
        number = in.readString();
    }

    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel in) {
            return new ExpressInfo(in);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            return new ExpressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeString(number);
    }
}
