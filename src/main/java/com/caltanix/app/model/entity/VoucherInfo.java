/*
 * Holds one voucher's id, name, two int amounts and an explanation text, and moves them through an
 * Android Parcel. writeToParcel writes five values in a fixed order, the protected Parcel
 * constructor reads them in that same order, and CREATOR calls that constructor when the platform
 * unparcels.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherInfo implements Parcelable {
    private long id;
    private String name;
    private int suggestedPrice;
    private int faceValue;
    private String explain;

    public String getExplain() {
        return explain;
    }

    /**
     * These accessors read and write the faceValue field even though their names spell it
     * Facevalue.
     */
    public int getFacevalue() {
        return faceValue;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFacevalue(int facevalue) {
        this.faceValue = facevalue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuggestedPrice(int suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    @Override
    public String toString() {
        // Prints all five fields, labelling the face value as facevalue; a null name or explain
        // prints as null inside the quotes.
        return "VoucherInfo{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", suggestedPrice=" + suggestedPrice +
            ", facevalue=" + faceValue +
            ", explain='" + explain + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these five values in exactly this order, so both methods must
        // change together.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.suggestedPrice);
        dest.writeInt(this.faceValue);
        dest.writeString(this.explain);
    }

    public VoucherInfo() {
    }

    protected VoucherInfo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.suggestedPrice = in.readInt();
        this.faceValue = in.readInt();
        this.explain = in.readString();
    }

    /**
     * Declared after the constructors, which is fine because Android only reads it once the class
     * is loaded and the field is initialised.
     */
    public static final Creator<VoucherInfo> CREATOR = new Creator<VoucherInfo>() {
        @Override
        public VoucherInfo createFromParcel(Parcel source) {
            return new VoucherInfo(source);
        }

        @Override
        public VoucherInfo[] newArray(int size) {
            return new VoucherInfo[size];
        }
    };
}
