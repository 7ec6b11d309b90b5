/*
 * Coupon record from the server, carried between screens as a Parcelable. Amounts are in fen, and
 * the status and type fields are numeric codes listed beside each field. checked is a local
 * selection flag that also travels through the parcel, so a selection survives being passed to
 * another screen.
 */
package com.biz.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */
public class CouponInfo implements Parcelable {
    private long id;
    private long couponTypeId; // 优惠券类型id，领取时用
    private String name;
    private String description;
    private long faceValue; // 面值（分）
    private long reduceValue; // 减免金额（分）
    private int status; // 11 可领取，12 未使用，13 已过期，14 已使用
    private int fetchType; // 201 每人限领一张
    private int limitObjType; // 使用范围：1 通用，10001 酒，10002 餐 ...
    private long validBeginDate;
    private long validEndDate;
    private int validDays; // 领取后有效天数
    private int validPeriodType; // 1 固定日期，2 领取后若干天
    /**
     * Selection state. Only a setter is exposed here, and it is parcelled as one byte.
     */
    private boolean checked;

    public CouponInfo() {
    }

    /**
     * Reads the 14 values in the same order writeToParcel writes them: two ids, two strings, two
     * amounts, three codes, two dates, two validity ints and the flag. Any reordering, added field
     * or type change on one side alone shifts every later read.
     */
    protected CouponInfo(Parcel in) {
        id = in.readLong();
        couponTypeId = in.readLong();
        name = in.readString();
        description = in.readString();
        faceValue = in.readLong();
        reduceValue = in.readLong();
        status = in.readInt();
        fetchType = in.readInt();
        limitObjType = in.readInt();
        validBeginDate = in.readLong();
        validEndDate = in.readLong();
        validDays = in.readInt();
        validPeriodType = in.readInt();
        // The boolean is stored as a byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        checked = in.readByte() != 0;
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getCouponTypeId() {
        return couponTypeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public long getReduceValue() {
        return reduceValue;
    }

    public int getStatus() {
        return status;
    }

    public int getFetchType() {
        return fetchType;
    }

    public int getLimitObjType() {
        return limitObjType;
    }

    public long getValidBeginDate() {
        return validBeginDate;
    }

    public long getValidEndDate() {
        return validEndDate;
    }

    public int getValidDays() {
        return validDays;
    }

    public int getValidPeriodType() {
        return validPeriodType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(couponTypeId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(faceValue);
        dest.writeLong(reduceValue);
        dest.writeInt(status);
        dest.writeInt(fetchType);
        dest.writeInt(limitObjType);
        dest.writeLong(validBeginDate);
        dest.writeLong(validEndDate);
        dest.writeInt(validDays);
        dest.writeInt(validPeriodType);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
