/*
 * Bulk-order request that a user fills in through the setters and that is handed between screens
 * as a Parcelable. createTime has a getter but no setter, so within this class it only gets a
 * value when read back from a Parcel.
 */
package com.biz.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条用户需求（大客户通道）：酒水及数量、联系电话、服务日期、地址、备注、需要的侍酒师人数
 */
public class Demand implements Parcelable {

    private String wineAndCount;

    private String mobile;

    private long serviceDate;

    private String address;

    private String note;

    private int sommelierNum;

    private long createTime;

    /**
     * Independent of sommelierNum; the class does not tie the flag to the count.
     */
    private boolean sommelierNeed;

    public Demand() {
    }

    /**
     * Reads in the same order writeToParcel writes: wineAndCount, mobile, serviceDate, address,
     * note, sommelierNum, createTime, then the flag byte. Both methods must change together or
     * later fields get misread.
     */
    protected Demand(Parcel in) {
        wineAndCount = in.readString();
        mobile = in.readString();
        serviceDate = in.readLong();
        address = in.readString();
        note = in.readString();
        sommelierNum = in.readInt();
        createTime = in.readLong();
        sommelierNeed = in.readByte() != 0;
    }

    public String getWineAndCount() {
        return wineAndCount;
    }

    public void setWineAndCount(String wineAndCount) {
        this.wineAndCount = wineAndCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(long serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getSommelierNum() {
        return sommelierNum;
    }

    public void setSommelierNum(int sommelierNum) {
        this.sommelierNum = sommelierNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSommelierNeed() {
        return sommelierNeed;
    }

    public void setSommelierNeed(boolean sommelierNeed) {
        this.sommelierNeed = sommelierNeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wineAndCount);
        dest.writeString(mobile);
        dest.writeLong(serviceDate);
        dest.writeString(address);
        dest.writeString(note);
        dest.writeInt(sommelierNum);
        dest.writeLong(createTime);
        // The boolean is written as a single byte, 1 or 0; the parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (sommelierNeed ? 1 : 0));
    }

    public static final Creator<Demand> CREATOR = new Creator<Demand>() {
        @Override
        public Demand createFromParcel(Parcel in) {
            return new Demand(in);
        }

        @Override
        public Demand[] newArray(int size) {
            return new Demand[size];
        }
    };
}
